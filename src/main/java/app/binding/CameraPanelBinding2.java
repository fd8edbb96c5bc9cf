/*
 * Inflates or binds the camera panel layout and exposes its views as public final fields for the
 * caller to wire up. Most items come as a group of a row LinearLayout, a check ImageView, a
 * TextView and a divider View, with a few groups lacking one or more of these. The constructor
 * fills every field through BindingViews.require, so either every field is set or construction
 * throws and no binding escapes. The two inflate overloads and bind all end in that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for the camera panel2 layout, with a LinearLayout root. Every view is required: the first
 * missing one fails with the same NullPointerException as the other bindings.
 */
public final class CameraPanelBinding2 implements ViewBinding {
    /**
     * The same view object handed to bind, kept under its LinearLayout type; getRoot always
     * returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding attaches no listeners to these header controls; whoever holds the binding must
     * do so.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView dialogTitleText;

    @NonNull
    public final TextView confirmButton;

    /**
     * The switch row and its image are separate fields, so the row's visibility and the image's
     * state can be changed independently.
     */
    @NonNull
    public final LinearLayout editSwitchRow;

    @NonNull
    public final ImageView editSwitch;

    /**
     * Lookups search the whole tree below the root, so the rows that follow are found whether or
     * not they sit inside this container.
     */
    @NonNull
    public final LinearLayout itemContainer;

    /**
     * First of the repeated four-view groups: the row container, its check image, its label and
     * its divider. Each group's fields are independent references, so hiding one row leaves its
     * divider as it was unless the caller hides that too.
     */
    @NonNull
    public final LinearLayout titleRow;

    @NonNull
    public final ImageView titleCheck;

    @NonNull
    public final TextView titleText;

    /**
     * Divider fields are typed as plain View, so any view class in the layout satisfies them and
     * only their View methods are available here.
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final ImageView headerCheck;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final View headerLine;

    @NonNull
    public final LinearLayout watermarkNameRow;

    @NonNull
    public final ImageView watermarkNameCheck;

    @NonNull
    public final TextView watermarkNameText;

    @NonNull
    public final View watermarkNameLine;

    @NonNull
    public final LinearLayout timeRow;

    @NonNull
    public final ImageView timeCheck;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View timeLine;

    @NonNull
    public final LinearLayout addressRow;

    @NonNull
    public final ImageView addressCheck;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final View addressLine;

    /**
     * This group has a row, check and divider but no TextView, so its label can't be changed
     * through this binding.
     */
    @NonNull
    public final LinearLayout laloRow;

    @NonNull
    public final ImageView laloCheck;

    @NonNull
    public final View laloLine;

    /**
     * These three groups have only a row and a divider, with no check image or text.
     */
    @NonNull
    public final LinearLayout lalgInfoRow;

    @NonNull
    public final View lalgInfoLine;

    @NonNull
    public final LinearLayout latitudeRow;

    @NonNull
    public final View latitudeLine;

    @NonNull
    public final LinearLayout longitudeRow;

    @NonNull
    public final View longitudeLine;

    /**
     * From here the full four-view pattern resumes.
     */
    @NonNull
    public final LinearLayout altitudeRow;

    @NonNull
    public final ImageView altitudeCheck;

    @NonNull
    public final TextView altitudeText;

    @NonNull
    public final View altitudeLine;

    @NonNull
    public final LinearLayout weatherRow;

    @NonNull
    public final ImageView weatherCheck;

    @NonNull
    public final TextView weatherText;

    @NonNull
    public final View weatherLine;

    @NonNull
    public final LinearLayout userNameRow;

    @NonNull
    public final ImageView userNameCheck;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final View userNameLine;

    @NonNull
    public final LinearLayout tenementRow;

    @NonNull
    public final ImageView tenementCheck;

    @NonNull
    public final TextView tenementText;

    @NonNull
    public final View tenementLine;

    @NonNull
    public final LinearLayout workAreaRow;

    @NonNull
    public final ImageView workAreaCheck;

    @NonNull
    public final TextView workAreaText;

    @NonNull
    public final View workAreaLine;

    @NonNull
    public final LinearLayout workContentRow;

    @NonNull
    public final ImageView workContentCheck;

    @NonNull
    public final TextView workContentText;

    @NonNull
    public final View workContentLine;

    @NonNull
    public final LinearLayout logoRow;

    @NonNull
    public final ImageView logoCheck;

    @NonNull
    public final TextView logoText;

    @NonNull
    public final View logoLine;

    /**
     * In this group the third view is an ImageView, brandLogoImage, instead of a TextView, so it
     * takes an image rather than text.
     */
    @NonNull
    public final LinearLayout brandLogoRow;

    @NonNull
    public final ImageView brandLogoCheck;

    @NonNull
    public final ImageView brandLogoImage;

    @NonNull
    public final View brandLogoLine;

    /**
     * The groups from here to the unit row all follow the full four-view pattern.
     */
    @NonNull
    public final LinearLayout remarksRow;

    @NonNull
    public final ImageView remarksCheck;

    @NonNull
    public final TextView remarksText;

    @NonNull
    public final View remarksLine;

    @NonNull
    public final LinearLayout inspectorRow;

    @NonNull
    public final ImageView inspectorCheck;

    @NonNull
    public final TextView inspectorText;

    @NonNull
    public final View inspectorLine;

    @NonNull
    public final LinearLayout inspectThemeRow;

    @NonNull
    public final ImageView inspectThemeCheck;

    @NonNull
    public final TextView inspectThemeText;

    @NonNull
    public final View inspectThemeLine;

    @NonNull
    public final LinearLayout inspectionContentRow;

    @NonNull
    public final ImageView inspectionContentCheck;

    @NonNull
    public final TextView inspectionContentText;

    @NonNull
    public final View inspectionContentLine;

    @NonNull
    public final LinearLayout visitorRow;

    @NonNull
    public final ImageView visitorCheck;

    @NonNull
    public final TextView visitorText;

    @NonNull
    public final View visitorLine;

    @NonNull
    public final LinearLayout visitorObjectRow;

    @NonNull
    public final ImageView visitorObjectCheck;

    @NonNull
    public final TextView visitorObjectText;

    @NonNull
    public final View visitorObjectLine;

    @NonNull
    public final LinearLayout visitContentRow;

    @NonNull
    public final ImageView visitContentCheck;

    @NonNull
    public final TextView visitContentText;

    @NonNull
    public final View visitContentLine;

    @NonNull
    public final LinearLayout projectNameRow;

    @NonNull
    public final ImageView projectNameCheck;

    @NonNull
    public final TextView projectNameText;

    @NonNull
    public final View projectNameLine;

    @NonNull
    public final LinearLayout projectCdRow;

    @NonNull
    public final ImageView projectCdCheck;

    @NonNull
    public final TextView projectCdText;

    @NonNull
    public final View projectCdLine;

    @NonNull
    public final LinearLayout constructionHeaderRow;

    @NonNull
    public final ImageView constructionHeaderCheck;

    @NonNull
    public final TextView constructionHeaderText;

    @NonNull
    public final View constructionHeaderLine;

    @NonNull
    public final LinearLayout constructionAreaRow;

    @NonNull
    public final ImageView constructionAreaCheck;

    @NonNull
    public final TextView constructionAreaText;

    @NonNull
    public final View constructionAreaLine;

    @NonNull
    public final LinearLayout constructionContentRow;

    @NonNull
    public final ImageView constructionContentCheck;

    @NonNull
    public final TextView constructionContentText;

    @NonNull
    public final View constructionContentLine;

    @NonNull
    public final LinearLayout constructionProblemRow;

    @NonNull
    public final ImageView constructionProblemCheck;

    @NonNull
    public final TextView constructionProblemText;

    @NonNull
    public final View constructionProblemLine;

    @NonNull
    public final LinearLayout constructionDepaRow;

    @NonNull
    public final ImageView constructionDepaCheck;

    @NonNull
    public final TextView constructionDepaText;

    @NonNull
    public final View constructionDepaLine;

    @NonNull
    public final LinearLayout buildDepaRow;

    @NonNull
    public final ImageView buildDepaCheck;

    @NonNull
    public final TextView buildDepaText;

    @NonNull
    public final View buildDepaLine;

    @NonNull
    public final LinearLayout manageHeaderRow;

    @NonNull
    public final ImageView manageHeaderCheck;

    @NonNull
    public final TextView manageHeaderText;

    @NonNull
    public final View manageHeaderLine;

    @NonNull
    public final LinearLayout manageDepaRow;

    @NonNull
    public final ImageView manageDepaCheck;

    @NonNull
    public final TextView manageDepaText;

    @NonNull
    public final View manageDepaLine;

    @NonNull
    public final LinearLayout designDepaRow;

    @NonNull
    public final ImageView designDepaCheck;

    @NonNull
    public final TextView designDepaText;

    @NonNull
    public final View designDepaLine;

    @NonNull
    public final LinearLayout surveyDepaRow;

    @NonNull
    public final ImageView surveyDepaCheck;

    @NonNull
    public final TextView surveyDepaText;

    @NonNull
    public final View surveyDepaLine;

    @NonNull
    public final LinearLayout sideOnCheckRow;

    @NonNull
    public final ImageView sideOnCheckCheck;

    @NonNull
    public final TextView sideOnCheckText;

    @NonNull
    public final View sideOnCheckLine;

    @NonNull
    public final LinearLayout checkerRow;

    @NonNull
    public final ImageView checkerCheck;

    @NonNull
    public final TextView checkerText;

    @NonNull
    public final View checkerLine;

    @NonNull
    public final LinearLayout telephoneRow;

    @NonNull
    public final ImageView telephoneCheck;

    @NonNull
    public final TextView telephoneText;

    @NonNull
    public final View telephoneLine;

    @NonNull
    public final LinearLayout phoneRow;

    @NonNull
    public final ImageView phoneCheck;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final View phoneLine;

    @NonNull
    public final LinearLayout securityCodeRow;

    @NonNull
    public final ImageView securityCodeCheck;

    @NonNull
    public final TextView securityCodeText;

    @NonNull
    public final View securityCodeLine;

    @NonNull
    public final LinearLayout materialNameRow;

    @NonNull
    public final ImageView materialNameCheck;

    @NonNull
    public final TextView materialNameText;

    @NonNull
    public final View materialNameLine;

    @NonNull
    public final LinearLayout counterTypeRow;

    @NonNull
    public final ImageView counterTypeCheck;

    @NonNull
    public final TextView counterTypeText;

    @NonNull
    public final View counterTypeLine;

    @NonNull
    public final LinearLayout lengthRow;

    @NonNull
    public final ImageView lengthCheck;

    @NonNull
    public final TextView lengthText;

    @NonNull
    public final View lengthLine;

    @NonNull
    public final LinearLayout unitRow;

    @NonNull
    public final ImageView unitCheck;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final View unitLine;

    /**
     * The map group has a row, check and divider but no text view.
     */
    @NonNull
    public final LinearLayout mapRow;

    @NonNull
    public final ImageView mapCheck;

    @NonNull
    public final View mapLine;

    /**
     * This group has a row, check and text but no divider field.
     */
    @NonNull
    public final LinearLayout realtimeMarkRow;

    @NonNull
    public final ImageView realtimeMarkCheck;

    @NonNull
    public final TextView realtimeMarkText;

    @NonNull
    public final LinearLayout alphaRow;

    @NonNull
    public final ImageView alphaCheck;

    @NonNull
    public final TextView alphaText;

    @NonNull
    public final View alphaLine;

    /**
     * These two check images are bound without a row or text of their own.
     */
    @NonNull
    public final ImageView onTakePicCheck;

    @NonNull
    public final ImageView takePicMarkCheck;

    /**
     * Only the container is bound; views added to it later are not fields of this binding and must
     * be tracked by whoever adds them.
     */
    @NonNull
    public final LinearLayout customItemContainer;

    @NonNull
    public final TextView addCustomItemButton;

    private CameraPanelBinding2(@NonNull View rootView) {
        // Looked up in layout order; the root is cast last, as in the other bindings.
        closeButton = BindingViews.require(rootView, ResourceIds.closeButton);
        // Each call is a separate search below the root. If several views are missing, only the
        // first in this order is reported, and the fields after it are never assigned because the
        // constructor throws.
        dialogTitleText = BindingViews.require(rootView, ResourceIds.dialogTitleText);
        confirmButton = BindingViews.require(rootView, ResourceIds.confirmButton);
        editSwitchRow = BindingViews.require(rootView, ResourceIds.editSwitchRow);
        editSwitch = BindingViews.require(rootView, ResourceIds.editSwitch);
        itemContainer = BindingViews.require(rootView, ResourceIds.itemContainer);
        titleRow = BindingViews.require(rootView, ResourceIds.titleRow);
        titleCheck = BindingViews.require(rootView, ResourceIds.titleCheck);
        titleText = BindingViews.require(rootView, ResourceIds.titleText);
        titleLine = BindingViews.require(rootView, ResourceIds.titleLine);
        headerRow = BindingViews.require(rootView, ResourceIds.headerRow);
        headerCheck = BindingViews.require(rootView, ResourceIds.headerCheck);
        headerText = BindingViews.require(rootView, ResourceIds.headerText);
        headerLine = BindingViews.require(rootView, ResourceIds.headerLine);
        // Example: if the layout lacks weatherText, every lookup up to weatherCheck succeeds, the
        // weatherText lookup throws, and the message ends with id/weatherText.
        watermarkNameRow = BindingViews.require(rootView, ResourceIds.watermarkNameRow);
        watermarkNameCheck = BindingViews.require(rootView, ResourceIds.watermarkNameCheck);
        watermarkNameText = BindingViews.require(rootView, ResourceIds.watermarkNameText);
        watermarkNameLine = BindingViews.require(rootView, ResourceIds.watermarkNameLine);
        timeRow = BindingViews.require(rootView, ResourceIds.timeRow);
        timeCheck = BindingViews.require(rootView, ResourceIds.timeCheck);
        timeText = BindingViews.require(rootView, ResourceIds.timeText);
        timeLine = BindingViews.require(rootView, ResourceIds.timeLine);
        addressRow = BindingViews.require(rootView, ResourceIds.addressRow);
        addressCheck = BindingViews.require(rootView, ResourceIds.addressCheck);
        addressText = BindingViews.require(rootView, ResourceIds.addressText);
        addressLine = BindingViews.require(rootView, ResourceIds.addressLine);
        // The lalo group needs exactly three ids. Adding a text view to it in the layout needs
        // both a new field and a new lookup here, or the view simply goes unbound.
        laloRow = BindingViews.require(rootView, ResourceIds.laloRow);
        laloCheck = BindingViews.require(rootView, ResourceIds.laloCheck);
        laloLine = BindingViews.require(rootView, ResourceIds.laloLine);
        // The lalgInfo, latitude and longitude groups each need only a row and a divider in the
        // layout.
        lalgInfoRow = BindingViews.require(rootView, ResourceIds.lalgInfoRow);
        lalgInfoLine = BindingViews.require(rootView, ResourceIds.lalgInfoLine);
        latitudeRow = BindingViews.require(rootView, ResourceIds.latitudeRow);
        latitudeLine = BindingViews.require(rootView, ResourceIds.latitudeLine);
        longitudeRow = BindingViews.require(rootView, ResourceIds.longitudeRow);
        longitudeLine = BindingViews.require(rootView, ResourceIds.longitudeLine);
        altitudeRow = BindingViews.require(rootView, ResourceIds.altitudeRow);
        altitudeCheck = BindingViews.require(rootView, ResourceIds.altitudeCheck);
        altitudeText = BindingViews.require(rootView, ResourceIds.altitudeText);
        altitudeLine = BindingViews.require(rootView, ResourceIds.altitudeLine);
        weatherRow = BindingViews.require(rootView, ResourceIds.weatherRow);
        weatherCheck = BindingViews.require(rootView, ResourceIds.weatherCheck);
        weatherText = BindingViews.require(rootView, ResourceIds.weatherText);
        weatherLine = BindingViews.require(rootView, ResourceIds.weatherLine);
        userNameRow = BindingViews.require(rootView, ResourceIds.userNameRow);
        userNameCheck = BindingViews.require(rootView, ResourceIds.userNameCheck);
        userNameText = BindingViews.require(rootView, ResourceIds.userNameText);
        userNameLine = BindingViews.require(rootView, ResourceIds.userNameLine);
        tenementRow = BindingViews.require(rootView, ResourceIds.tenementRow);
        tenementCheck = BindingViews.require(rootView, ResourceIds.tenementCheck);
        tenementText = BindingViews.require(rootView, ResourceIds.tenementText);
        tenementLine = BindingViews.require(rootView, ResourceIds.tenementLine);
        workAreaRow = BindingViews.require(rootView, ResourceIds.workAreaRow);
        workAreaCheck = BindingViews.require(rootView, ResourceIds.workAreaCheck);
        workAreaText = BindingViews.require(rootView, ResourceIds.workAreaText);
        workAreaLine = BindingViews.require(rootView, ResourceIds.workAreaLine);
        workContentRow = BindingViews.require(rootView, ResourceIds.workContentRow);
        workContentCheck = BindingViews.require(rootView, ResourceIds.workContentCheck);
        workContentText = BindingViews.require(rootView, ResourceIds.workContentText);
        workContentLine = BindingViews.require(rootView, ResourceIds.workContentLine);
        logoRow = BindingViews.require(rootView, ResourceIds.logoRow);
        logoCheck = BindingViews.require(rootView, ResourceIds.logoCheck);
        logoText = BindingViews.require(rootView, ResourceIds.logoText);
        logoLine = BindingViews.require(rootView, ResourceIds.logoLine);
        // brandLogoImage must be an ImageView in the layout. findChildViewById returns it untyped,
        // so a view of another class throws ClassCastException when assigned here.
        brandLogoRow = BindingViews.require(rootView, ResourceIds.brandLogoRow);
        brandLogoCheck = BindingViews.require(rootView, ResourceIds.brandLogoCheck);
        brandLogoImage = BindingViews.require(rootView, ResourceIds.brandLogoImage);
        brandLogoLine = BindingViews.require(rootView, ResourceIds.brandLogoLine);
        remarksRow = BindingViews.require(rootView, ResourceIds.remarksRow);
        remarksCheck = BindingViews.require(rootView, ResourceIds.remarksCheck);
        remarksText = BindingViews.require(rootView, ResourceIds.remarksText);
        remarksLine = BindingViews.require(rootView, ResourceIds.remarksLine);
        inspectorRow = BindingViews.require(rootView, ResourceIds.inspectorRow);
        inspectorCheck = BindingViews.require(rootView, ResourceIds.inspectorCheck);
        inspectorText = BindingViews.require(rootView, ResourceIds.inspectorText);
        inspectorLine = BindingViews.require(rootView, ResourceIds.inspectorLine);
        inspectThemeRow = BindingViews.require(rootView, ResourceIds.inspectThemeRow);
        inspectThemeCheck = BindingViews.require(rootView, ResourceIds.inspectThemeCheck);
        inspectThemeText = BindingViews.require(rootView, ResourceIds.inspectThemeText);
        inspectThemeLine = BindingViews.require(rootView, ResourceIds.inspectThemeLine);
        inspectionContentRow = BindingViews.require(rootView, ResourceIds.inspectionContentRow);
        inspectionContentCheck = BindingViews.require(rootView, ResourceIds.inspectionContentCheck);
        inspectionContentText = BindingViews.require(rootView, ResourceIds.inspectionContentText);
        inspectionContentLine = BindingViews.require(rootView, ResourceIds.inspectionContentLine);
        visitorRow = BindingViews.require(rootView, ResourceIds.visitorRow);
        visitorCheck = BindingViews.require(rootView, ResourceIds.visitorCheck);
        visitorText = BindingViews.require(rootView, ResourceIds.visitorText);
        visitorLine = BindingViews.require(rootView, ResourceIds.visitorLine);
        visitorObjectRow = BindingViews.require(rootView, ResourceIds.visitorObjectRow);
        visitorObjectCheck = BindingViews.require(rootView, ResourceIds.visitorObjectCheck);
        visitorObjectText = BindingViews.require(rootView, ResourceIds.visitorObjectText);
        visitorObjectLine = BindingViews.require(rootView, ResourceIds.visitorObjectLine);
        visitContentRow = BindingViews.require(rootView, ResourceIds.visitContentRow);
        visitContentCheck = BindingViews.require(rootView, ResourceIds.visitContentCheck);
        visitContentText = BindingViews.require(rootView, ResourceIds.visitContentText);
        visitContentLine = BindingViews.require(rootView, ResourceIds.visitContentLine);
        projectNameRow = BindingViews.require(rootView, ResourceIds.projectNameRow);
        projectNameCheck = BindingViews.require(rootView, ResourceIds.projectNameCheck);
        projectNameText = BindingViews.require(rootView, ResourceIds.projectNameText);
        projectNameLine = BindingViews.require(rootView, ResourceIds.projectNameLine);
        projectCdRow = BindingViews.require(rootView, ResourceIds.projectCdRow);
        projectCdCheck = BindingViews.require(rootView, ResourceIds.projectCdCheck);
        projectCdText = BindingViews.require(rootView, ResourceIds.projectCdText);
        projectCdLine = BindingViews.require(rootView, ResourceIds.projectCdLine);
        constructionHeaderRow = BindingViews.require(rootView, ResourceIds.constructionHeaderRow);
        constructionHeaderCheck = BindingViews.require(rootView, ResourceIds.constructionHeaderCheck);
        constructionHeaderText = BindingViews.require(rootView, ResourceIds.constructionHeaderText);
        constructionHeaderLine = BindingViews.require(rootView, ResourceIds.constructionHeaderLine);
        constructionAreaRow = BindingViews.require(rootView, ResourceIds.constructionAreaRow);
        constructionAreaCheck = BindingViews.require(rootView, ResourceIds.constructionAreaCheck);
        constructionAreaText = BindingViews.require(rootView, ResourceIds.constructionAreaText);
        constructionAreaLine = BindingViews.require(rootView, ResourceIds.constructionAreaLine);
        constructionContentRow = BindingViews.require(rootView, ResourceIds.constructionContentRow);
        constructionContentCheck = BindingViews.require(rootView, ResourceIds.constructionContentCheck);
        constructionContentText = BindingViews.require(rootView, ResourceIds.constructionContentText);
        constructionContentLine = BindingViews.require(rootView, ResourceIds.constructionContentLine);
        constructionProblemRow = BindingViews.require(rootView, ResourceIds.constructionProblemRow);
        constructionProblemCheck = BindingViews.require(rootView, ResourceIds.constructionProblemCheck);
        constructionProblemText = BindingViews.require(rootView, ResourceIds.constructionProblemText);
        constructionProblemLine = BindingViews.require(rootView, ResourceIds.constructionProblemLine);
        constructionDepaRow = BindingViews.require(rootView, ResourceIds.constructionDepaRow);
        constructionDepaCheck = BindingViews.require(rootView, ResourceIds.constructionDepaCheck);
        constructionDepaText = BindingViews.require(rootView, ResourceIds.constructionDepaText);
        constructionDepaLine = BindingViews.require(rootView, ResourceIds.constructionDepaLine);
        buildDepaRow = BindingViews.require(rootView, ResourceIds.buildDepaRow);
        buildDepaCheck = BindingViews.require(rootView, ResourceIds.buildDepaCheck);
        buildDepaText = BindingViews.require(rootView, ResourceIds.buildDepaText);
        buildDepaLine = BindingViews.require(rootView, ResourceIds.buildDepaLine);
        manageHeaderRow = BindingViews.require(rootView, ResourceIds.manageHeaderRow);
        manageHeaderCheck = BindingViews.require(rootView, ResourceIds.manageHeaderCheck);
        manageHeaderText = BindingViews.require(rootView, ResourceIds.manageHeaderText);
        manageHeaderLine = BindingViews.require(rootView, ResourceIds.manageHeaderLine);
        manageDepaRow = BindingViews.require(rootView, ResourceIds.manageDepaRow);
        manageDepaCheck = BindingViews.require(rootView, ResourceIds.manageDepaCheck);
        manageDepaText = BindingViews.require(rootView, ResourceIds.manageDepaText);
        manageDepaLine = BindingViews.require(rootView, ResourceIds.manageDepaLine);
        designDepaRow = BindingViews.require(rootView, ResourceIds.designDepaRow);
        designDepaCheck = BindingViews.require(rootView, ResourceIds.designDepaCheck);
        designDepaText = BindingViews.require(rootView, ResourceIds.designDepaText);
        designDepaLine = BindingViews.require(rootView, ResourceIds.designDepaLine);
        surveyDepaRow = BindingViews.require(rootView, ResourceIds.surveyDepaRow);
        surveyDepaCheck = BindingViews.require(rootView, ResourceIds.surveyDepaCheck);
        surveyDepaText = BindingViews.require(rootView, ResourceIds.surveyDepaText);
        surveyDepaLine = BindingViews.require(rootView, ResourceIds.surveyDepaLine);
        sideOnCheckRow = BindingViews.require(rootView, ResourceIds.sideOnCheckRow);
        sideOnCheckCheck = BindingViews.require(rootView, ResourceIds.sideOnCheckCheck);
        sideOnCheckText = BindingViews.require(rootView, ResourceIds.sideOnCheckText);
        sideOnCheckLine = BindingViews.require(rootView, ResourceIds.sideOnCheckLine);
        checkerRow = BindingViews.require(rootView, ResourceIds.checkerRow);
        checkerCheck = BindingViews.require(rootView, ResourceIds.checkerCheck);
        checkerText = BindingViews.require(rootView, ResourceIds.checkerText);
        checkerLine = BindingViews.require(rootView, ResourceIds.checkerLine);
        telephoneRow = BindingViews.require(rootView, ResourceIds.telephoneRow);
        telephoneCheck = BindingViews.require(rootView, ResourceIds.telephoneCheck);
        telephoneText = BindingViews.require(rootView, ResourceIds.telephoneText);
        telephoneLine = BindingViews.require(rootView, ResourceIds.telephoneLine);
        phoneRow = BindingViews.require(rootView, ResourceIds.phoneRow);
        phoneCheck = BindingViews.require(rootView, ResourceIds.phoneCheck);
        phoneText = BindingViews.require(rootView, ResourceIds.phoneText);
        phoneLine = BindingViews.require(rootView, ResourceIds.phoneLine);
        securityCodeRow = BindingViews.require(rootView, ResourceIds.securityCodeRow);
        securityCodeCheck = BindingViews.require(rootView, ResourceIds.securityCodeCheck);
        securityCodeText = BindingViews.require(rootView, ResourceIds.securityCodeText);
        securityCodeLine = BindingViews.require(rootView, ResourceIds.securityCodeLine);
        materialNameRow = BindingViews.require(rootView, ResourceIds.materialNameRow);
        materialNameCheck = BindingViews.require(rootView, ResourceIds.materialNameCheck);
        materialNameText = BindingViews.require(rootView, ResourceIds.materialNameText);
        materialNameLine = BindingViews.require(rootView, ResourceIds.materialNameLine);
        counterTypeRow = BindingViews.require(rootView, ResourceIds.counterTypeRow);
        counterTypeCheck = BindingViews.require(rootView, ResourceIds.counterTypeCheck);
        counterTypeText = BindingViews.require(rootView, ResourceIds.counterTypeText);
        counterTypeLine = BindingViews.require(rootView, ResourceIds.counterTypeLine);
        lengthRow = BindingViews.require(rootView, ResourceIds.lengthRow);
        lengthCheck = BindingViews.require(rootView, ResourceIds.lengthCheck);
        lengthText = BindingViews.require(rootView, ResourceIds.lengthText);
        lengthLine = BindingViews.require(rootView, ResourceIds.lengthLine);
        unitRow = BindingViews.require(rootView, ResourceIds.unitRow);
        unitCheck = BindingViews.require(rootView, ResourceIds.unitCheck);
        unitText = BindingViews.require(rootView, ResourceIds.unitText);
        unitLine = BindingViews.require(rootView, ResourceIds.unitLine);
        mapRow = BindingViews.require(rootView, ResourceIds.mapRow);
        mapCheck = BindingViews.require(rootView, ResourceIds.mapCheck);
        mapLine = BindingViews.require(rootView, ResourceIds.mapLine);
        // There is no realtimeMarkLine lookup, so the layout needs no divider id for this group.
        realtimeMarkRow = BindingViews.require(rootView, ResourceIds.realtimeMarkRow);
        realtimeMarkCheck = BindingViews.require(rootView, ResourceIds.realtimeMarkCheck);
        realtimeMarkText = BindingViews.require(rootView, ResourceIds.realtimeMarkText);
        alphaRow = BindingViews.require(rootView, ResourceIds.alphaRow);
        alphaCheck = BindingViews.require(rootView, ResourceIds.alphaCheck);
        alphaText = BindingViews.require(rootView, ResourceIds.alphaText);
        alphaLine = BindingViews.require(rootView, ResourceIds.alphaLine);
        // Looked up on their own, so the layout only has to contain these two ids somewhere below
        // the root.
        onTakePicCheck = BindingViews.require(rootView, ResourceIds.onTakePicCheck);
        takePicMarkCheck = BindingViews.require(rootView, ResourceIds.takePicMarkCheck);
        customItemContainer = BindingViews.require(rootView, ResourceIds.customItemContainer);
        addCustomItemButton = BindingViews.require(rootView, ResourceIds.addCustomItemButton);
        // A root of the wrong type throws ClassCastException only after all the lookups above have
        // passed.
        this.rootView = (LinearLayout) rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view given to bind, not a copy; the layout's views stay reachable through it
        // and through the fields.
        return rootView;
    }

    @NonNull
    public static CameraPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to generate layout params from, so the root's
        // own layout attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the panel view itself; with true it
        // would return the parent, and bind would then look up the ids under the wrong root.
        View view = inflater.inflate(LayoutIds.cameraPanel2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException. The view is added before bind runs, so a failing lookup still
            // leaves it attached to the parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CameraPanelBinding2 bind(@NonNull View rootView) {
        // Accepts a view inflated elsewhere, but that view must be a LinearLayout holding every id
        // the constructor looks up.
        return new CameraPanelBinding2(rootView);
    }
}
