/*
 * Runs a bottom-sheet editor for one watermark's fields. The sheet takes a WaterMarkDetail from
 * its arguments and shows one row per field, built by WaterMarkItemFactory. Users can edit values,
 * show or hide rows, drag rows into a new order and add custom rows. Clicking a row opens an
 * in-place dialog or starts a chooser activity, and each chooser's result comes back as an
 * EventBus event handled on the main thread. Every change goes into the held detail; saveDetail
 * then copies that detail with the current edit time and flag, rebuilds the rows from the copy and
 * posts the copy on EventBus. Row order, custom items and some values are also stored in AppPrefs
 * under the watermark id.
 */
package app.watermark;

import app.res.StringRes;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.CameraPanelBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.WaterMarkEditItemAdapter;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseVmSheetDialogFragment;
import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.bean.local.EditItem;
import com.wl.engine.powerful.camerax.bean.local.SortEditItem;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.engine.powerful.camerax.modules.activity.ChooseAddrActivity;
import com.wl.engine.powerful.camerax.modules.activity.ChooseLogoActivity;
import com.wl.engine.powerful.camerax.modules.activity.ExpireDateChooseActivity;
import com.wl.engine.powerful.camerax.modules.activity.TimeChooseActivity;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.DateDiffUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkItemFactory;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.engine.powerful.camerax.view.common.AddCustomerItemView;
import com.wl.engine.powerful.camerax.view.common.CustomerItemLayout;

import app.dialog.CustomItemEditDialog;
import app.dialog.TwoInputDialog;
import app.dialog.InputDialog;

import event.BrandLogoChosenEvent;
import event.ExpireDateChosenEvent;
import event.SavedLocationEvent;
import event.EditSwitchEvent;
import event.TimePickEvent;

import app.viewmodel.PlaceholderViewModel;

import app.drag.WaterMarkDragCallback;

import constants.WaterMarkIds;

import textedit.TextEditDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The sheet is the listener for every dialog it opens, for the row adapter, for the drag callback
 * and for the weather lookup, so every result comes back into one of the methods below.
 */
public class WaterMarkEditDialog3 extends BaseVmSheetDialogFragment<CameraPanelBinding, PlaceholderViewModel> implements InputDialog.InputListener,
        CustomItemEditDialog.EditItemListener, TwoInputDialog.TwoInputListener, View.OnClickListener,
        TextEditDialog.EditContentCallback, WeatherRepository.WeatherCallback, CustomerItemLayout.ActionCallback,
        WaterMarkEditItemAdapter.OnEditItemListener, WaterMarkDragCallback.DragListener {

    /**
     * The handler is bound to the main looper, and its queue is cleared in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is the working copy of the watermark, read from the arguments in initial and changed in
     * place by every edit handler. It is never replaced; saveDetail posts a copy of it instead.
     */
    private WaterMarkDetail detail;
    private Date editDate;
    /**
     * This is the edit timestamp written into every saved copy. It is taken from the detail, or
     * from the current time, in initial, and then replaced by each picked time.
     */
    private long editTs;

    private WaterMarkEditItemAdapter adapter;
    /**
     * This is the most recently opened text dialog, kept so onCancel and onTextEdited can dismiss
     * it.
     */
    private TextEditDialog textEditDialog;
    /**
     * This is the last weather value set through updateWeather, with a null or empty value stored
     * as "".
     */
    private String weatherText = "";

    /**
     * This value decides whether the toolbar button is shown and is copied into every saved
     * detail.
     */
    private int flag;

    /**
     * This is the starting selection of the flash button, applied in initial.
     */
    private boolean defaultChecked = false;

    /**
     * Maps a custom row onto the CustomItem.Data shape that the custom-item dialog edits: the
     * check state becomes open, the custom id stays the id, and the row value becomes the content.
     */
    private CustomItem.Data toCustomItemData(EditItem item) {
        return new CustomItem.Data()
                .setOpen(item.isCheck())
                .setId(item.getCusId())
                .setTitle(item.getTitle())
                .setContent(item.getValue());
    }

    /**
     * Returns the logical inverse, so true gives false and false gives true.
     */
    private boolean negate(boolean inputBoolean) {
        if (inputBoolean == true) {
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh WaterMarkDetail from the held one, field by field, because the posted object
     * must be a separate copy. Only editTs and flag come from this dialog's own fields. The copy
     * is also tagged with a source label and this instance's hash code. The rows are then rebuilt
     * from the copy, before it is posted, so the list shows exactly what was sent. A new field
     * added to WaterMarkDetail is dropped on save unless a line for it is added here.
     */
    private void saveDetail(boolean flash, boolean screenOff) {
        if (detail != null) {
            WaterMarkDetail newDetail = new WaterMarkDetail(detail.getId());
            newDetail.setCategory(detail.getCategory());
            newDetail.setTag(detail.getTag());
            newDetail.setEditable(detail.isEditable());
            newDetail.setTs(detail.getTs());

            newDetail.setEditWaterMarkType(detail.getEditWaterMarkType());
            newDetail.setIconRes(detail.getIconRes());
            newDetail.setTitle(detail.getTitle());
            newDetail.setUploader(detail.getUploader());
            newDetail.setAvatarIconRes(detail.getAvatarIconRes());
            newDetail.setEditTs(editTs);
            newDetail.setEditUserName(detail.getEditUserName());
            newDetail.setShowTitle(detail.isShowTitle());
            newDetail.setProjectName(detail.getProjectName());
            newDetail.setShowProjectName(detail.isShowProjectName());
            newDetail.setConstructionArea(detail.getConstructionArea());
            newDetail.setConstructionContent(detail.getConstructionContent());
            newDetail.setShowConstructionHeader(detail.isShowConstructionHeader());
            newDetail.setConstructionHeader(detail.getConstructionHeader());
            newDetail.setShowManageHeader(detail.isShowManageHeader());
            newDetail.setManageHeader(detail.getManageHeader());
            newDetail.setShowWeather(detail.isShowWeather());
            newDetail.setWeather(detail.getWeather());
            newDetail.setShowAltitude(detail.isShowAltitude());
            newDetail.setAltitude(detail.getAltitude());
            newDetail.setShowLalo(detail.isShowLalo());
            newDetail.setLalo(detail.getLalo());
            newDetail.setShowRemarks(detail.isShowRemarks());
            newDetail.setRemark(detail.getRemark());
            newDetail.setShowBuildDepa(detail.isShowBuildDepa());
            newDetail.setBuildDepa(detail.getBuildDepa());
            newDetail.setShowManageDepa(detail.isShowManageDepa());
            newDetail.setManageDepa(detail.getManageDepa());
            newDetail.setShowConstructionDepa(detail.isShowConstructionDepa());
            newDetail.setConstructionDepa(detail.getConstructionDepa());
            newDetail.setShowDesignDepa(detail.isShowDesignDepa());
            newDetail.setDesignDepa(detail.getDesignDepa());
            newDetail.setShowSurveyDepa(detail.isShowSurveyDepa());
            newDetail.setSurveyDepa(detail.getSurveyDepa());
            newDetail.setShowManageHeader(detail.isShowManageHeader());
            newDetail.setManageHeader(detail.getManageHeader());
            newDetail.setShowRemarks(detail.isShowRemarks());
            newDetail.setInspector(detail.getInspector());
            newDetail.setShowInspector(detail.isShowInspector());
            newDetail.setInspectTheme(detail.getInspectTheme());
            newDetail.setShowInspectTheme(detail.isShowInspectTheme());
            newDetail.setInspectionContent(detail.getInspectionContent());
            newDetail.setShowInspectionContent(detail.isShowInspectionContent());
            newDetail.setVistor(detail.getVistor());
            newDetail.setShowVisitor(detail.isShowVisitor());
            newDetail.setVisitTheme(detail.getVisitTheme());
            newDetail.setShowVisitTheme(detail.isShowVisitTheme());
            newDetail.setVisitorObject(detail.getVisitorObject());
            newDetail.setShowVisitorObject(detail.isShowVisitorObject());
            newDetail.setVisitContent(detail.getVisitContent());
            newDetail.setShowVisitContent(detail.isShowVisitContent());
            newDetail.setLogo(detail.getLogo());
            newDetail.setShowLogo(detail.isShowLogo());
            newDetail.setWorkContent(detail.getWorkContent());
            newDetail.setShowWorkContent(detail.isShowWorkContent());
            newDetail.setWorkArea(detail.getWorkArea());
            newDetail.setShowWorkArea(detail.isShowWorkArea());
            newDetail.setHeader(detail.getHeader());
            newDetail.setShowHeader(detail.isShowHeader());
            newDetail.setTenement(detail.getTenement());
            newDetail.setShowTenement(detail.isShowTenement());
            newDetail.setPhone(detail.getPhone());
            newDetail.setShowPhone(detail.isShowPhone());
            newDetail.setTelephone(detail.getTelephone());
            newDetail.setShowTelephone(detail.isShowTelephone());
            newDetail.setSideOnCheck(detail.getSideOnCheck());
            newDetail.setShowSideOnCheck(detail.isShowSideOnCheck());
            newDetail.setShowMap(detail.isShowMap());
            newDetail.setShowTakePicMark(detail.isShowTakePicMark());
            newDetail.setShowProjectCd(detail.isShowProjectCd());
            newDetail.setProjectCd(detail.getProjectCd());
            newDetail.setProjectCdDate(detail.getProjectCdDate());
            newDetail.setConstructionProblem(detail.getConstructionProblem());
            newDetail.setShowConstructionProblem(detail.isShowConstructionProblem());
            newDetail.setConstructionAreaHightLight(detail.isConstructionAreaHightLight());
            newDetail.setConstructionProblemHightLight(detail.isConstructionProblemHightLight());
            newDetail.setConstructionContentHightLight(detail.isConstructionContentHightLight());
            newDetail.setShowOnTakePic(detail.isShowOnTakePic());
            newDetail.setShowConstructionContent(detail.isShowConstructionContent());
            newDetail.setShowConstructionArea(detail.isShowConstructionArea());
            newDetail.setShowTime(detail.isShowTime());
            newDetail.setShowAddress(detail.isShowAddress());
            newDetail.setShowUserName(detail.isShowUserName());
            newDetail.setWatermarkName(detail.getWatermarkName());
            newDetail.setShowWatermarkName(detail.isShowWatermarkName());
            newDetail.setSecurityCode(detail.getSecurityCode());
            newDetail.setShowSecurityCode(detail.isShowSecurityCode());
            newDetail.setRealtimeMark(detail.getRealtimeMark());
            newDetail.setBrandLogoPath(detail.getBrandLogoPath());
            newDetail.setShowBrandLogo(detail.isShowBrandLogo());
            newDetail.setCounterType(detail.getCounterType());
            newDetail.setShowCounterType(detail.isShowCounterType());
            newDetail.setMaterialName(detail.getMaterialName());
            newDetail.setShowMaterialName(detail.isShowMaterialName());
            newDetail.setUnit(detail.getUnit());
            newDetail.setShowUnit(detail.isShowUnit());
            newDetail.setLength(detail.getLength());
            newDetail.setShowLength(detail.isShowLength());
            newDetail.setChecker(detail.getChecker());
            newDetail.setShowChecker(detail.isShowChecker());
            newDetail.setCounterNum(detail.getCounterNum());
            newDetail.setShowCounterNum(detail.isShowCounterNum());
            newDetail.setEditLocationAddress(detail.getEditLocationAddress());
            newDetail.setRealTimeShotAlpha(detail.getRealTimeShotAlpha());
            newDetail.setFlag(flag);
            newDetail.setDvsource("editCt");
            newDetail.setDvHash("" + hashCode());

            // Rebuilding from the copy replaces every row object, so any row value set directly on
            // a row object is redrawn from the detail's fields.
            refreshItems(newDetail, "save");

            EventBus.getDefault().post(newDetail);
        }
    }

    /**
     * Builds the footer view at the end of the list; tapping it opens the new-custom-item dialog.
     */
    private View createAddCustomerItemView() {
        AddCustomerItemView view = new AddCustomerItemView(getContext());
        view.setOnClickListener(view1 -> onAddCustomerClick(view1));
        return view;
    }

    private void onAddCustomerClick(View v) {
        showNewCustomDialog();
    }

    /**
     * The picked address comes back as a SavedLocationEvent, handled in onSavedLocationAddress.
     */
    private void openAddrChooser() {
        ChooseAddrActivity.start(getContext());
    }

    /**
     * The picture watermark uses the start overload with a numeric code, and every other watermark
     * uses the generic launcher. Either way, the chosen path comes back through
     * BrandLogoChosenEvent.
     */
    private void openLogoChooser() {
        if (detail == null) {
            return;
        }

        if (detail.getId().equals(WaterMarkIds.PICTURE_MARK_ID)) {
            ChooseLogoActivity.start(getContext(), 9002);
        } else {
            BaseActivity.launch(getContext(), ChooseLogoActivity.class);
        }

    }

    /**
     * Reads a row value such as "80%" as the whole number 80, by stripping percent signs before
     * parsing. A value that does not parse, such as "abc", falls back to 100.
     */
    private int parsePercentItem(EditItem item) {
        int alpha = 100;
        String text = item.getValue();
        text = text.replace("%", "");
        try {
            alpha = Integer.parseInt(text);
        } catch (Exception e) {
        }
        return alpha;
    }

    /**
     * Parses typed alpha text the same way as parsePercentItem but also accepts empty input. For
     * example, "" gives 100, "45%" gives 45, "4.5" fails to parse and gives 100, and "150" gives
     * 150, which the caller then rejects.
     */
    private int parseAlpha(String text) {
        int alpha = 100;
        if (TextUtils.isEmpty(text)) {
            return alpha;
        }

        text = text.replace("%", "");
        try {
            alpha = Integer.parseInt(text);
        } catch (Exception e) {
        }
        return alpha;
    }

    /**
     * Gives the weather dialog an empty field when the stored weather is only the default hint
     * text, so the hint is not offered as a real value.
     */
    private String getWeatherText() {
        if(weatherText.equals(getString(StringRes.defaultHint))){
            return "";
        }
        return weatherText;
    }

    /**
     * Returns "" when the row shows the default hint string, so edit dialogs open empty rather
     * than prefilled with the hint. Any other text, null included, is returned unchanged.
     */
    private String emptyIfDefault(String text){
        if(getString(StringRes.defaultHint).equals(text)){
            return "";
        }
        return text;
    }

    /**
     * The picture watermark checks the last watermark picture path in AppPrefs, and other
     * watermarks check the last brand logo path. The result is true only when that path is
     * non-empty and names an existing file longer than zero bytes.
     */
    private boolean hasBrandLogoFile() {
        String logoPath = detail != null && detail.getId().equals(WaterMarkIds.PICTURE_MARK_ID) ? AppPrefs.getLastWatermarkPic()
                : AppPrefs.getLastBrandLogoPath();
        if (!TextUtils.isEmpty(logoPath)) {
            File file = new File(logoPath);
            if (file.exists() && file.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The chooser opens at the time last recorded in AppPrefs for this watermark id. Its choice
     * returns as a TimePickEvent.
     */
    private void openTimeChooser() {
        if (detail == null) {
            return;
        }

        // Watermarks that don't allow choosing a time get a toast and no chooser.
        if (!detail.isEnableChooseTime()) {
            Toaster.showShort(getString(StringRes.timeNotEditable));
            return;
        }

        String id = detail.getId();
        long initTime = AppPrefs.getRecordedTime(id);
        Date date = new Date(initTime);
        TimeChooseActivity.start(getContext(), id, date);
    }

    /**
     * The chooser opens at the stored project date parsed as yyyy-MM-dd, or at today's date when
     * none is stored. The result returns as an ExpireDateChosenEvent.
     */
    private void openExpireDateChooser() {
        ExpireDateChooseActivity.start(getContext(), detail.getId(),
                TextUtils.isEmpty(detail.getProjectCdDate()) ? new Date()
                        : TimeUtils.string2Date(detail.getProjectCdDate(), "yyyy-MM-dd"));

    }

    /**
     * The saved location is used only when exactly two parts come back. Otherwise, and for empty
     * parts, both fields open blank. The saved pair is "lng,lat", so latitude is the second part.
     */
    private void openSavedLaloDialog() {
        String la = "";
        String lo = "";
        String[] latLng = AppPrefs.getTempLocationLalg();
        if (latLng != null && latLng.length == 2) {
            la = TextUtils.isEmpty(latLng[1]) ? "" : latLng[1];
            lo = TextUtils.isEmpty(latLng[0]) ? "" : latLng[0];
        }

        showLaloDialog(la, lo);
    }

    /**
     * Flips the flash button's selected state and broadcasts the new state. The capture button
     * reads this state when it saves.
     */
    private void toggleFlash() {
        boolean isCheck = !binding.flashButton.isSelected();
        binding.flashButton.setSelected(isCheck);
        EventBus.getDefault().post(new EditSwitchEvent(isCheck));
    }

    /**
     * A null or empty result is stored as "", on the detail too, so rows rebuilt from it keep the
     * weather. The first WEATHER row, if any, gets the raw value, and the list is redrawn.
     */
    private void updateWeather(String weather) {
        // A null weather becomes "" here, so getWeatherText's equals call never runs on null.
        weatherText = TextUtils.isEmpty(weather) ? "" : weather;
        detail.setWeather(weatherText);
        List<EditItem> itemList = adapter.getData();
        for (EditItem item : itemList) {
            if (item.getEditContentType() == EditContentType.WEATHER) {
                item.setValue(weather);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Only the city code is used; the weather result returns through onGetWeather or
     * onGetWeatherFail.
     */
    public void queryAddress(String address, String cityCode) {
        WeatherRepository.getInstance().getWeatherInfo(cityCode, this);
    }

    @Override
    protected CameraPanelBinding getViewBinding() {
        return CameraPanelBinding.inflate(getLayoutInflater());
    }

    /**
     * This method may run before the view exists, so the toolbar is updated only when binding is
     * set. initial applies the same rule once the view is built.
     */
    public void setFlag(int flag) {
        this.flag = flag;
        if (binding != null) {
            binding.toolbar.setVisibility(flag == 2030
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The dialog opens in add mode, and its result returns through onAdd.
     */
    private void showNewCustomDialog() {
        CustomItemEditDialog dialog = new CustomItemEditDialog(getActivity(), true, this);
        dialog.show();
    }

    /**
     * The data is edited in place and comes back through onEdit.
     */
    private void showCustomDialog(CustomItem.Data data) {
        CustomItemEditDialog dialog = new CustomItemEditDialog((Activity) getContext(), false, this);
        dialog.setItem(data);
        dialog.show();
    }

    /**
     * Opens a plain text dialog with no highlight check box and no pre-selection.
     */
    private void showTextEditDialog(String title, String defaultValue, EditContentType type, int maxLen) {
        showEditDialog(title, defaultValue, type, maxLen, false, false, false);
    }

    /**
     * Each call replaces textEditDialog with a new dialog. The check box flags and the select-all
     * option let callers show a highlight toggle or pre-select the text for quick overwrite. The
     * result returns through onTextEdited.
     */
    private void showEditDialog(String title, String defaultValue, EditContentType type, int maxLen, boolean showCheck, boolean checked, boolean selectAll) {
        textEditDialog = new TextEditDialog(getContext(), this, maxLen);
        textEditDialog.setTitleAndType(title, type);
        textEditDialog.setDefaultText(defaultValue);
        textEditDialog.setFlags(showCheck, checked);
        if (selectAll) {
            textEditDialog.selectAll();
        }
        textEditDialog.show();
    }

    /**
     * The result returns through the two-argument onConfirm, with latitude first and longitude
     * second.
     */
    private void showLaloDialog(String la, String lo) {
        TwoInputDialog dialog = new TwoInputDialog(getActivity(), this);
        dialog.setInputs(la, lo);
        dialog.show();
    }

    /**
     * The typed weather returns through the one-argument onConfirm.
     */
    private void showWeatherDialog() {
        InputDialog dialog = new InputDialog(getActivity(), this);
        dialog.setText(getWeatherText());
        dialog.show();
    }

    /**
     * Rows are always rebuilt from a detail, never edited one by one here, so every footer is
     * removed and re-added as needed. The add-custom footer is shown only when the list is
     * non-empty and the first row's watermark type is not NONE_FUNNY. An empty list therefore gets
     * no footer.
     */
    private void refreshItems(WaterMarkDetail detail, String action) {
        if (adapter == null) {
            return;
        }
        List<EditItem> items = WaterMarkItemFactory.getEditItems(detail);
        adapter.setNewData(items);
        adapter.removeAllFooterView();
        if (items.size() > 0 && items.get(0) != null &&
                items.get(0).getEditWaterMarkType() != EditWaterMarkType.NONE_FUNNY) {
            adapter.addFooterView(createAddCustomerItemView());
        }
    }

    /**
     * This path is used after custom-item changes so the new or renamed custom rows appear.
     */
    private void refreshDetailItems() {
        if (detail != null) {
            refreshItems(detail, "update");
        }
    }

    /**
     * Callers can reach this method only through the adapter, which initial creates only when
     * detail is non-null, so the branches below use detail without checking it.
     */
    @Override
    public void onItemClick(int position) {
        EditItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        // cases are EditContentType ordinals
        switch (item.getEditContentType().ordinal()) {
            case 1:
                openTimeChooser();
                break;
            case 2:
                openAddrChooser();
                break;
            case 46:
                openLogoChooser();
                break;
            case 14:
                openExpireDateChooser();
                break;
            case 32:
                openSavedLaloDialog();
                break;
            case 35:
                showWeatherDialog();
                break;
            case 28:
                // This branch and the two after it show a highlight check box, but only for
                // certain construction watermark types. The box is preset to the stored highlight
                // flag for that field, and onTextEdited writes the box state back.
                showEditDialog(item.getTitle(), emptyIfDefault(item.getValue()), item.getEditContentType(),
                        item.getMaxLen(), detail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION_PROBLEM ||
                                detail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION2,
                        detail.isConstructionAreaHightLight(), false);
                break;
            case 20:
                showEditDialog(item.getTitle(), emptyIfDefault(item.getValue()), item.getEditContentType(),
                        item.getMaxLen(), detail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION_PROBLEM,
                        detail.isConstructionProblemHightLight(), false);
                break;
            case 19:
                showEditDialog(item.getTitle(), emptyIfDefault(item.getValue()), item.getEditContentType(),
                        item.getMaxLen(), detail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION_PROBLEM ||
                                detail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION2,
                        detail.isConstructionContentHightLight(), false);
                break;
            case 45:
                // The alpha row opens with the bare number, with a maximum length of three and the
                // text selected. For example, a row showing "80%" opens as "80".
                showEditDialog(item.getTitle(), emptyIfDefault(String.valueOf(parsePercentItem(item))),
                        item.getEditContentType(), 3, false, false, true);
                break;
            case 48: {
                // Custom rows open the custom-item dialog on a Data copy of the row, and the edit
                // returns through onEdit.
                showCustomDialog(toCustomItemData(item));
            }
            break;
            case 23:
            case 25:
                // These two ordinals open nothing.
                break;
            default:
                // Unlike the cases above, the default path passes the raw value, so a hint text is
                // shown as the dialog's starting text.
                showTextEditDialog(item.getTitle(), item.getValue(), item.getEditContentType(), item.getMaxLen());
                break;
        }
    }

    /**
     * The return value tells the adapter whether the toggle took effect. A false return leaves the
     * row as it was, and a true return comes only after setChecked. Changes to the detail here are
     * not posted at once; they go out with the next saveDetail.
     */
    @Override
    public boolean onCheckChanged(int position, boolean isChecked) {
        EditItem item = adapter.getItem(position);
        if (item == null || item.getEditContentType() == null) {
            return false;
        }
        // The count is taken before the change, so at least one row always stays shown. For
        // example, with two rows checked, unchecking one is allowed (the count is 2). Unchecking
        // the last one is refused (the count is 1).
        int checkableCount = adapter.getCheckedCount();
        if (negate(isChecked) && checkableCount <= 1) {
            Toaster.showShort(getString(StringRes.cannotHideItem));
            return false;
        }
        switch (item.getEditContentType()) {
            case TITLE:
                detail.setShowTitle(isChecked);
                break;
            case PROJECT_NAME:
                detail.setShowProjectName(isChecked);
                break;
            case TIME:
                detail.setShowTime(isChecked);
                break;
            case TAKE_PIC_ADDR:
                detail.setShowAddress(isChecked);
                break;
            case OPERATOR:
                detail.setShowUserName(isChecked);
                break;
            case BRAND_LOGO:
                // A logo row can be shown only once a non-empty logo file exists. Otherwise the
                // user is told to pick one, the chooser opens and the toggle is refused.
                if (isChecked && !hasBrandLogoFile()) {
                    if (detail != null && detail.getId().equals(WaterMarkIds.PICTURE_MARK_ID)) {
                        Toaster.showShort(getString(StringRes.chooseWatermarkPicFirst));
                    } else {
                        Toaster.showShort(getString(StringRes.chooseBrandLogoFirst));
                    }
                    openLogoChooser();
                    return false;
                }

                detail.setShowBrandLogo(isChecked);
                break;
            case WATERMARK_NAME:
                detail.setShowWatermarkName(isChecked);
                break;
            case SECURITY_CODE:
                detail.setShowSecurityCode(isChecked);
                break;
            case REALTIME_MARK:
                // The realtime mark row and its alpha row can never be toggled either way.
                Toaster.showShort(getString(StringRes.cannotHideItem));
                return false;
            case REAL_TIME_MARK_ALPHA:
                Toaster.showShort(getString(StringRes.cannotHideItem));
                return false;
            case COUNTER_TYPE:
                detail.setShowCounterType(isChecked);
                break;
            case MATERIAL_NAME:
                detail.setShowMaterialName(isChecked);
                break;
            case UNIT:
                detail.setShowUnit(isChecked);
                break;
            case LENGTH:
                detail.setShowLength(isChecked);
                break;
            case CHECKER:
                detail.setShowChecker(isChecked);
                break;
            case REMARKS:
                detail.setShowRemarks(isChecked);
                break;
            case LALO:
                detail.setShowLalo(isChecked);
                break;
            case MATERIAL_COUNTER_NUM:
                detail.setShowCounterNum(isChecked);
                break;
            case CONSTRUCTION_AREA:
                detail.setShowConstructionArea(isChecked);
                break;
            case CONSTRUCTION_PROBLEM:
                detail.setShowConstructionProblem(isChecked);
                break;
            case CONSTRUCTION_CONTENT:
                detail.setShowConstructionContent(isChecked);
                break;
            case CONSTRUCTION_HEADER:
                detail.setShowConstructionHeader(isChecked);
                break;
            case CONSTRUCTION_DEPA:
                detail.setShowConstructionDepa(isChecked);
                break;
            case MANAGE_DEPA:
                detail.setShowManageDepa(isChecked);
                break;
            case MANAGE_HEADER:
                detail.setShowManageHeader(isChecked);
                break;
            case WEATHER:
                detail.setShowWeather(isChecked);
                break;
            case ALTITUDE:
                detail.setShowAltitude(isChecked);
                break;
            case SURVEY_DEPA:
                detail.setShowSurveyDepa(isChecked);
                break;
            case BUILD_DEPA:
                detail.setShowBuildDepa(isChecked);
                break;
            case DESIGN_DEPA:
                detail.setShowDesignDepa(isChecked);
                break;
            case PATROL:
                detail.setShowInspector(isChecked);
                break;
            case PATROL_THEME:
                detail.setShowInspectTheme(isChecked);
                break;
            case PATROL_CONTENT:
                detail.setShowInspectionContent(isChecked);
                break;
            case LOGO:
                detail.setShowLogo(isChecked);
                break;
            case VISITOR:
                detail.setShowVisitor(isChecked);
                break;
            case VISITOR_OBJECT:
                detail.setShowVisitorObject(isChecked);
                break;
            case VISITOR_CONTENT:
                detail.setShowVisitContent(isChecked);
                break;
            case WORKCONTENT:
                detail.setShowWorkContent(isChecked);
                break;
            case WORKAREA:
                detail.setShowWorkArea(isChecked);
                break;
            case HEADER:
                detail.setShowHeader(isChecked);
                break;
            case TENEMENT:
                detail.setShowTenement(isChecked);
                break;
            case PHONE:
                detail.setShowPhone(isChecked);
                break;
            case TELEPHONE:
                detail.setShowTelephone(isChecked);
                break;
            case SIDEONCHECK:
                detail.setShowSideOnCheck(isChecked);
                break;
            case MAP:
                detail.setShowMap(isChecked);
                break;
            case SIDE_TAKE_PIC_WATERMARK:
                detail.setShowTakePicMark(isChecked);
                break;
            case PROJECT_CD:
                detail.setShowProjectCd(isChecked);
                break;
            case CUSTOMER_EDIT: {
                // Custom rows keep their visibility in AppPrefs rather than in the detail, keyed
                // by the watermark id and the custom id.
                CustomItem.Data data = new CustomItem.Data().setId(item.getCusId()).setOpen(isChecked)
                        .setTitle(item.getTitle()).setContent(item.getValue());
                AppPrefs.updateCustomItem(detail.getId(), data);
            }
            break;
            // Unknown types leave the checkbox unchanged. Returning true only after setChecked
            // keeps the adapter in step with the detail.
            default:
                return false;
        }
        adapter.setChecked(position, isChecked);
        return true;
    }

    @Override
    public boolean canDeselect() {
        boolean result = negate(true);
        if (!result) {
            Toaster.showShort(getString(StringRes.operationNotAllowed));
        }
        return result;
    }

    @Override
    public void saveItemOrder() {
        if (detail == null) {
            return;
        }

        SortEditItem item = new SortEditItem();
        List<String> idList = new ArrayList<>();
        if (adapter != null && adapter.getData() != null) {
            for (EditItem editItem : adapter.getData()) {
                if ("CUSTOMER_EDIT".equals(editItem.getEid())) {
                    idList.add(editItem.getCusId());
                } else {
                    idList.add(editItem.getEid());
                }
            }
        }
        item.setIds(idList);
        AppPrefs.saveSortItem(detail.getId(), item);
    }

    @Override
    public void onConfirm(String la, String lo) {
        if (detail != null) {
            AppPrefs.saveCustomerLocation(la, lo);
        }
    }

    @Override
    public void onConfirm(String weather) {
        if (detail != null) {
            detail.setWeather(weather);
            //自定义天气手动输入
            AppPrefs.saveCustomerWeatherInfo(weather);
            updateWeather(weather);
        }
    }

    @Override
    public void onEdit(CustomItem.Data data, String title, String content) {
        if (data == null || detail == null) {
            return;
        }

        data.setTitle(title).setContent(content);
        AppPrefs.updateCustomItem(detail.getId(), data);
        refreshDetailItems();
    }

    @Override
    public void onAdd(String title, String content) {
        if (detail != null) {
            AppPrefs.addCustomItem(detail.getId(), title, content);
            refreshDetailItems();
            Toaster.showShort(getString(StringRes.addSuccess));
        }
    }

    @Override
    protected float getDialogScreenPercent() {
        if (detail == null || detail.getEditWaterMarkType() == null) {
            return 0.6f;
        }

        switch (detail.getEditWaterMarkType()) {
            case NONE_FUNNY:
                if (WaterMarkIds.COMPACT_MARK_ID.equals(detail.getId()) || WaterMarkIds.MINI_MARK_ID.equals(detail.getId()) ||
                        WaterMarkIds.PICTURE_MARK_ID.equals(detail.getId())) {
                    return 0.4f;
                } else {
                    return 0.6f;
                }
            case CONSTRUCTION:
            case CONSTRUCTION_PROBLEM:
                return 0.875f;
            case VISTOR:
            case PROPERTY_INSPECTION:
            case CONSTRUCTION2:
            case CLEAN:
            case MATERIAL_COUNTER:
                return 6f / 7;
            case SIMPLE:
                return 0.5f;
            default:
                return 0.6f;
        }
    }

    @Override
    protected boolean enableFullScreen() {
        return true;
    }

    @Override
    protected boolean enableHidden() {
        return true;
    }

    @Override
    protected Class getViewModelClass() {
        return PlaceholderViewModel.class;
    }

    @Override
    public void onCancel() {
        if (textEditDialog != null) {
            textEditDialog.dismiss();
        }
    }

    @Override
    protected void initial() {
        if (getDialog() != null) {
            getDialog().setOnDismissListener(this);
        }

        if (getArguments() != null && getArguments().getSerializable("data_water_mark_detail") != null) {
            detail = (WaterMarkDetail) getArguments().getSerializable("data_water_mark_detail");
        }

        // Without a detail and a type, no adapter or rows are created, and the weather lookup does
        // not run.
        if (detail != null && detail.getEditWaterMarkType() != null) {
            // An edit time already stored on the detail is kept; a value of zero or less means
            // none was stored, so the current time is used.
            editTs = detail.getEditTs() > 0 ? detail.getEditTs() : System.currentTimeMillis();

            adapter = new WaterMarkEditItemAdapter(this);
            binding.filterList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.filterList.setAdapter(adapter);
            // Drag-to-reorder is attached to the list, and the drag callback calls back into
            // saveItemOrder.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new WaterMarkDragCallback(adapter, this));
            itemTouchHelper.attachToRecyclerView(binding.filterList);
            refreshItems(detail, "init");
            queryAddress(AppPrefs.getLocationAddress(), AppPrefs.getTempCityCode());
        }

        binding.captureButton.setOnClickListener(this);
        binding.switchButton.setOnClickListener(this);
        binding.toolbar.setOnClickListener(this);
        binding.toolbar.setVisibility(flag == 2030
                ? View.VISIBLE : View.GONE);
        binding.flashButton.setSelected(defaultChecked);

        // Registration is guarded because EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onGetWeather(String weatherInfo) {
        if (!TextUtils.isEmpty(weatherInfo)) {
            updateWeather(weatherInfo);
        }
    }

    @Override
    public void onGetWeatherFail(String errorMsg) {
    }

    @Override
    public void onTextEdited(String content, EditContentType type, boolean checked) {
        if (textEditDialog != null) {
            textEditDialog.dismiss();
        }
        switch (type) {
            case TITLE:
                detail.setTitle(content);
                break;
            case PROJECT_NAME:
                detail.setProjectName(content);
                break;
            case WATERMARK_NAME:
                detail.setWatermarkName(content);
                break;
            case SECURITY_CODE:
                detail.setSecurityCode(content);
                break;
            case REALTIME_MARK:
                detail.setRealtimeMark(content);
                break;
            case REAL_TIME_MARK_ALPHA:
                // Only whole numbers from 1 to 100 are stored. For example, "0" and "150" show a
                // toast and return before saving, and empty input parses as 100 and is accepted.
                int alpha = parseAlpha(content);
                if (alpha < 1 || alpha > 100) {
                    ToastUtils.showShort(getString(StringRes.alphaOutOfRange));
                    return;
                } else {
                    detail.setRealTimeShotAlpha(alpha);
                }
                break;
            case COUNTER_TYPE:
                detail.setCounterType(content);
                break;
            case LENGTH:
                detail.setLength(content);
                break;
            case CHECKER:
                detail.setChecker(content);
                break;
            case MATERIAL_NAME:
                detail.setMaterialName(content);
                break;
            case CONSTRUCTION_AREA:
                detail.setConstructionArea(content);
                // In the three construction cases, checked is the highlight check box state from
                // the edit dialog.
                detail.setConstructionAreaHightLight(checked);
                break;
            case CONSTRUCTION_PROBLEM:
                detail.setConstructionProblem(content);
                detail.setConstructionProblemHightLight(checked);
                break;
            case CONSTRUCTION_CONTENT:
                detail.setConstructionContent(content);
                detail.setConstructionContentHightLight(checked);
                break;
            case CONSTRUCTION_HEADER:
                detail.setConstructionHeader(content);
                break;
            case CONSTRUCTION_DEPA:
                detail.setConstructionDepa(content);
                break;
            case MANAGE_DEPA:
                detail.setManageDepa(content);
                break;
            case REMARKS:
                detail.setRemark(content);
                break;
            case MANAGE_HEADER:
                detail.setManageHeader(content);
                break;
            case LALO:
                detail.setLalo(content);
                break;
            case WEATHER:
                // This sets only the detail; weatherText is left unchanged here.
                detail.setWeather(content);
                break;
            case OPERATOR:
                detail.setEditUserName(content);
                break;
            case UNIT:
                detail.setUnit(content);
                break;
            case ALTITUDE:
                detail.setAltitude(content);
                // Altitude is also kept in AppPrefs.
                AppPrefs.saveCustomAltitude(content);
                break;
            case SURVEY_DEPA:
                detail.setSurveyDepa(content);
                break;
            case BUILD_DEPA:
                detail.setBuildDepa(content);
                break;
            case DESIGN_DEPA:
                detail.setDesignDepa(content);
                break;
            case PATROL:
                detail.setInspector(content);
                break;
            case PATROL_THEME:
                detail.setInspectTheme(content);
                break;
            case PATROL_CONTENT:
                detail.setInspectionContent(content);
                break;
            case LOGO:
                detail.setLogo(content);
                break;
            case VISITOR:
                detail.setVistor(content);
                break;
            case VISITOR_OBJECT:
                detail.setVisitorObject(content);
                break;
            case VISITOR_CONTENT:
                detail.setVisitContent(content);
                break;
            case WORKCONTENT:
                detail.setWorkContent(content);
                break;
            case WORKAREA:
                detail.setWorkArea(content);
                break;
            case HEADER:
                detail.setHeader(content);
                break;
            case TENEMENT:
                detail.setTenement(content);
                break;
            case PHONE:
                detail.setPhone(content);
                break;
            case TELEPHONE:
                detail.setTelephone(content);
                break;
            case SIDEONCHECK:
                detail.setSideOnCheck(content);
                break;
            default:
                break;
        }
        saveDetail(false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimePick(TimePickEvent event) {
        if (event.getDate() != null) {
            editDate = event.getDate();
            editTs = editDate.getTime();
            saveDetail(false, false);
        }
    }

    /**
     * The chosen address goes to the detail, so the saved copy carries it, and onto the address row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(SavedLocationEvent event) {
        // An empty address is ignored. Only the first address row is updated in place; nothing is
        // posted until the next save.
        if (!TextUtils.isEmpty(event.getAddress())) {
            detail.setEditLocationAddress(event.getAddress());
            List<EditItem> itemList = adapter.getData();
            for (EditItem item : itemList) {
                if (item.getEditContentType() == EditContentType.TAKE_PIC_ADDR) {
                    item.setValue(event.getAddress());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseExpireDate(ExpireDateChosenEvent event) {
        if (event.getDate() != null) {
            String newProjectCd = DateDiffUtils.getDaysFromNow(event.getDate()) + "天";
            detail.setProjectCd(newProjectCd);
            detail.setProjectCdDate(TimeUtils.date2String(event.getDate(), "yyyy-MM-dd"));
            List<EditItem> itemList = adapter.getData();
            for (EditItem item : itemList) {
                if (item.getEditContentType() == EditContentType.PROJECT_CD) {
                    item.setValue(newProjectCd);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * The logo path goes to the detail and the logo row; the logo file itself is read from preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseBrandLogo(BrandLogoChosenEvent event) {
        // An empty path is ignored. The logo row's path is set directly, and nothing is posted
        // until the next save.
        if (!TextUtils.isEmpty(event.getLogoPath())) {
            detail.setBrandLogoPath(event.getLogoPath());
            List<EditItem> itemList = adapter.getData();
            for (EditItem item : itemList) {
                if (item.getEditContentType() == EditContentType.BRAND_LOGO) {
                    item.setLogoPath(event.getLogoPath());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.switchButton) {
            dismiss();
        } else if (view == binding.captureButton) {
            saveDetail(true, binding.flashButton.isSelected());
            dismiss();
        } else if (view == binding.toolbar) {
            toggleFlash();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        saveDetail(false, false);
    }

    @Override
    public void onNothingToDo() {
    }

    @Override
    public void onNoOp() {
    }
}
