/*
 * Bottom-sheet editor for one watermark's fields. It reads a WaterMarkDetail from the fragment
 * arguments, shows only the rows that fit its edit type, and lets the user turn each field's
 * display on or off and edit its text through small dialogs and chooser activities. Edits go
 * straight into the held detail and the row views. A fresh copy of the detail, stamped with the
 * edit time, the on-screen address and the flag, is posted on the default EventBus after each text
 * edit, after a time pick, on confirm and on every dismissal. Chooser results come back as
 * EventBus events, and weather comes back through a repository callback.
 */
package app.watermark;

import app.res.ResourceIds;
import app.res.StringRes;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.binding.CameraPanelBinding2;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseVmSheetDialogFragment;
import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.engine.powerful.camerax.modules.activity.ChooseAddrActivity;
import com.wl.engine.powerful.camerax.modules.activity.ChooseLogoActivity;
import com.wl.engine.powerful.camerax.modules.activity.ExpireDateChooseActivity;
import com.wl.engine.powerful.camerax.modules.activity.TimeChooseActivity;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.BaseApp;
import com.wl.engine.powerful.camerax.utils.DateDiffUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.engine.powerful.camerax.view.common.CustomerItemLayout;

import constants.WaterMarkIds;

import app.dialog.CustomItemEditDialog;
import app.dialog.CustomItemHelper;
import app.dialog.InputDialog;
import app.dialog.TwoInputDialog;

import textedit.TextEditDialog;

import event.BrandLogoChosenEvent;
import event.EditSwitchEvent;
import event.ExpireDateChosenEvent;
import event.SavedLocationEvent;
import event.TimePickEvent;

import app.viewmodel.PlaceholderViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for every dialog it opens (text editor, single and double input, custom
 * item editor), for the weather lookup, for custom item rows that ask whether they may be
 * unchecked, and for clicks on the rows and check icons. The binding and view-model types are
 * handed to the base sheet class, which supplies the binding field used throughout.
 */
@Deprecated
public class WaterMarkEditDialog2 extends BaseVmSheetDialogFragment<CameraPanelBinding2, PlaceholderViewModel> implements InputDialog.InputListener, CustomItemEditDialog.EditItemListener, TwoInputDialog.TwoInputListener, View.OnClickListener, TextEditDialog.EditContentCallback, WeatherRepository.WeatherCallback, CustomerItemLayout.ActionCallback {


    /**
     * Remembers a markSelected() call made before the view exists. initial() copies it into the
     * edit switch, and markSelected() applies it directly when binding is already set.
     */
    private boolean selectedOnInit;

    /**
     * Working detail taken from the "data_water_mark_detail" argument in initial(). Check clicks,
     * text edits and the expiry-date event write into it in place, and postWatermarkDetail()
     * copies from it. It stays null when the argument is missing, and initial() then skips all
     * type-specific setup.
     */
    private WaterMarkDetail waterMarkDetail;
    /**
     * Last date delivered by onTimePick(). editTs holds the same moment in milliseconds, and
     * editTs is the value that gets posted.
     */
    private Date selectedDate;
    /**
     * Flag set by setFlag(). It is copied into every posted detail, and a value of 2030 makes the
     * edit switch row visible.
     */
    private int mode;
    /**
     * Edit timestamp in milliseconds. initial() seeds it from the detail or from the current time,
     * onTimePick() replaces it, and each posted copy carries it instead of the detail's own edit
     * time.
     */
    private long editTs;


    /**
     * Appends one CustomerItemLayout per entry to customItemContainer, in list order and after any
     * rows already there, which lets onAdd() pass a one-item list. Each row gets this dialog as
     * its action callback, so the row's deselect requests reach canDeselect(). With a detail
     * present the row is bound to the watermark id; otherwise only the data is set. An empty list
     * adds nothing.
     */
    private void addCustomItems(List<CustomItem.Data> items) {
        for (CustomItem.Data data : items) {
            CustomerItemLayout temp = new CustomerItemLayout(getContext());
            temp.setOnActioncallback(this);
            if (waterMarkDetail != null)
                temp.bind(waterMarkDetail.getId(), data);
            else
                temp.setData(data);

            binding.customItemContainer.addView(temp);
        }
    }

    // Deselecting is only allowed while more than one visible item is selected.
    private boolean hasEnoughSelectedItems(boolean deselect) {
        // Selecting never needs a check, so a false argument returns true at once. Callers pass
        // the check's current selected state, so true means the click is about to clear it.
        if (!deselect) return true;
        // Counts the visible check items across both containers. allItemCount is every counted
        // item and deselectCount is those not selected. Gone or invisible rows and rows with no
        // children are skipped.
        int allItemCount = 0, deselectCount = 0;
        int childCount = binding.itemContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = binding.itemContainer.getChildAt(i);
            View target;
            if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup.getChildCount() <= 0) continue;
                // A fixed row counts only when its first child is an ImageView, which is taken as
                // the row's check icon. A row whose first child is anything else is not counted at
                // all.
                target = viewGroup.getChildAt(0);
                if (target instanceof ImageView) {
                    allItemCount++;
                    if (!target.isSelected()) {
                        deselectCount++;
                    }
                }
            }
        }

        childCount = binding.customItemContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = binding.customItemContainer.getChildAt(i);
            View target;
            if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup.getChildCount() <= 0) continue;
                // Custom rows are matched by the custom_item_check id anywhere inside the row
                // rather than by child position.
                target = viewGroup.findViewById(ResourceIds.custom_item_check);
                if (target != null) {
                    allItemCount++;
                    if (!((ImageView) target).isSelected()) {
                        deselectCount++;
                    }
                }
            }
        }
        // Selected count must stay above one. Example: four counted items with two selected gives
        // 4 - 2 = 2, which is above 1, so one may be cleared and one remains. With only one
        // selected, 1 is not above 1 and the click is refused.
        return allItemCount - deselectCount > 1;
    }

    /**
     * Does nothing without a detail. Otherwise it builds a new WaterMarkDetail with the same id
     * and copies the held detail's values and show flags into it, so subscribers receive an object
     * separate from the one this dialog keeps changing. It is called after each accepted text
     * edit, after a time pick, from the confirm button and from onDismiss(). Confirming therefore
     * posts twice: once directly and once as the sheet closes.
     */
    private void postWatermarkDetail(boolean topost, boolean selected) {
        if (waterMarkDetail != null) {
            WaterMarkDetail updated = new WaterMarkDetail(waterMarkDetail.getId());
            updated.setCategory(waterMarkDetail.getCategory());
            updated.setTag(waterMarkDetail.getTag());
            updated.setEditable(waterMarkDetail.isEditable());
            updated.setTs(waterMarkDetail.getTs());

            updated.setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType());
            updated.setIconRes(waterMarkDetail.getIconRes());
            updated.setTitle(waterMarkDetail.getTitle());
            updated.setUploader(waterMarkDetail.getUploader());
            updated.setAvatarIconRes(waterMarkDetail.getAvatarIconRes());

            // The edit time comes from editTs, not from the detail. A time picked in onTimePick()
            // reaches the posted copy even though the held detail's own edit time stays as loaded.
            updated.setEditTs(editTs);
            updated.setEditUserName(waterMarkDetail.getEditUserName());
            // The address is read from the on-screen text at posting time. initial() fills that
            // text from AppPrefs and onSavedLocationAddress() replaces it; the held detail never
            // stores it.
            String address = binding.addressText.getText().toString().trim();
            updated.setShowTitle(waterMarkDetail.isShowTitle());
            updated.setProjectName(waterMarkDetail.getProjectName());
            updated.setShowProjectName(waterMarkDetail.isShowProjectName());
            updated.setEditLocationAddress(address);
            updated.setConstructionArea(waterMarkDetail.getConstructionArea());
            updated.setConstructionContent(waterMarkDetail.getConstructionContent());
            updated.setShowConstructionHeader(waterMarkDetail.isShowConstructionHeader());
            updated.setConstructionHeader(waterMarkDetail.getConstructionHeader());
            updated.setShowManageHeader(waterMarkDetail.isShowManageHeader());
            updated.setManageHeader(waterMarkDetail.getManageHeader());
            updated.setShowWeather(waterMarkDetail.isShowWeather());
            updated.setWeather(waterMarkDetail.getWeather());
            updated.setShowAltitude(waterMarkDetail.isShowAltitude());
            updated.setAltitude(waterMarkDetail.getAltitude());
            updated.setShowLalo(waterMarkDetail.isShowLalo());
            updated.setLalo(waterMarkDetail.getLalo());
            updated.setShowRemarks(waterMarkDetail.isShowRemarks());
            updated.setRemark(waterMarkDetail.getRemark());
            updated.setShowBuildDepa(waterMarkDetail.isShowBuildDepa());
            updated.setBuildDepa(waterMarkDetail.getBuildDepa());
            updated.setShowManageDepa(waterMarkDetail.isShowManageDepa());
            updated.setManageDepa(waterMarkDetail.getManageDepa());
            updated.setShowConstructionDepa(waterMarkDetail.isShowConstructionDepa());
            updated.setConstructionDepa(waterMarkDetail.getConstructionDepa());
            updated.setShowDesignDepa(waterMarkDetail.isShowDesignDepa());
            updated.setDesignDepa(waterMarkDetail.getDesignDepa());
            updated.setShowSurveyDepa(waterMarkDetail.isShowSurveyDepa());
            updated.setSurveyDepa(waterMarkDetail.getSurveyDepa());

            updated.setShowManageHeader(waterMarkDetail.isShowManageHeader());
            updated.setManageHeader(waterMarkDetail.getManageHeader());
            updated.setShowRemarks(waterMarkDetail.isShowRemarks());
            updated.setInspector(waterMarkDetail.getInspector());
            updated.setShowInspector(waterMarkDetail.isShowInspector());
            updated.setInspectTheme(waterMarkDetail.getInspectTheme());
            updated.setShowInspectTheme(waterMarkDetail.isShowInspectTheme());
            updated.setInspectionContent(waterMarkDetail.getInspectionContent());
            updated.setShowInspectionContent(waterMarkDetail.isShowInspectionContent());
            updated.setVistor(waterMarkDetail.getVistor());
            updated.setShowVisitor(waterMarkDetail.isShowVisitor());
            updated.setVisitTheme(waterMarkDetail.getVisitTheme());
            updated.setShowVisitTheme(waterMarkDetail.isShowVisitTheme());
            updated.setVisitorObject(waterMarkDetail.getVisitorObject());
            updated.setShowVisitorObject(waterMarkDetail.isShowVisitorObject());
            updated.setVisitContent(waterMarkDetail.getVisitContent());
            updated.setShowVisitContent(waterMarkDetail.isShowVisitContent());
            updated.setLogo(waterMarkDetail.getLogo());
            updated.setShowLogo(waterMarkDetail.isShowLogo());
            updated.setWorkContent(waterMarkDetail.getWorkContent());
            updated.setShowWorkContent(waterMarkDetail.isShowWorkContent());
            updated.setWorkArea(waterMarkDetail.getWorkArea());
            updated.setShowWorkArea(waterMarkDetail.isShowWorkArea());
            updated.setHeader(waterMarkDetail.getHeader());
            updated.setShowHeader(waterMarkDetail.isShowHeader());
            updated.setTenement(waterMarkDetail.getTenement());
            updated.setShowTenement(waterMarkDetail.isShowTenement());
            updated.setPhone(waterMarkDetail.getPhone());
            updated.setShowPhone(waterMarkDetail.isShowPhone());
            updated.setTelephone(waterMarkDetail.getTelephone());
            updated.setShowTelephone(waterMarkDetail.isShowTelephone());
            updated.setSideOnCheck(waterMarkDetail.getSideOnCheck());
            updated.setShowSideOnCheck(waterMarkDetail.isShowSideOnCheck());
            updated.setShowMap(waterMarkDetail.isShowMap());
            updated.setShowTakePicMark(waterMarkDetail.isShowTakePicMark());
            updated.setShowProjectCd(waterMarkDetail.isShowProjectCd());
            updated.setProjectCd(waterMarkDetail.getProjectCd());
            updated.setProjectCdDate(waterMarkDetail.getProjectCdDate());
            updated.setConstructionProblem(waterMarkDetail.getConstructionProblem());
            updated.setShowConstructionProblem(waterMarkDetail.isShowConstructionProblem());
            updated.setConstructionAreaHightLight(waterMarkDetail.isConstructionAreaHightLight());
            updated.setConstructionProblemHightLight(waterMarkDetail.isConstructionProblemHightLight());
            updated.setConstructionContentHightLight(waterMarkDetail.isConstructionContentHightLight());
            updated.setShowOnTakePic(waterMarkDetail.isShowOnTakePic());

            updated.setShowConstructionContent(waterMarkDetail.isShowConstructionContent());

            updated.setShowConstructionArea(waterMarkDetail.isShowConstructionArea());

            updated.setShowTime(waterMarkDetail.isShowTime());
            updated.setShowAddress(waterMarkDetail.isShowAddress());
            updated.setShowUserName(waterMarkDetail.isShowUserName());


            updated.setWatermarkName(waterMarkDetail.getWatermarkName());
            updated.setShowWatermarkName(waterMarkDetail.isShowWatermarkName());
            updated.setSecurityCode(waterMarkDetail.getSecurityCode());
            updated.setShowSecurityCode(waterMarkDetail.isShowSecurityCode());
            updated.setRealtimeMark(waterMarkDetail.getRealtimeMark());
            updated.setBrandLogoPath(waterMarkDetail.getBrandLogoPath());
            updated.setShowBrandLogo(waterMarkDetail.isShowBrandLogo());
            updated.setCounterType(waterMarkDetail.getCounterType());
            updated.setShowCounterType(waterMarkDetail.isShowCounterType());
            updated.setMaterialName(waterMarkDetail.getMaterialName());
            updated.setShowMaterialName(waterMarkDetail.isShowMaterialName());
            updated.setUnit(waterMarkDetail.getUnit());
            updated.setShowUnit(waterMarkDetail.isShowUnit());
            updated.setLength(waterMarkDetail.getLength());
            updated.setShowLength(waterMarkDetail.isShowLength());
            updated.setChecker(waterMarkDetail.getChecker());
            updated.setShowChecker(waterMarkDetail.isShowChecker());
            updated.setCounterNum(waterMarkDetail.getCounterNum());

            updated.setRealTimeShotAlpha(waterMarkDetail.getRealTimeShotAlpha());

            // The flag, the fixed "editCt" source label and this fragment's hashCode() mark which
            // dialog produced the copy. The copy is then posted to the default EventBus.
            updated.setFlag(mode);
            updated.setDvsource("editCt");
            updated.setDvHash(String.valueOf(hashCode()));
            EventBus.getDefault().post(updated);
        }
    }


    /**
     * May run before or after the view is created. The flag is always stored, but the edit switch
     * row is updated only when binding exists; otherwise initial() applies the same 2030 test
     * later.
     */
    public void setFlag(int flag) {
        mode = flag;
        if (binding != null) {
            binding.editSwitchRow.setVisibility(this.mode == 2030 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same pattern as setFlag(). The field always records the request, and the switch icon is
     * selected now only if the view already exists.
     */
    public void markSelected() {
        selectedOnInit = true;
        if (binding != null) {
            binding.editSwitch.setSelected(true);
        }
    }

    /**
     * Starts a weather lookup for the city code with this dialog as the callback. The answer
     * arrives in onGetWeather() or onGetWeatherFail(). initial() calls it with the stored address
     * and the temporary city code from AppPrefs.
     */
    public void bindEditorCallback(String city, String cityCode) {
        WeatherRepository.getInstance().getWeatherInfo(cityCode, this);

    }

    @Override
    protected boolean enableFullScreen() {
        return true;
    }

    @Override
    protected CameraPanelBinding2 getViewBinding() {
        return CameraPanelBinding2.inflate(getLayoutInflater());
    }


    /**
     * Only a non-empty result replaces the weather text. It changes the display but not the held
     * detail, so the posted weather stays whatever the detail or the weather input dialog set.
     */
    @Override
    public void onGetWeather(String weather) {
        if (!TextUtils.isEmpty(weather))
            setWeatherText(weather);
    }


    /**
     * Applies the new title and content to the passed item through its chained setters, then saves
     * the item in AppPrefs under the watermark id. Without a detail the edit is dropped.
     */
    @Override
    public void onEdit(CustomItem.Data oldItem, String title, String content) {
        if (waterMarkDetail != null) {
            AppPrefs.updateCustomItem(waterMarkDetail.getId(), oldItem.setTitle(title).setContent(content));
        }
    }

    /**
     * Saves the new item under the watermark id first, then shows it at once as an open row
     * through addCustomItems() and confirms with a toast. Nothing is saved or shown when no detail
     * is held.
     */
    @Override
    public void onAdd(String title, String content) {
        if (waterMarkDetail != null) {
            AppPrefs.addCustomItem(waterMarkDetail.getId(), title, content);
            List<CustomItem.Data> datas = new ArrayList<>();
            datas.add(new CustomItem.Data().setOpen(true).setTitle(title).setContent(content));
            addCustomItems(datas);
            Toaster.showShort(getString(StringRes.custom_item_add_succ));
        }
    }

    @Override
    protected boolean enableHidden() {
        return true;
    }

    /**
     * Picks the sheet's height share from the edit type. The default of 0.6 holds with no detail,
     * with a null type, or for a type with no case here, such as INSPECTION, MAP or LALG. Example:
     * CONSTRUCTION gives 0.875 and SIMPLE gives 0.5. NONE_FUNNY gives 0.4 for the NAME_AND_CODE,
     * REALTIME_MARK or WATERMARK_IMAGE id and stays at 0.6 for any other id.
     */
    @Override
    protected float getDialogScreenPercent() {
        float perc = 0.6f;
        if (waterMarkDetail != null) {
            if (waterMarkDetail.getEditWaterMarkType() != null) {
                switch (waterMarkDetail.getEditWaterMarkType()) {
                    case SIMPLE:
                        perc = 0.5f;
                        break;
                    case NONE_FUNNY:
                        if (WaterMarkIds.NAME_AND_CODE.equals(waterMarkDetail.getId())
                                || WaterMarkIds.REALTIME_MARK.equals(waterMarkDetail.getId())
                                || WaterMarkIds.WATERMARK_IMAGE.equals(waterMarkDetail.getId())) {
                            perc = 0.4f;
                        } else
                            perc = 0.6f;
                        break;
                    case VISTOR:
                    case PROPERTY_INSPECTION:
                    case CLEAN:
                    case CONSTRUCTION2:
                    case MATERIAL_COUNTER:
                        perc = 0.85714287f;
                        break;
                    case CONSTRUCTION_PROBLEM:
                    case CONSTRUCTION:
                        perc = 0.875f;
                }
            }
        }

        return perc;
    }

    @Override
    protected Class<PlaceholderViewModel> getViewModelClass() {
        return PlaceholderViewModel.class;
    }


    /**
     * Runs with binding available, and the order of steps matters. The detail is read first. Every
     * fixed row is hidden, then only the rows for the edit type are shown, and the built-in test
     * adjusts that set. Texts and check states are filled and custom rows are appended. Only after
     * that are click listeners attached and the EventBus subscription made.
     */
    @Override
    protected void initial() {
        if (getDialog() != null) {
            // Points the dialog's dismiss listener at this fragment, so onDismiss() runs and posts
            // the final state.
            getDialog().setOnDismissListener(this);
        }
        if (getArguments() != null && getArguments().getSerializable("data_water_mark_detail") != null) {
            waterMarkDetail = (WaterMarkDetail) getArguments().getSerializable("data_water_mark_detail");
        }
        if (waterMarkDetail != null && waterMarkDetail.getEditWaterMarkType() != null) {
            // A stored edit time of 0 or less counts as unset. For example, a stored 0 makes the
            // sheet start from System.currentTimeMillis().
            editTs = waterMarkDetail.getEditTs() > 0 ? waterMarkDetail.getEditTs() : System.currentTimeMillis();
            binding.timeText.setText(TimeUtils.date2String(new Date(editTs), "yyyy-MM-dd HH:mm:ss"));
            binding.alphaText.setText(waterMarkDetail.getRealTimeShotAlpha() + "%");

            // The address comes from the saved location in AppPrefs, not from the detail. It is
            // shown as-is, without the placeholder substitution used for other fields.
            String address = AppPrefs.getLocationAddress();
            binding.addressText.setText(address);

            // All fixed rows start hidden so each case below only has to list what it shows. A row
            // listed twice in one case, such as timeRow, simply stays visible.
            UIUtils.hideChildren(binding.itemContainer);

            // Each case shows rows together with their divider lines. A type with no case here
            // shows none of these rows, leaving only what the built-in test below adds.
            switch (waterMarkDetail.getEditWaterMarkType()) {
                case INSPECTION:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.addressRow, binding.inspectionContentRow, binding.remarksRow);
                    UIUtils.showViews(binding.addressLine, binding.inspectionContentLine, binding.remarksLine);
                    break;
                case PROPERTY_INSPECTION:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.addressRow, binding.inspectionContentRow, binding.inspectorRow, binding.inspectThemeRow, binding.remarksRow, binding.userNameRow);
                    UIUtils.showViews(binding.addressLine, binding.inspectionContentLine, binding.inspectorLine, binding.inspectThemeLine, binding.remarksLine, binding.userNameLine);
                    break;
                case CLEAN:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.workContentRow, binding.workAreaRow, binding.remarksRow, binding.headerRow, binding.tenementRow, binding.titleRow);
                    UIUtils.showViews(binding.workContentLine, binding.workAreaLine, binding.headerLine, binding.tenementLine, binding.titleLine);
                    break;
                case MATERIAL_COUNTER:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.counterTypeRow, binding.timeRow, binding.addressRow, binding.materialNameRow, binding.unitRow, binding.lengthRow,
                            binding.checkerRow, binding.remarksRow);
                    UIUtils.showViews(binding.counterTypeLine, binding.timeLine, binding.addressLine, binding.materialNameLine, binding.unitLine, binding.lengthLine,
                            binding.checkerLine, binding.remarksLine);
                    break;
                case CONSTRUCTION:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.addressRow, binding.projectNameRow, binding.constructionAreaRow, binding.constructionContentRow, binding.constructionHeaderRow, binding.manageHeaderRow,
                            binding.weatherRow, binding.altitudeRow, binding.laloRow, binding.remarksRow, binding.buildDepaRow, binding.manageDepaRow, binding.constructionDepaRow,
                            binding.designDepaRow, binding.surveyDepaRow);
                    UIUtils.showViews(binding.addressLine, binding.projectNameLine, binding.constructionAreaLine, binding.constructionContentLine, binding.constructionHeaderLine, binding.manageHeaderLine,
                            binding.weatherLine, binding.altitudeLine, binding.laloLine, binding.remarksLine, binding.buildDepaLine, binding.manageDepaLine, binding.constructionDepaLine,
                            binding.designDepaLine, binding.surveyDepaLine);
                    UIUtils.showViews(binding.brandLogoRow, binding.brandLogoLine);
                    break;
                case LALG:
                    UIUtils.showViews(binding.timeRow, binding.timeLine, binding.lalgInfoRow, binding.lalgInfoLine);
                    UIUtils.showViews(binding.laloRow, binding.phoneRow, binding.latitudeRow, binding.longitudeRow, binding.altitudeRow, binding.timeRow, binding.addressRow, binding.weatherRow, binding.remarksRow);
                    UIUtils.showViews(binding.laloLine, binding.phoneLine, binding.latitudeLine, binding.longitudeLine, binding.altitudeLine, binding.timeLine, binding.addressLine, binding.weatherLine, binding.remarksLine);
                    break;
                case MAP:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.remarksRow, binding.timeRow, binding.addressRow, binding.weatherRow, binding.mapRow);
                    UIUtils.showViews(binding.remarksLine, binding.timeLine, binding.addressLine, binding.weatherLine, binding.mapLine);
                    break;
                case CONSTRUCTION2:
                    // Calling removeView and then addView appends the remarks row, and then its
                    // line, at the end of their parent, so remarks come last for this type.
                    if (binding.remarksRow.getParent() != null) {
                        ViewGroup parent = (ViewGroup) binding.remarksRow.getParent();
                        parent.removeView(binding.remarksRow);
                        parent.removeView(binding.remarksLine);
                        parent.addView(binding.remarksRow);
                        parent.addView(binding.remarksLine);
                    }
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.laloRow, binding.projectNameRow, binding.timeRow, binding.addressRow, binding.constructionAreaRow, binding.constructionContentRow,
                            binding.latitudeRow, binding.longitudeRow, binding.buildDepaRow, binding.constructionDepaRow, binding.manageDepaRow, binding.sideOnCheckRow, binding.telephoneRow,
                            binding.remarksRow);
                    UIUtils.showViews(binding.laloLine, binding.projectNameLine, binding.timeLine, binding.addressLine, binding.constructionAreaLine, binding.constructionContentLine,
                            binding.latitudeLine, binding.longitudeLine, binding.buildDepaLine, binding.constructionDepaLine, binding.manageDepaLine, binding.sideOnCheckLine, binding.telephoneLine,
                            binding.remarksLine);
                    UIUtils.showViews(binding.brandLogoRow, binding.brandLogoLine);
                    break;
                case CONSTRUCTION_PROBLEM:
                    // Only the remarks row is moved to the end here; its divider line keeps its
                    // place.
                    if (binding.remarksRow.getParent() != null) {
                        ViewGroup parent = (ViewGroup) binding.remarksRow.getParent();
                        parent.removeView(binding.remarksRow);
                        parent.addView(binding.remarksRow);
                    }
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.projectNameRow, binding.timeRow, binding.addressRow, binding.constructionAreaRow, binding.constructionContentRow, binding.constructionProblemRow,
                            binding.constructionHeaderRow, binding.manageHeaderRow, binding.weatherRow, binding.constructionDepaRow, binding.projectCdRow, binding.remarksRow);
                    UIUtils.showViews(binding.projectNameLine, binding.timeLine, binding.addressLine, binding.constructionAreaLine, binding.constructionContentLine, binding.constructionProblemLine,
                            binding.constructionHeaderLine, binding.manageHeaderLine, binding.weatherLine, binding.constructionDepaLine, binding.projectCdLine, binding.remarksLine);
                    UIUtils.showViews(binding.brandLogoRow, binding.brandLogoLine);
                    break;
                case SIMPLE:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.addressRow, binding.userNameRow);
                    UIUtils.showViews(binding.addressLine, binding.userNameLine);
                    break;
                case SIMPLE_LOGO:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.addressRow, binding.userNameRow, binding.logoRow);
                    UIUtils.showViews(binding.addressLine, binding.userNameLine, binding.logoLine);
                    break;
                case SIMPLE_1:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.addressRow, binding.addressLine);
                    UIUtils.showViews(binding.laloRow, binding.laloLine);
                    UIUtils.showViews(binding.weatherRow, binding.weatherLine);
                    break;
                case VISTOR:
                    UIUtils.showViews(binding.timeRow, binding.timeLine);
                    UIUtils.showViews(binding.addressRow, binding.userNameRow, binding.visitContentRow, binding.visitorObjectRow, binding.visitorRow, binding.remarksRow);
                    UIUtils.showViews(binding.addressLine, binding.userNameLine, binding.visitContentLine, binding.visitorObjectLine, binding.visitorLine, binding.remarksLine);
                    break;
                case NONE_FUNNY:
                    // For this type the rows depend on the watermark id rather than the type. A
                    // NONE_FUNNY id other than these three shows nothing from this switch.
                    if (WaterMarkIds.NAME_AND_CODE.equals(waterMarkDetail.getId())) {
                        UIUtils.showViews(binding.watermarkNameRow, binding.watermarkNameLine);
                        UIUtils.showViews(binding.securityCodeRow, binding.securityCodeLine);
                    } else if (WaterMarkIds.REALTIME_MARK.equals(waterMarkDetail.getId())) {
                        UIUtils.showViews(binding.realtimeMarkRow);
                        UIUtils.showViews(binding.alphaRow);
                    } else if (WaterMarkIds.WATERMARK_IMAGE.equals(waterMarkDetail.getId())) {
                        UIUtils.showViews(binding.alphaRow, binding.alphaLine);
                        UIUtils.showViews(binding.brandLogoRow, binding.brandLogoLine);
                    }
                    break;
            }


            // Runs after the type switch, so it overrides it. For any id other than the three
            // built-in ones, the latitude and longitude rows are hidden even where a case showed
            // them, the combined lalo and weather rows are shown, and the add-custom-item button
            // appears. Built-in ids hide that button.
            if (!isBuiltInWatermark(waterMarkDetail)) {
                UIUtils.hideViews(binding.latitudeRow, binding.longitudeRow, binding.latitudeLine, binding.longitudeLine);
                UIUtils.showViews(binding.laloRow, binding.laloLine, binding.weatherRow, binding.weatherLine);
                UIUtils.showViews(binding.addCustomItemButton);
            } else
                UIUtils.hideViews(binding.addCustomItemButton);

            // The title depends only on whether the id is WATERMARK_IMAGE.
            binding.dialogTitleText.setText(getDialogTitle(waterMarkDetail));

            // Every text field goes through emptyToDefault(), so an empty or null value shows the
            // placeholder string. defaultToEmpty() turns the placeholder back into empty text
            // before an editor opens.
            binding.watermarkNameText.setText(emptyToDefault(waterMarkDetail.getWatermarkName()));
            binding.securityCodeText.setText(emptyToDefault(waterMarkDetail.getSecurityCode()));
            binding.realtimeMarkText.setText(emptyToDefault(waterMarkDetail.getRealtimeMark()));
            binding.alphaText.setText(emptyToDefault(waterMarkDetail.getRealTimeShotAlpha() + "%"));

            binding.userNameText.setText(emptyToDefault(waterMarkDetail.getEditUserName()));
            binding.inspectorText.setText(emptyToDefault(waterMarkDetail.getInspector()));
            binding.inspectThemeText.setText(emptyToDefault(waterMarkDetail.getInspectTheme()));
            binding.inspectionContentText.setText(emptyToDefault(waterMarkDetail.getInspectionContent()));

            binding.visitorText.setText(emptyToDefault(waterMarkDetail.getVistor()));
            binding.visitorObjectText.setText(emptyToDefault(waterMarkDetail.getVisitorObject()));
            binding.visitContentText.setText(emptyToDefault(waterMarkDetail.getVisitContent()));
            binding.logoText.setText(emptyToDefault(waterMarkDetail.getLogo()));

            binding.titleText.setText(emptyToDefault(waterMarkDetail.getTitle()));
            binding.projectNameText.setText(emptyToDefault(waterMarkDetail.getProjectName()));
            binding.workContentText.setText(emptyToDefault(waterMarkDetail.getWorkContent()));
            binding.workAreaText.setText(emptyToDefault(waterMarkDetail.getWorkArea()));
            binding.headerText.setText(emptyToDefault(waterMarkDetail.getHeader()));
            binding.tenementText.setText(emptyToDefault(waterMarkDetail.getTenement()));

            binding.altitudeText.setText(emptyToDefault(waterMarkDetail.getAltitude()));
            binding.buildDepaText.setText(emptyToDefault(waterMarkDetail.getBuildDepa()));
            binding.constructionContentText.setText(emptyToDefault(waterMarkDetail.getConstructionContent()));
            binding.constructionAreaText.setText(emptyToDefault(waterMarkDetail.getConstructionArea()));
            binding.constructionDepaText.setText(emptyToDefault(waterMarkDetail.getConstructionDepa()));
            binding.constructionHeaderText.setText(emptyToDefault(waterMarkDetail.getConstructionHeader()));
            binding.manageDepaText.setText(emptyToDefault(waterMarkDetail.getManageDepa()));
            binding.designDepaText.setText(emptyToDefault(waterMarkDetail.getDesignDepa()));
            binding.surveyDepaText.setText(emptyToDefault(waterMarkDetail.getSurveyDepa()));
            binding.weatherText.setText(emptyToDefault(waterMarkDetail.getWeather()));

            binding.remarksText.setText(emptyToDefault(waterMarkDetail.getRemark()));
            binding.manageHeaderText.setText(emptyToDefault(waterMarkDetail.getManageHeader()));
            binding.phoneText.setText(emptyToDefault(waterMarkDetail.getPhone()));
            binding.telephoneText.setText(emptyToDefault(waterMarkDetail.getTelephone()));

            binding.projectCdText.setText(emptyToDefault(waterMarkDetail.getProjectCd()));

            binding.sideOnCheckText.setText(emptyToDefault(waterMarkDetail.getSideOnCheck()));
            binding.constructionProblemText.setText(emptyToDefault(waterMarkDetail.getConstructionProblem()));
            binding.counterTypeText.setText(emptyToDefault(waterMarkDetail.getCounterType()));
            binding.materialNameText.setText(emptyToDefault(waterMarkDetail.getMaterialName()));
            binding.unitText.setText(emptyToDefault(waterMarkDetail.getUnit()));
            binding.lengthText.setText(emptyToDefault(waterMarkDetail.getLength()));
            binding.checkerText.setText(emptyToDefault(waterMarkDetail.getChecker()));


            binding.addressCheck.setSelected(waterMarkDetail.isShowAddress());
            binding.timeCheck.setSelected(waterMarkDetail.isShowTime());
            binding.userNameCheck.setSelected(waterMarkDetail.isShowUserName());
            binding.watermarkNameCheck.setSelected(waterMarkDetail.isShowWatermarkName());
            binding.securityCodeCheck.setSelected(waterMarkDetail.isShowSecurityCode());

            // These two checks are always shown as selected. Their clicks in onClick() only show a
            // toast, so the user cannot turn them off.
            binding.realtimeMarkCheck.setSelected(true);
            binding.alphaCheck.setSelected(true);

            binding.inspectorCheck.setSelected(waterMarkDetail.isShowInspector());
            binding.inspectThemeCheck.setSelected(waterMarkDetail.isShowInspectTheme());
            binding.inspectionContentCheck.setSelected(waterMarkDetail.isShowInspectionContent());
            binding.visitorCheck.setSelected(waterMarkDetail.isShowVisitor());
            binding.visitorObjectCheck.setSelected(waterMarkDetail.isShowVisitorObject());
            binding.visitContentCheck.setSelected(waterMarkDetail.isShowVisitContent());
            binding.logoCheck.setSelected(waterMarkDetail.isShowLogo());

            binding.workContentCheck.setSelected(waterMarkDetail.isShowWorkContent());
            binding.workAreaCheck.setSelected(waterMarkDetail.isShowWorkArea());
            binding.headerCheck.setSelected(waterMarkDetail.isShowHeader());
            binding.tenementCheck.setSelected(waterMarkDetail.isShowTenement());

            binding.titleCheck.setSelected(waterMarkDetail.isShowTitle());
            binding.projectNameCheck.setSelected(waterMarkDetail.isShowProjectName());
            binding.constructionContentCheck.setSelected(waterMarkDetail.isShowConstructionContent());
            binding.constructionAreaCheck.setSelected(waterMarkDetail.isShowConstructionArea());
            binding.altitudeCheck.setSelected(waterMarkDetail.isShowAltitude());
            binding.constructionHeaderCheck.setSelected(waterMarkDetail.isShowConstructionHeader());
            binding.constructionDepaCheck.setSelected(waterMarkDetail.isShowConstructionDepa());
            binding.manageDepaCheck.setSelected(waterMarkDetail.isShowManageDepa());
            binding.buildDepaCheck.setSelected(waterMarkDetail.isShowBuildDepa());
            binding.surveyDepaCheck.setSelected(waterMarkDetail.isShowSurveyDepa());
            binding.designDepaCheck.setSelected(waterMarkDetail.isShowDesignDepa());
            binding.laloCheck.setSelected(waterMarkDetail.isShowLalo());
            binding.weatherCheck.setSelected(waterMarkDetail.isShowWeather());

            binding.remarksCheck.setSelected(waterMarkDetail.isShowRemarks());
            binding.manageHeaderCheck.setSelected(waterMarkDetail.isShowManageHeader());
            binding.projectCdCheck.setSelected(waterMarkDetail.isShowProjectCd());
            binding.phoneCheck.setSelected(waterMarkDetail.isShowPhone());
            binding.telephoneCheck.setSelected(waterMarkDetail.isShowTelephone());

            binding.mapCheck.setSelected(waterMarkDetail.isShowMap());
            binding.takePicMarkCheck.setSelected(waterMarkDetail.isShowTakePicMark());

            binding.sideOnCheckCheck.setSelected(waterMarkDetail.isShowSideOnCheck());
            binding.constructionProblemCheck.setSelected(waterMarkDetail.isShowConstructionProblem());
            binding.onTakePicCheck.setSelected(waterMarkDetail.isShowOnTakePic());
            // For the WATERMARK_IMAGE id the brand logo check is selected whatever the stored flag
            // says. onClick() also refuses to toggle it for that id.
            binding.brandLogoCheck.setSelected(waterMarkDetail.getId().equals(WaterMarkIds.WATERMARK_IMAGE) || waterMarkDetail.isShowBrandLogo());
            binding.counterTypeCheck.setSelected(waterMarkDetail.isShowCounterType());
            binding.materialNameCheck.setSelected(waterMarkDetail.isShowMaterialName());
            binding.unitCheck.setSelected(waterMarkDetail.isShowUnit());
            binding.lengthCheck.setSelected(waterMarkDetail.isShowLength());
            binding.checkerCheck.setSelected(waterMarkDetail.isShowChecker());

            // Saved custom items for this watermark id are restored as rows. A null item, a null
            // list or an empty list adds none.
            CustomItem customItem = AppPrefs.getCustomItem(waterMarkDetail.getId());
            if (customItem != null && customItem.getList() != null && customItem.getList().size() > 0) {
                addCustomItems(customItem.getList());
            }

            // Fetches weather in the background; the result arrives through onGetWeather() and
            // only overwrites the weather text when it is non-empty.
            bindEditorCallback(address, AppPrefs.getTempCityCode());

            // Shows the last saved logo or watermark picture for this id, if a path is stored.
            loadLogoImage();
        }

        // Listeners are attached whether or not a detail was loaded. Every row and check of every
        // type gets one, but rows that stayed hidden cannot be clicked.
        binding.brandLogoRow.setOnClickListener(this);
        binding.brandLogoCheck.setOnClickListener(this);

        binding.counterTypeRow.setOnClickListener(this);
        binding.counterTypeCheck.setOnClickListener(this);
        binding.materialNameRow.setOnClickListener(this);
        binding.materialNameCheck.setOnClickListener(this);
        binding.unitRow.setOnClickListener(this);
        binding.unitCheck.setOnClickListener(this);
        binding.lengthRow.setOnClickListener(this);
        binding.lengthCheck.setOnClickListener(this);
        binding.checkerRow.setOnClickListener(this);
        binding.checkerCheck.setOnClickListener(this);

        binding.realtimeMarkRow.setOnClickListener(this);
        binding.realtimeMarkCheck.setOnClickListener(this);
        binding.alphaRow.setOnClickListener(this);
        binding.alphaCheck.setOnClickListener(this);

        binding.watermarkNameRow.setOnClickListener(this);
        binding.watermarkNameCheck.setOnClickListener(this);
        binding.securityCodeRow.setOnClickListener(this);
        binding.securityCodeCheck.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.titleRow.setOnClickListener(this);
        binding.titleCheck.setOnClickListener(this);
        binding.projectNameRow.setOnClickListener(this);
        binding.projectNameCheck.setOnClickListener(this);
        binding.userNameRow.setOnClickListener(this);
        binding.userNameCheck.setOnClickListener(this);
        binding.inspectorRow.setOnClickListener(this);
        binding.inspectorCheck.setOnClickListener(this);
        binding.inspectThemeRow.setOnClickListener(this);
        binding.inspectThemeCheck.setOnClickListener(this);
        binding.inspectionContentRow.setOnClickListener(this);
        binding.inspectionContentCheck.setOnClickListener(this);

        binding.visitorRow.setOnClickListener(this);
        binding.visitorCheck.setOnClickListener(this);
        binding.visitorObjectRow.setOnClickListener(this);
        binding.visitorObjectCheck.setOnClickListener(this);
        binding.visitContentRow.setOnClickListener(this);
        binding.visitContentCheck.setOnClickListener(this);

        binding.logoRow.setOnClickListener(this);
        binding.logoCheck.setOnClickListener(this);

        binding.workContentRow.setOnClickListener(this);
        binding.workContentCheck.setOnClickListener(this);
        binding.workAreaRow.setOnClickListener(this);
        binding.workAreaCheck.setOnClickListener(this);
        binding.headerRow.setOnClickListener(this);
        binding.headerCheck.setOnClickListener(this);
        binding.tenementRow.setOnClickListener(this);
        binding.tenementCheck.setOnClickListener(this);
        binding.addressRow.setOnClickListener(this);

        binding.addressCheck.setOnClickListener(this);
        binding.altitudeRow.setOnClickListener(this);
        binding.altitudeCheck.setOnClickListener(this);
        binding.constructionContentRow.setOnClickListener(this);
        binding.constructionContentCheck.setOnClickListener(this);
        binding.buildDepaRow.setOnClickListener(this);
        binding.buildDepaCheck.setOnClickListener(this);
        binding.constructionAreaRow.setOnClickListener(this);
        binding.constructionAreaCheck.setOnClickListener(this);
        binding.constructionDepaRow.setOnClickListener(this);
        binding.constructionDepaCheck.setOnClickListener(this);
        binding.constructionHeaderRow.setOnClickListener(this);
        binding.constructionHeaderCheck.setOnClickListener(this);
        binding.manageDepaRow.setOnClickListener(this);
        binding.manageDepaCheck.setOnClickListener(this);
        binding.manageHeaderRow.setOnClickListener(this);
        binding.manageHeaderCheck.setOnClickListener(this);
        binding.designDepaRow.setOnClickListener(this);
        binding.designDepaCheck.setOnClickListener(this);
        binding.laloRow.setOnClickListener(this);
        binding.laloCheck.setOnClickListener(this);
        binding.weatherRow.setOnClickListener(this);
        binding.weatherCheck.setOnClickListener(this);

        binding.remarksRow.setOnClickListener(this);
        binding.remarksCheck.setOnClickListener(this);
        binding.surveyDepaRow.setOnClickListener(this);
        binding.surveyDepaCheck.setOnClickListener(this);
        binding.timeRow.setOnClickListener(this);
        binding.timeCheck.setOnClickListener(this);
        binding.editSwitchRow.setOnClickListener(this);
        // Applies the same 2030 test as setFlag(), covering a flag that was set before the view
        // existed.
        binding.editSwitchRow.setVisibility(this.mode == 2030 ? View.VISIBLE : View.GONE);
        // Applies a markSelected() call made before the view existed.
        binding.editSwitch.setSelected(selectedOnInit);

        binding.projectCdRow.setOnClickListener(this);
        binding.projectCdCheck.setOnClickListener(this);

        binding.constructionProblemRow.setOnClickListener(this);
        binding.constructionProblemCheck.setOnClickListener(this);
        binding.telephoneRow.setOnClickListener(this);
        binding.telephoneCheck.setOnClickListener(this);

        binding.phoneRow.setOnClickListener(this);
        binding.phoneCheck.setOnClickListener(this);

        binding.sideOnCheckRow.setOnClickListener(this);
        binding.sideOnCheckCheck.setOnClickListener(this);
        // The map, on-take-picture and take-picture-mark entries listen only on their check icons;
        // mapRow is not given a listener here.
        binding.mapCheck.setOnClickListener(this);
        binding.onTakePicCheck.setOnClickListener(this);
        binding.takePicMarkCheck.setOnClickListener(this);
        binding.addCustomItemButton.setOnClickListener(this);

        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded. The @Subscribe methods below then receive chooser results on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Asked by a custom item row before it clears its own check. It applies the same
     * minimum-selection rule as the fixed rows and shows the keep-one toast when it refuses.
     */
    @Override
    public boolean canDeselect() {
        boolean ret = hasEnoughSelectedItems(true);
        if (!ret)
            Toaster.showShort(getString(StringRes.alert_keep_sel_one));
        return ret;
    }

    /**
     * A failed lookup leaves the weather text as initialised from the detail.
     */
    @Override
    public void onGetWeatherFail(String err) {

    }

    /**
     * Closes the most recently opened text editor, if any; nothing is written or posted.
     */
    @Override
    public void onCancel() {
        if (editDialog != null) {
            editDialog.dismiss();
        }
    }

    /**
     * Shows the logo picked in the chooser activity and ignores an empty path. The held detail is
     * not changed here; loadLogoImage() and hasWatermarkImage() read their path from AppPrefs
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseBrandLogo(BrandLogoChosenEvent event) {
        if (!TextUtils.isEmpty(event.getPath())) {
            Glide.with(getContext())
                    .load(event.getPath())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(binding.brandLogoImage);
        }
    }

    /**
     * Stores the number of days from now, followed by a fixed suffix character, as the display
     * value, and the date itself as yyyy-MM-dd, which chooseExpireDate() parses back to preselect
     * the picker next time. Nothing is posted here; the change goes out with the next post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseExpireDate(ExpireDateChosenEvent event) {
        if (event.getDate() != null) {
            String tempData = DateDiffUtils.getDaysFromNow(event.getDate()) + "\u5929";
            waterMarkDetail.setProjectCd(tempData);
            waterMarkDetail.setProjectCdDate(TimeUtils.date2String(event.getDate(), "yyyy-MM-dd"));
            binding.projectCdText.setText(tempData);
        }
    }

    /**
     * Dispatches on view identity. Most check icons first apply the minimum-selection rule, then
     * flip the icon and the matching show flag in the held detail without posting. Row clicks open
     * an editor prefilled from the displayed text, or a chooser activity whose result comes back
     * as an event.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.closeButton) {
            dismiss();
        } else if (v == binding.confirmButton) {
            // Posts the current state, and then dismiss() triggers onDismiss(), which posts it
            // again.
            postWatermarkDetail(true, binding.editSwitch.isSelected());
            dismiss();
        } else if (v == binding.editSwitchRow) {
            toggleSwitch();
        } else if (v == binding.brandLogoRow) {
            chooseLogo();
        } else if (v == binding.brandLogoCheck) {
            // The editable test gates the minimum-selection rule. v.isSelected() is the state
            // before the flip, so only a click that would clear the check is checked against the
            // rule.
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }
            // Turning the logo on needs an image file to exist. Without one, the user is told to
            // set it first (watermark picture or logo, depending on the id), and the chooser opens
            // instead of the check flipping.
            if (!v.isSelected() && !hasWatermarkImage()) {
                if (waterMarkDetail != null && waterMarkDetail.getId().equals(WaterMarkIds.WATERMARK_IMAGE))
                    Toaster.showShort(getString(StringRes.alert_setting_watermark_first));
                else Toaster.showShort(getString(StringRes.alert_setting_logo_first));
                chooseLogo();
                return;
            }

            // For WATERMARK_IMAGE the check stays selected, as set in initial(); the click only
            // explains that it cannot change.
            if (waterMarkDetail != null && waterMarkDetail.getId().equals(WaterMarkIds.WATERMARK_IMAGE)) {
                Toaster.showShort(getString(StringRes.tips_can_not));
                return;
            }

            boolean ss = !binding.brandLogoCheck.isSelected();
            binding.brandLogoCheck.setSelected(ss);

            waterMarkDetail.setShowBrandLogo(ss);
        } else if (v == binding.userNameCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.userNameCheck.isSelected();
            binding.userNameCheck.setSelected(ss);
            waterMarkDetail.setShowUserName(ss);
        } else if (v == binding.logoCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.logoCheck.isSelected();
            binding.logoCheck.setSelected(ss);
            waterMarkDetail.setShowLogo(ss);
        } else if (v == binding.titleCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.titleCheck.isSelected();
            binding.titleCheck.setSelected(ss);
            waterMarkDetail.setShowTitle(ss);
        } else if (v == binding.visitorCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.visitorCheck.isSelected();
            binding.visitorCheck.setSelected(ss);
            waterMarkDetail.setShowVisitor(ss);
        } else if (v == binding.visitorObjectCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.visitorObjectCheck.isSelected();
            binding.visitorObjectCheck.setSelected(ss);
            waterMarkDetail.setShowVisitorObject(ss);
        } else if (v == binding.visitContentCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.visitContentCheck.isSelected();
            binding.visitContentCheck.setSelected(ss);
            waterMarkDetail.setShowVisitContent(ss);
        } else if (v == binding.inspectorCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.inspectorCheck.isSelected();
            binding.inspectorCheck.setSelected(ss);
            waterMarkDetail.setShowInspector(ss);
        } else if (v == binding.inspectThemeCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.inspectThemeCheck.isSelected();
            binding.inspectThemeCheck.setSelected(ss);
            waterMarkDetail.setShowInspectTheme(ss);
        } else if (v == binding.inspectionContentCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.inspectionContentCheck.isSelected();
            binding.inspectionContentCheck.setSelected(ss);
            waterMarkDetail.setShowInspectionContent(ss);
        } else if (v == binding.workAreaCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.workAreaCheck.isSelected();
            binding.workAreaCheck.setSelected(ss);
            waterMarkDetail.setShowWorkArea(ss);
        } else if (v == binding.workContentCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.workContentCheck.isSelected();
            binding.workContentCheck.setSelected(ss);
            waterMarkDetail.setShowWorkContent(ss);
        } else if (v == binding.headerCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.headerCheck.isSelected();
            binding.headerCheck.setSelected(ss);
            waterMarkDetail.setShowHeader(ss);
        } else if (v == binding.tenementCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.tenementCheck.isSelected();
            binding.tenementCheck.setSelected(ss);
            waterMarkDetail.setShowTenement(ss);
        } else if (v == binding.projectNameCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.projectNameCheck.isSelected();
            binding.projectNameCheck.setSelected(ss);
            waterMarkDetail.setShowProjectName(ss);
        } else if (v == binding.timeCheck) {
            // Unlike most checks, time and address refuse the click outright when the watermark is
            // not editable, then apply the minimum-selection rule unconditionally.
            if (!checkWatermarkEditable(waterMarkDetail)) {
                Toaster.showShort(getString(StringRes.tips_can_not));
                return;
            }
            if (!hasEnoughSelectedItems(v.isSelected())) {
                Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                return;
            }

            boolean ss = !binding.timeCheck.isSelected();
            binding.timeCheck.setSelected(ss);
            waterMarkDetail.setShowTime(ss);
        } else if (v == binding.addressCheck) {
            if (!checkWatermarkEditable(waterMarkDetail)) {
                Toaster.showShort(getString(StringRes.tips_can_not));
                return;
            }
            if (!hasEnoughSelectedItems(v.isSelected())) {
                Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                return;
            }

            boolean ss = !binding.addressCheck.isSelected();
            binding.addressCheck.setSelected(ss);
            waterMarkDetail.setShowAddress(ss);
        } else if (v == binding.mapCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.mapCheck.isSelected();
            binding.mapCheck.setSelected(ss);
            waterMarkDetail.setShowMap(ss);
        } else if (v == binding.takePicMarkCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.takePicMarkCheck.isSelected();
            binding.takePicMarkCheck.setSelected(ss);
            waterMarkDetail.setShowTakePicMark(ss);
        } else if (v == binding.altitudeCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.altitudeCheck.isSelected();
            binding.altitudeCheck.setSelected(ss);
            waterMarkDetail.setShowAltitude(ss);
        } else if (v == binding.constructionProblemCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.constructionProblemCheck.isSelected();
            binding.constructionProblemCheck.setSelected(ss);
            waterMarkDetail.setShowConstructionProblem(ss);
        } else if (v == binding.constructionContentCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.constructionContentCheck.isSelected();
            binding.constructionContentCheck.setSelected(ss);
            waterMarkDetail.setShowConstructionContent(ss);
        } else if (v == binding.buildDepaCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.buildDepaCheck.isSelected();
            binding.buildDepaCheck.setSelected(ss);
            waterMarkDetail.setShowBuildDepa(ss);
        } else if (v == binding.constructionAreaCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.constructionAreaCheck.isSelected();
            binding.constructionAreaCheck.setSelected(ss);
            waterMarkDetail.setShowConstructionArea(ss);
        } else if (v == binding.constructionDepaCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.constructionDepaCheck.isSelected();
            binding.constructionDepaCheck.setSelected(ss);
            waterMarkDetail.setShowConstructionDepa(ss);
        } else if (v == binding.constructionHeaderCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.constructionHeaderCheck.isSelected();
            binding.constructionHeaderCheck.setSelected(ss);
            waterMarkDetail.setShowConstructionHeader(ss);
        } else if (v == binding.manageDepaCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.manageDepaCheck.isSelected();
            binding.manageDepaCheck.setSelected(ss);
            waterMarkDetail.setShowManageDepa(ss);
        } else if (v == binding.designDepaCheck) {
            // The design and survey company checks flip without consulting the minimum-selection
            // rule.
            boolean ss = !binding.designDepaCheck.isSelected();
            binding.designDepaCheck.setSelected(ss);
            waterMarkDetail.setShowDesignDepa(ss);
        } else if (v == binding.laloCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.laloCheck.isSelected();
            binding.laloCheck.setSelected(ss);
            waterMarkDetail.setShowLalo(ss);
        } else if (v == binding.surveyDepaCheck) {
            boolean ss = !binding.surveyDepaCheck.isSelected();
            binding.surveyDepaCheck.setSelected(ss);
            waterMarkDetail.setShowSurveyDepa(ss);
        } else if (v == binding.remarksCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.remarksCheck.isSelected();
            binding.remarksCheck.setSelected(ss);
            waterMarkDetail.setShowRemarks(ss);
        } else if (v == binding.weatherCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.weatherCheck.isSelected();
            binding.weatherCheck.setSelected(ss);
            waterMarkDetail.setShowWeather(ss);
        } else if (v == binding.manageHeaderCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.manageHeaderCheck.isSelected();
            binding.manageHeaderCheck.setSelected(ss);
            waterMarkDetail.setShowManageHeader(ss);
        } else if (v == binding.sideOnCheckCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.sideOnCheckCheck.isSelected();
            binding.sideOnCheckCheck.setSelected(ss);
            waterMarkDetail.setShowSideOnCheck(ss);
        } else if (v == binding.telephoneCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.telephoneCheck.isSelected();
            binding.telephoneCheck.setSelected(ss);
            waterMarkDetail.setShowTelephone(ss);
        } else if (v == binding.projectCdCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.projectCdCheck.isSelected();
            binding.projectCdCheck.setSelected(ss);
            waterMarkDetail.setShowProjectCd(ss);
        } else if (v == binding.phoneCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.phoneCheck.isSelected();
            binding.phoneCheck.setSelected(ss);
            waterMarkDetail.setShowPhone(ss);
        } else if (v == binding.onTakePicCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.onTakePicCheck.isSelected();
            binding.onTakePicCheck.setSelected(ss);
            waterMarkDetail.setShowOnTakePic(ss);
        } else if (v == binding.realtimeMarkCheck) {
            // The realtime mark check and the alpha check below stay selected; a click only shows
            // the cannot-change toast.
            ToastUtils.showShort(getString(StringRes.tips_can_not));
        } else if (v == binding.alphaCheck) {
            ToastUtils.showShort(getString(StringRes.tips_can_not));
        } else if (v == binding.watermarkNameCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.watermarkNameCheck.isSelected();
            binding.watermarkNameCheck.setSelected(ss);
            waterMarkDetail.setShowWatermarkName(ss);
        } else if (v == binding.securityCodeCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.securityCodeCheck.isSelected();
            binding.securityCodeCheck.setSelected(ss);
            waterMarkDetail.setShowSecurityCode(ss);
        } else if (v == binding.counterTypeCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.counterTypeCheck.isSelected();
            binding.counterTypeCheck.setSelected(ss);
            waterMarkDetail.setShowCounterType(ss);
        } else if (v == binding.materialNameCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.materialNameCheck.isSelected();
            binding.materialNameCheck.setSelected(ss);
            waterMarkDetail.setShowMaterialName(ss);
        } else if (v == binding.unitCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.unitCheck.isSelected();
            binding.unitCheck.setSelected(ss);
            waterMarkDetail.setShowUnit(ss);
        } else if (v == binding.lengthCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.lengthCheck.isSelected();
            binding.lengthCheck.setSelected(ss);
            waterMarkDetail.setShowLength(ss);
        } else if (v == binding.checkerCheck) {
            if (checkWatermarkEditable(waterMarkDetail)) {
                if (!hasEnoughSelectedItems(v.isSelected())) {
                    Toaster.showShort(getString(StringRes.alert_keep_sel_one));
                    return;
                }
            }

            boolean ss = !binding.checkerCheck.isSelected();
            binding.checkerCheck.setSelected(ss);
            waterMarkDetail.setShowChecker(ss);
        } else if (v == binding.addressRow) {
            // The picked address comes back as a SavedLocationEvent, handled in
            // onSavedLocationAddress().
            ChooseAddrActivity.start(getContext());
        } else if (v == binding.watermarkNameRow) {
            // Each editor opens with the displayed text, with the placeholder turned back into
            // empty text, and a per-field maxEmCount handed to TextEditDialog: 6 here, 20 for the
            // security code, 13 for telephone and 11 for phone. The result returns through
            // onTextEdited() with the type given here.
            showEditText(getString(StringRes.watermark_name), defaultToEmpty(binding.watermarkNameText.getText().toString()), EditContentType.WATERMARK_NAME, 6);
        } else if (v == binding.securityCodeRow) {
            showEditText(getString(StringRes.password_code), defaultToEmpty(binding.securityCodeText.getText().toString()), EditContentType.SECURITY_CODE, 20);
        } else if (v == binding.realtimeMarkRow) {
            showEditText(getString(StringRes.watermark_name), defaultToEmpty(binding.realtimeMarkText.getText().toString()), EditContentType.REALTIME_MARK, 6);
        } else if (v == binding.alphaRow) {
            // Transparency is the only editor that may return empty text. Its prefilled value
            // comes from getAlphaValue(): for example, "85%" gives 85, and text that does not
            // parse gives 100.
            showEditTextDialog(getString(StringRes.transparency), defaultToEmpty(getAlphaValue() + ""), EditContentType.REAL_TIME_MARK_ALPHA, 3, false, false, true);
        } else if (v == binding.counterTypeRow) {
            showEditText(getString(StringRes.project_fatchar), defaultToEmpty(binding.counterTypeText.getText().toString()), EditContentType.COUNTER_TYPE, 5);
        } else if (v == binding.materialNameRow) {
            showEditText(getString(StringRes.project_equip_name1), defaultToEmpty(binding.materialNameText.getText().toString()), EditContentType.MATERIAL_NAME, 15);
        } else if (v == binding.unitRow) {
            showEditText(getString(StringRes.project_unit), defaultToEmpty(binding.unitText.getText().toString()), EditContentType.UNIT, 10);
        } else if (v == binding.lengthRow) {
            showEditText(getString(StringRes.project_length1), defaultToEmpty(binding.lengthText.getText().toString()), EditContentType.LENGTH, 10);
        } else if (v == binding.checkerRow) {
            showEditText(getString(StringRes.project_checker), defaultToEmpty(binding.checkerText.getText().toString()), EditContentType.CHECKER, 15);
        } else if (v == binding.altitudeRow) {
            showEditText(getString(StringRes.altitude), defaultToEmpty(binding.altitudeText.getText().toString()), EditContentType.ALTITUDE, 20);
        } else if (v == binding.constructionContentRow) {
            // The highlight checkbox is offered only for the CONSTRUCTION_PROBLEM and
            // CONSTRUCTION2 types, prechecked from the stored highlight flag. onTextEdited()
            // writes the returned state back into that flag. The construction area row below
            // follows the same rule.
            showEditTextDialog(getString(StringRes.construction_content), defaultToEmpty(binding.constructionContentText.getText().toString()), EditContentType.CONSTRUCTION_CONTENT, 40, waterMarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION_PROBLEM ||
                    waterMarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION2, waterMarkDetail.isConstructionContentHightLight(), false);
        } else if (v == binding.buildDepaRow) {
            showEditText(getString(StringRes.build_compant), defaultToEmpty(binding.buildDepaText.getText().toString()), EditContentType.BUILD_DEPA, 40);
        } else if (v == binding.constructionAreaRow) {
            showEditTextDialog(getString(StringRes.construction_area), defaultToEmpty(binding.constructionAreaText.getText().toString()), EditContentType.CONSTRUCTION_AREA, 40,
                    waterMarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION_PROBLEM ||
                            waterMarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION2, waterMarkDetail.isConstructionAreaHightLight(), false);
        } else if (v == binding.constructionDepaRow) {
            showEditText(getString(StringRes.construction_company), defaultToEmpty(binding.constructionDepaText.getText().toString()), EditContentType.CONSTRUCTION_DEPA, 40);
        } else if (v == binding.constructionHeaderRow) {
            showEditText(getString(StringRes.marketing_company), defaultToEmpty(binding.constructionHeaderText.getText().toString()), EditContentType.CONSTRUCTION_HEADER, 20);
        } else if (v == binding.designDepaRow) {
            showEditText(getString(StringRes.survey_company), defaultToEmpty(binding.designDepaText.getText().toString()), EditContentType.DESIGN_DEPA, 20);
        } else if (v == binding.manageDepaRow) {
            showEditText(getString(StringRes.management_company), defaultToEmpty(binding.manageDepaText.getText().toString()), EditContentType.MANAGE_DEPA, 40);
        } else if (v == binding.remarksRow) {
            showEditText(getString(StringRes.remarks), defaultToEmpty(binding.remarksText.getText().toString()), EditContentType.REMARKS, 40);
        } else if (v == binding.surveyDepaRow) {
            showEditText(getString(StringRes.lalo), defaultToEmpty(binding.surveyDepaText.getText().toString()), EditContentType.SURVEY_DEPA, 20);
        } else if (v == binding.timeRow) {
            // Opens the time picker only when the detail allows it; the picked time arrives
            // through onTimePick().
            chooseTime();
        } else if (v == binding.manageHeaderRow) {
            showEditText(getString(StringRes.board_sign_name), defaultToEmpty(binding.manageHeaderText.getText().toString()), EditContentType.MANAGE_HEADER, 20);
        } else if (v == binding.userNameRow) {
            showEditText(getString(StringRes.operator), defaultToEmpty(binding.userNameText.getText().toString()), EditContentType.OPERATOR, 10);
        } else if (v == binding.inspectorRow) {
            showEditText(getString(StringRes.patrol1), defaultToEmpty(binding.inspectorText.getText().toString()), EditContentType.PATROL, 10);
        } else if (v == binding.inspectThemeRow) {
            showEditText(getString(StringRes.patrol_theme1), defaultToEmpty(binding.inspectThemeText.getText().toString()), EditContentType.PATROL_THEME, 10);
        } else if (v == binding.inspectionContentRow) {
            showEditText(getString(StringRes.patrol_content1), defaultToEmpty(binding.inspectionContentText.getText().toString()), EditContentType.PATROL_CONTENT, 40);
        } else if (v == binding.visitorRow) {
            showEditText(getString(StringRes.visitor), defaultToEmpty(binding.visitorText.getText().toString()), EditContentType.VISITOR, 10);
        } else if (v == binding.visitorObjectRow) {
            showEditText(getString(StringRes.visitor_person_name), defaultToEmpty(binding.visitorObjectText.getText().toString()), EditContentType.VISITOR_OBJECT, 10);
        } else if (v == binding.visitContentRow) {
            showEditText(getString(StringRes.visit_content), defaultToEmpty(binding.visitContentText.getText().toString()), EditContentType.VISITOR_CONTENT, 40);
        } else if (v == binding.logoRow) {
            showEditText(getString(StringRes.logo), defaultToEmpty(binding.logoText.getText().toString()), EditContentType.LOGO, 5);
        } else if (v == binding.workContentRow) {
            showEditText(getString(StringRes.work_content), defaultToEmpty(binding.workContentText.getText().toString()), EditContentType.WORKCONTENT, 40);
        } else if (v == binding.workAreaRow) {
            showEditText(getString(StringRes.work_name), defaultToEmpty(binding.workAreaText.getText().toString()), EditContentType.WORKAREA, 20);
        } else if (v == binding.headerRow) {
            showEditText(getString(StringRes.header), defaultToEmpty(binding.headerText.getText().toString()), EditContentType.HEADER, 10);
        } else if (v == binding.tenementRow) {
            showEditText(getString(StringRes.tenement), defaultToEmpty(binding.tenementText.getText().toString()), EditContentType.TENEMENT, 10);
        } else if (v == binding.titleRow) {
            showEditText(getString(StringRes.title), defaultToEmpty(binding.titleText.getText().toString()), EditContentType.TITLE, 20);
        } else if (v == binding.projectNameRow) {
            showEditText(getString(StringRes.project_name1), defaultToEmpty(binding.projectNameText.getText().toString()), EditContentType.PROJECT_NAME, 30);
        } else if (v == binding.constructionProblemRow) {
            // The highlight checkbox here is offered only for the CONSTRUCTION_PROBLEM type, not
            // for CONSTRUCTION2.
            showEditTextDialog(getString(StringRes.construction_problem), defaultToEmpty(binding.constructionProblemText.getText().toString()), EditContentType.CONSTRUCTION_PROBLEM, 40, waterMarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION_PROBLEM, waterMarkDetail.isConstructionProblemHightLight(), false);
        } else if (v == binding.telephoneRow) {
            showEditText(getString(StringRes.telephone), defaultToEmpty(binding.telephoneText.getText().toString()), EditContentType.TELEPHONE, 13);
        } else if (v == binding.sideOnCheckRow) {
            showEditText(getString(StringRes.side_on_check), defaultToEmpty(binding.sideOnCheckText.getText().toString()), EditContentType.SIDEONCHECK, 40);
        } else if (v == binding.mapRow) {
            // The map row has no editor.
        } else if (v == binding.phoneRow) {
            showEditText(getString(StringRes.phone), defaultToEmpty(binding.phoneText.getText().toString()), EditContentType.PHONE, 11);
        } else if (v == binding.projectCdRow) {
            // The chosen date comes back as an ExpireDateChosenEvent, handled in
            // onChooseExpireDate().
            chooseExpireDate();
        } else if (v == binding.laloRow) {
            // Prefills from the temporary location pair in AppPrefs only when it has exactly two
            // entries. A missing array, any other length, or empty entries leave the fields empty.
            String la = "", lo = "";
            String[] info = AppPrefs.getTempLocationLalg();
            if (info != null && info.length == 2) {
                la = TextUtils.isEmpty(info[0]) ? "" : info[0];
                lo = TextUtils.isEmpty(info[1]) ? "" : info[1];
            }
            showEditLaloDialog(la, lo);
        } else if (v == binding.weatherRow) {
            // Opens the single-input dialog on the current weather; the answer arrives in
            // onConfirm(String).
            showEditAddressDialog();
        } else if (v == binding.addCustomItemButton) {
            // Opens the custom item editor, whose answer arrives in onAdd().
            showFeatureDialog();
        }
    }

    private TextEditDialog editDialog;

    /**
     * Plain editor with no highlight checkbox that does not accept empty input.
     */
    private void showEditText(String title, String text, EditContentType type, int maxEmCount) {
        showEditTextDialog(title, text, type, maxEmCount, false, false, false);
    }

    /**
     * The showCheckbox and checked arguments set the editor's checkbox, whose final state returns
     * as onTextEdited()'s checked argument. When canEmpty is set, allowEmpty() is called before
     * showing. The chosen text comes back through onTextEdited() with the same type, and that type
     * selects the field to update.
     */
    private void showEditTextDialog(String title, String text, EditContentType type, int maxEmCount, boolean showCheckbox, boolean checked, boolean canEmpty) {
        // Each edit opens a new dialog that replaces the stored reference, so onCancel and
        // onTextEdited close only the latest one.
        editDialog = new TextEditDialog(getContext(), this, maxEmCount);
        editDialog.setTitleAndType(title, type);
        editDialog.setDefaultText(text);
        editDialog.setFlags(showCheckbox, checked);
        if (canEmpty) {
            editDialog.allowEmpty();
        }
        editDialog.show();
    }

    /**
     * Two-field editor for latitude and longitude; its answer arrives in onConfirm(String,
     * String).
     */
    private void showEditLaloDialog(String la, String lo) {
        TwoInputDialog dialog = new TwoInputDialog(getActivity(), this);
        dialog.setInputs(la, lo);
        dialog.show();
    }

    /**
     * Opens the single-input editor on the current weather text. getEditedWeather() turns the
     * placeholder into empty text first, so the user never has to clear it.
     */
    private void showEditAddressDialog() {
        InputDialog inputDialog = new InputDialog(getActivity(), this);
        String text = getEditedWeather();
        inputDialog.setText(text);
        inputDialog.show();

    }

    /**
     * Opens the custom item editor; its results come back through this dialog's onAdd() or
     * onEdit().
     */
    private void showFeatureDialog() {
        CustomItemEditDialog dialog = new CustomItemEditDialog(getActivity(), true, this);
        dialog.show();
    }

    /**
     * Flips the edit switch and posts its new state at once as an EditSwitchEvent. This happens
     * separately from the detail posts, which do not carry the switch state.
     */
    private void toggleSwitch() {
        boolean ss = !binding.editSwitch.isSelected();
        binding.editSwitch.setSelected(ss);
        EventBus.getDefault().post(new EditSwitchEvent(ss));

    }

    /**
     * Uses the same path choice as loadLogoImage(): the last watermark picture for
     * WATERMARK_IMAGE, the last brand logo otherwise. Returns true only when the path is non-empty
     * and names an existing file of at least one byte, so a zero-length file counts as no image.
     */
    private boolean hasWatermarkImage() {
        String path = null;
        if (waterMarkDetail != null && waterMarkDetail.getId().equals(WaterMarkIds.WATERMARK_IMAGE)) {
            path = AppPrefs.getLastWatermarkPic();
        } else {
            path = AppPrefs.getLastBrandLogoPath();
        }
        boolean exists = false;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.length() > 0) exists = true;
        }
        return exists;
    }

    /**
     * For the WATERMARK_IMAGE id the chooser is started through its own start helper with 9002;
     * every other id launches it through BaseActivity.launch(). Without a detail nothing opens.
     * The chosen logo returns as a BrandLogoChosenEvent.
     */
    private void chooseLogo() {
        if (waterMarkDetail != null) {

            if (waterMarkDetail.getId().equals(WaterMarkIds.WATERMARK_IMAGE)) {
                ChooseLogoActivity.start(getContext(), 9002);
            } else
                BaseActivity.launch(getContext(), ChooseLogoActivity.class);
        }
    }

    /**
     * Preselects the stored yyyy-MM-dd expiry date, or today when none is stored. The result is
     * written back in onChooseExpireDate(). The date here is a local variable; the selectedDate
     * field is not touched.
     */
    private void chooseExpireDate() {
        Date selectedDate = TextUtils.isEmpty(waterMarkDetail.getProjectCdDate()) ?
                new Date() : TimeUtils.string2Date(waterMarkDetail.getProjectCdDate(), "yyyy-MM-dd");
        ExpireDateChooseActivity.start(getContext(), waterMarkDetail.getId(), selectedDate);
    }

    /**
     * Opens the picker only when the detail allows choosing the time; otherwise it shows a toast.
     * The picker starts at the time recorded in AppPrefs for this watermark id, and its result
     * comes back through onTimePick().
     */
    private void chooseTime() {
        if (waterMarkDetail != null) {
            if (waterMarkDetail.isEnableChooseTime()) {
                String id = waterMarkDetail.getId();
                TimeChooseActivity.start(getContext(), id, new Date(AppPrefs.getRecordedTime(id)));
            } else Toaster.showShort(getString(StringRes.alert_time));
        }

    }

    /**
     * Maps null or empty text to the placeholder string, so no row shows blank.
     */
    private String emptyToDefault(String source) {
        return TextUtils.isEmpty(source) ? getString(StringRes.default_display) : source;
    }

    /**
     * Inverse of emptyToDefault(), used to prefill editors. Only text exactly equal to the
     * placeholder becomes empty, so a value the user typed that matches the placeholder also opens
     * as empty.
     */
    private String defaultToEmpty(String source) {
        return getString(StringRes.default_display).equals(source) ? "" : source;
    }

    /**
     * Only the WATERMARK_IMAGE id gets the watermark-edit title; other ids and a null detail get
     * the brand logo title. The strings are read through the application context.
     */
    private String getDialogTitle(WaterMarkDetail detail) {
        if (detail != null && detail.getId().equals(WaterMarkIds.WATERMARK_IMAGE)) {
            return BaseApp.getApplication().getString(StringRes.watermark_edit);
        }
        return BaseApp.getApplication().getString(StringRes.brand_logo);
    }

    /**
     * Trims the weather text and maps the placeholder to empty, so the weather input dialog opens
     * blank when no weather has been set.
     */
    private String getEditedWeather() {
        String text = binding.weatherText.getText().toString().trim();
        return text.equals(getString(StringRes.default_display)) ? "" : text;
    }

    private void setWeatherText(String text) {
        binding.weatherText.setText(text);
    }

    /**
     * Reads the percentage back from the alpha text by removing every "%". For example, "60%"
     * gives 60, while text that does not parse, such as the placeholder, falls back to 100.
     */
    private int getAlphaValue() {
        String text = binding.alphaText.getText().toString().replace("%", "");
        int alpha_value = 100;
        try {
            alpha_value = Integer.parseInt(text);
        } catch (Exception e) {

        }
        return alpha_value;
    }

    /**
     * Parses editor input the same way, and empty or null text also gives 100. For example, "30"
     * or "30%" gives 30 and "abc" gives 100. The caller accepts only 1..100, so 0 or 250 is
     * refused while empty input becomes 100 and is accepted.
     */
    private int parseAlpha(String texts) {
        if (TextUtils.isEmpty(texts))
            return 100;
        texts = texts.replace("%", "");
        int alpha_value = 100;
        try {
            alpha_value = Integer.parseInt(texts);
        } catch (Exception e) {

        }
        return alpha_value;
    }

    /**
     * Chooses the path the same way as hasWatermarkImage(), but without checking the file. Glide
     * is asked to prefer the 16-bit RGB_565 format. An empty path leaves the image view as laid
     * out.
     */
    private void loadLogoImage() {
        String path = null;
        if (waterMarkDetail != null && waterMarkDetail.getId().equals(WaterMarkIds.WATERMARK_IMAGE)) {
            path = AppPrefs.getLastWatermarkPic();
        } else {
            path = AppPrefs.getLastBrandLogoPath();
        }

        if (!TextUtils.isEmpty(path)) {
            Glide.with(this)
                    .load(path)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(binding.brandLogoImage);
        }
    }

    /**
     * Only the WATERMARK_IMAGE, NAME_AND_CODE and REALTIME_MARK ids count as built-in; a null
     * detail does not.
     */
    private boolean isBuiltInWatermark(WaterMarkDetail detail) {
        boolean ret = detail != null && (detail.getId().equals(WaterMarkIds.WATERMARK_IMAGE)
                || detail.getId().equals(WaterMarkIds.NAME_AND_CODE)
                || detail.getId().equals(WaterMarkIds.REALTIME_MARK));

        return ret;
    }

    // Every watermark is currently treated as editable; the id checks do not change the result.
    private boolean checkWatermarkEditable(WaterMarkDetail detail) {
        EditWaterMarkType type = detail.getEditWaterMarkType();

        if (detail.getId().equals(WaterMarkIds.EDIT_CHECK_FIRST) ||
                detail.getId().equals(WaterMarkIds.EDIT_CHECK_SECOND) ||
                detail.getId().equals(WaterMarkIds.EDIT_CHECK_THIRD) ||
                detail.getId().equals(WaterMarkIds.EDIT_CHECK_FOURTH) ||
                detail.getId().equals(WaterMarkIds.EDIT_CHECK_FIFTH) ||
                detail.getId().equals(WaterMarkIds.EDIT_CHECK_SIXTH) ||
                detail.getId().equals(WaterMarkIds.EDIT_CHECK_SEVENTH) ||
                detail.getId().equals(WaterMarkIds.EDIT_CHECK_EIGHTH) ||
                detail.getId().equals(WaterMarkIds.EDIT_CHECK_NINTH)) return true;

        return true;
    }

    /**
     * Runs for every way the sheet closes, including the close button, so edits already written
     * into the held detail are always posted and closing does not discard them. The base class
     * handles the dismissal first, and then the post follows.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        postWatermarkDetail(false, false);
    }

    /**
     * Receives the address chooser's result. A non-empty address replaces the displayed text,
     * which postWatermarkDetail() reads; an empty one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(SavedLocationEvent event) {
        if (!TextUtils.isEmpty(event.getAddress())) {
            binding.addressText.setText(event.getAddress());
        }
    }

    /**
     * Keeps the picked date in selectedDate and its milliseconds in editTs, and updates the
     * display in the same format initial() uses. It then posts at once, so the new time goes out
     * without waiting for confirm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimePick(TimePickEvent event) {
        if (event.getDate() != null) {
            editTs = (selectedDate = event.getDate()).getTime();
            binding.timeText.setText(TimeUtils.date2String(event.getDate(), "yyyy-MM-dd HH:mm:ss"));

            postWatermarkDetail(false, false);
        }
    }

    /**
     * Saves the entered latitude and longitude to AppPrefs only. Neither the held detail nor any
     * on-screen text changes here, and nothing is posted.
     */
    @Override
    public void onConfirm(String latitude, String longitude) {
        if (waterMarkDetail != null) {
            AppPrefs.saveCustomerLocation(latitude, longitude);
        }
    }

    /**
     * Writes the weather into the held detail, the display and AppPrefs. The display takes the raw
     * text, so an empty answer shows blank rather than the placeholder. Nothing is posted until
     * the next post.
     */
    @Override
    public void onConfirm(String weather) {
        if (waterMarkDetail != null) {
            waterMarkDetail.setWeather(weather);
            binding.weatherText.setText(weather);
            AppPrefs.saveCustomerWeatherInfo(weather);
        }
    }

    /**
     * The editor is closed before anything else, so even a rejected transparency value closes it.
     * The type selects the field: most cases set the detail value and show it through
     * emptyToDefault(). A type with no case changes nothing but still reaches the post at the end.
     */
    @Override
    public void onTextEdited(String texts, EditContentType type, boolean checked) {
        if (editDialog != null) {
            editDialog.dismiss();
        }
        switch (type) {
            case WATERMARK_NAME:
                waterMarkDetail.setWatermarkName(texts);
                binding.watermarkNameText.setText(emptyToDefault(texts));
                break;
            case SECURITY_CODE:
                waterMarkDetail.setSecurityCode(texts);
                binding.securityCodeText.setText(emptyToDefault(texts));
                break;
            case REALTIME_MARK:
                waterMarkDetail.setRealtimeMark(texts);
                binding.realtimeMarkText.setText(emptyToDefault(texts));
                break;
            // Accepts 1..100 inclusive. For example, "50" stores 50 and shows "50%", while 0 or
            // 101 shows the range toast and returns before posting, leaving the previous value in
            // place.
            case REAL_TIME_MARK_ALPHA:
                int alpha = parseAlpha(texts);
                if (alpha > 0 && alpha <= 100) {
                    waterMarkDetail.setRealTimeShotAlpha(alpha);
                    binding.alphaText.setText(alpha + "%");
                } else {
                    ToastUtils.showShort(getString(StringRes.alpha_tips));
                    return;
                }
                break;
            case COUNTER_TYPE:
                waterMarkDetail.setCounterType(texts);
                binding.counterTypeText.setText(emptyToDefault(texts));
                break;
            case MATERIAL_NAME:
                waterMarkDetail.setMaterialName(texts);
                binding.materialNameText.setText(emptyToDefault(texts));
                break;
            case UNIT:
                waterMarkDetail.setUnit(texts);
                binding.unitText.setText(emptyToDefault(texts));
                break;
            case LENGTH:
                waterMarkDetail.setLength(texts);
                binding.lengthText.setText(emptyToDefault(texts));
                break;
            case CHECKER:
                waterMarkDetail.setChecker(texts);
                binding.checkerText.setText(emptyToDefault(texts));
                break;
            // The three highlight-capable fields (area, content, problem) also store the checkbox
            // state returned by the editor.
            case CONSTRUCTION_AREA:
                waterMarkDetail.setConstructionArea(texts);
                waterMarkDetail.setConstructionAreaHightLight(checked);
                binding.constructionAreaText.setText(emptyToDefault(texts));
                break;
            case CONSTRUCTION_CONTENT:
                waterMarkDetail.setConstructionContent(texts);
                waterMarkDetail.setConstructionContentHightLight(checked);
                binding.constructionContentText.setText(emptyToDefault(texts));
                break;
            // Stored on the detail only; no row text is updated for this type.
            case LALO:
                waterMarkDetail.setLalo(texts);
                break;
            case CONSTRUCTION_PROBLEM:
                waterMarkDetail.setConstructionProblem(texts);
                waterMarkDetail.setConstructionProblemHightLight(checked);
                binding.constructionProblemText.setText(emptyToDefault(texts));
                break;
            case PROJECT_NAME:
                waterMarkDetail.setProjectName(texts);
                binding.projectNameText.setText(emptyToDefault(texts));
                break;
            case CONSTRUCTION_DEPA:
                waterMarkDetail.setConstructionDepa(texts);
                binding.constructionDepaText.setText(emptyToDefault(texts));
                break;
            case CONSTRUCTION_HEADER:
                waterMarkDetail.setConstructionHeader(texts);
                binding.constructionHeaderText.setText(emptyToDefault(texts));
                break;
            case BUILD_DEPA:
                waterMarkDetail.setBuildDepa(texts);
                binding.buildDepaText.setText(emptyToDefault(texts));
                break;
            case MANAGE_DEPA:
                waterMarkDetail.setManageDepa(texts);
                binding.manageDepaText.setText(emptyToDefault(texts));
                break;
            case SURVEY_DEPA:
                waterMarkDetail.setSurveyDepa(texts);
                binding.surveyDepaText.setText(emptyToDefault(texts));
                break;
            case REMARKS:
                waterMarkDetail.setRemark(texts);
                binding.remarksText.setText(emptyToDefault(texts));
                break;
            case MANAGE_HEADER:
                waterMarkDetail.setManageHeader(texts);
                binding.manageHeaderText.setText(emptyToDefault(texts));
                break;
            case TENEMENT:
                waterMarkDetail.setTenement(texts);
                binding.tenementText.setText(emptyToDefault(texts));
                break;
            case TELEPHONE:
                waterMarkDetail.setTelephone(texts);
                binding.telephoneText.setText(emptyToDefault(texts));
                break;
            case SIDEONCHECK:
                waterMarkDetail.setSideOnCheck(texts);
                binding.sideOnCheckText.setText(emptyToDefault(texts));
                break;
            case WORKCONTENT:
                waterMarkDetail.setWorkContent(texts);
                binding.workContentText.setText(emptyToDefault(texts));
                break;
            case WORKAREA:
                waterMarkDetail.setWorkArea(texts);
                binding.workAreaText.setText(emptyToDefault(texts));
                break;
            case HEADER:
                waterMarkDetail.setHeader(texts);
                binding.headerText.setText(emptyToDefault(texts));
                break;
            case TITLE:
                waterMarkDetail.setTitle(texts);
                binding.titleText.setText(emptyToDefault(texts));
                break;
            case PHONE:
                waterMarkDetail.setPhone(texts);
                binding.phoneText.setText(emptyToDefault(texts));
                break;
            case DESIGN_DEPA:
                waterMarkDetail.setDesignDepa(texts);
                binding.designDepaText.setText(emptyToDefault(texts));
                break;
            case OPERATOR:
                waterMarkDetail.setEditUserName(texts);
                binding.userNameText.setText(emptyToDefault(texts));
                break;
            case PATROL:
                waterMarkDetail.setInspector(texts);
                binding.inspectorText.setText(emptyToDefault(texts));
                break;
            case PATROL_THEME:
                waterMarkDetail.setInspectTheme(texts);
                binding.inspectThemeText.setText(emptyToDefault(texts));
                break;
            case PATROL_CONTENT:
                waterMarkDetail.setInspectionContent(texts);
                binding.inspectionContentText.setText(emptyToDefault(texts));
                break;
            case LOGO:
                waterMarkDetail.setLogo(texts);
                binding.logoText.setText(emptyToDefault(texts));
                break;
            case WEATHER:
                waterMarkDetail.setWeather(texts);
                binding.weatherText.setText(emptyToDefault(texts));
                break;
            // Altitude is also saved to AppPrefs as the custom altitude, besides updating the
            // detail and the row.
            case ALTITUDE:
                waterMarkDetail.setAltitude(texts);
                binding.altitudeText.setText(emptyToDefault(texts));
                AppPrefs.saveCustomAltitude(texts);
                break;
            case VISITOR:
                waterMarkDetail.setVistor(texts);
                binding.visitorText.setText(emptyToDefault(texts));
                break;
            case VISITOR_OBJECT:
                waterMarkDetail.setVisitorObject(texts);
                binding.visitorObjectText.setText(emptyToDefault(texts));
                break;
            case VISITOR_CONTENT:
                waterMarkDetail.setVisitContent(texts);
                binding.visitContentText.setText(emptyToDefault(texts));
                break;
        }
        // Every accepted edit is posted right away, so the detail that subscribers see reflects
        // each field as it changes.
        postWatermarkDetail(false, false);
    }

}
