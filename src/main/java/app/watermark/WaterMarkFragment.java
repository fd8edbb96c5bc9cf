/*
 * Runs a bottom panel that lists watermark templates in a two-column grid, filters them by
 * category, previews the tapped template and hands the result back to the host screen. Template
 * lists arrive from the view model's LiveData into allDetails, and both the category buttons and
 * each new emission run filterByCategory and push the result to the adapter. Tapping an item sets
 * currentDetail, draws a preview in frameLayout and sets needsSave; saveEdit then posts a
 * WaterMarkEditEvent carrying flag and closes the panel through EditorCallback. The address used
 * in previews comes from AppPrefs, from a device location lookup with reverse geocoding, or from a
 * SavedLocationEvent, and EventBus is registered in initial and unregistered in onDestroy.
 * Location permission and location-service prompts go through PermissionDialog and come back
 * through onAllow.
 */
package app.watermark;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ButtonPanelBinding;
import constants.WaterMarkIds;
import decoration.GridSpaceDecoration;
import app.dialog.CategoryPickerDialog;
import app.dialog.PermissionDialog;
import event.LocationServiceEnabledEvent;
import event.RefreshWaterMarkListEvent;
import event.SavedLocationEvent;
import event.WaterMarkEditEvent;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringRes;
import app.viewmodel.WatermarkViewModel2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.WaterMarkAdapter;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseVmFragment;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.modules.activity.ai.AiWaterMarkActivity;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.LocationHelper;
import com.wl.engine.powerful.camerax.utils.LocationSettingsUtils;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.engine.powerful.camerax.utils.TiandituGeocoder;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.view.watermark.DraggableWatermark;
import com.wl.engine.powerful.camerax.widgets.CommonButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import overlay.ItemManager;
import overlay.WatermarkItem;

/**
 * Serves as the adapter's item listener, the click listener of the category buttons, the key
 * listener of a hosting dialog and the PermissionDialog listener. The host should call
 * setEditorCallback, setFlag and setLevel: with no callback the editor and close actions do
 * nothing, with flag 0 the one-per-page check is skipped, and with level 0 the level gate never
 * blocks.
 */
public class WaterMarkFragment extends BaseVmFragment<ButtonPanelBinding, WatermarkViewModel2> implements View.OnClickListener, WaterMarkAdapter.OnItemActionListener, DialogInterface.OnKeyListener,PermissionDialog.PermissionListener {

    private final String tag = WaterMarkFragment.class.getSimpleName();
    /**
     * Used both as the grid's column count and as the column count given to the spacing
     * decoration, so the two stay in step.
     */
    private final int spanCount = 2;

    private int sortType;
    private WaterMarkDetail currentDetail;
    private View previewView;
    private WaterMarkAdapter adapter;
    /**
     * Host screen marker. 2030 makes onItemClick check the "tag_take_pic" items and 2031 the
     * "tag_pic_edit" items, 0 skips the check, and the value is copied into the saved detail and
     * into the posted event.
     */
    private int flag;
    private EditorCallback editorCallback;
    /**
     * Address text for previews and saved details. It starts as the value in AppPrefs, is filled
     * by reverse geocoding only while it is still empty, and is replaced by any non-empty
     * SavedLocationEvent.
     */
    private String address;
    private LocationHelper locationProvider;
    private PopupWindow popupWindow;
    private CategoryPickerDialog dialog;
    /**
     * At 5 or above, onItemClick refuses templates that are not editable and shows a tip instead.
     */
    private int level;
    /**
     * List order is the category index: selectCategory highlights button i when i equals the
     * filter value, so buttonThird is all (0), buttonSecond funny (1), buttonFirst art (2),
     * buttonSixth travel (3) and buttonFifth season (4), matching the mapping in onClick.
     */
    private List<CommonButton> buttons = new ArrayList<>();
    /**
     * These values serve both as switch cases in filterByCategory and as indexes into buttons, so
     * they must stay 0 to 4 in the same order as the buttons list.
     */
    private final int filterAll = 0;
    private final int filterFunny = 1;
    private final int filterArt = 2;
    private final int filterTravel = 3;
    private final int filterSeason = 4;

    private final int defaultFilter = filterAll;
    private int currentFilter = defaultFilter;
    /**
     * Full unfiltered list from the latest view model emission; each emission replaces the
     * reference.
     */
    private List<WaterMarkDetail> allDetails = new ArrayList<>();
    /**
     * Set when an item is previewed and cleared once saveEdit has posted, so a second save without
     * a new pick only closes the panel.
     */
    private boolean needsSave;

    @Override
    protected ButtonPanelBinding getViewBinding() {
        return ButtonPanelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<WatermarkViewModel2> getViewModelClass() {
        return WatermarkViewModel2.class;
    }

    @Override
    protected void initial() {
        // EventBus rejects registering the same subscriber twice, and registration lasts until
        // onDestroy, so a repeated initial on the same instance must skip it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The panel height is 390dp converted by xdpi. When BarUtils.isNavBarVisible reports true
        // for the activity, BarUtils.getNavBarHeight() is subtracted from it.
        ViewGroup.LayoutParams layoutParams = binding.innerLayout.getLayoutParams();
        int height = DensityUtil.dpToPxByXdpi(getContext(), 390);
        if (BarUtils.isNavBarVisible(getActivity())) {
            height = height - BarUtils.getNavBarHeight();
        }
        layoutParams.height = height;
        binding.innerLayout.setLayoutParams(layoutParams);
        // 富文本
        binding.titleText.setText(SpanUtils.setClickableSpan(Color.parseColor("#FF3778EE"), false, getString(StringRes.aiWaterMarkText), getString(StringRes.aiWaterMarkLink), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.launch(getContext(), AiWaterMarkActivity.class);
            }
        }));
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan and the
        // link would not respond.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        // Adding order defines each button's filter index; changing it shifts which button is
        // highlighted for each category.
        buttons.add(binding.buttonThird);
        buttons.add(binding.buttonSecond);
        buttons.add(binding.buttonFirst);
        buttons.add(binding.buttonSixth);
        buttons.add(binding.buttonFifth);
        binding.layoutMain.setVisibility(View.INVISIBLE);
        // Tapping this outer area counts as confirming: it saves the current pick and closes the
        // panel.
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEdit();
            }
        });
        // An empty listener makes innerLayout clickable, so taps inside the panel are consumed
        // there and do not fall through to an enclosing clickable view.
        binding.innerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        bindClickListeners(buttons);
        binding.imageSecond.setOnClickListener(v -> onSaveClicked(v));
        binding.frameLayout.setOnClickListener(v -> onEditClicked(v));
        binding.buttonFourth.setOnClickListener(v -> onNoOpClicked(v));
        binding.imageFirst.setOnClickListener(v -> onCloseClicked(v));
        // At this point the adapter is still null, so this only colors the buttons and sets
        // currentFilter; the list itself is filled when the first emission arrives in
        // observeViewModel.
        selectCategory(defaultFilter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // Spacing between grid cells, converted from 8dp with the same xdpi conversion used for
        // the panel height.
        int px = DensityUtil.dpToPxByXdpi(getContext(), 8);
        binding.recyclerView.addItemDecoration(new GridSpaceDecoration(spanCount, px, true));
        address = AppPrefs.getLastLocationAddress();
        // A lookup starts here only when permission is already held and no address is saved;
        // otherwise it waits for the permission flow that editable items trigger.
        if (PermissionUtils.hasLocationPermission() && !AppPrefs.hasLastLocationAddress()) {
            startLocationLookup();
        }
        // Observers are attached before the load request, and the first list emission creates and
        // attaches the adapter.
        observeViewModel();
        reloadWaterMarks();
    }

    @Override
    public void onItemClick(WaterMarkDetail detail, int position) {
        Log.d(tag, "onClickItem:" + (detail != null ? detail.getId() : "no id"));
        // The level gate runs before any other check, so a blocked template never reaches the
        // duplicate or permission steps.
        if (!detail.isEditable() && level >= 5) {
            Toaster.showShort(getString(StringRes.levelLimitTip));
            return;
        }
        // 同一页面中这两种水印只能各添加一个
        if (flag > 0 && (WaterMarkIds.UNIQUE_MARK_ID.equals(detail.getId()) || WaterMarkIds.SECOND_UNIQUE_MARK_ID.equals(detail.getId()))) {
            if (flag == 2030) {// 判断拍照页面是否已存在
                List<WatermarkItem> markItems = ItemManager.getItems("tag_take_pic");
                if (markItems != null && markItems.size() > 0) {
                    for (WatermarkItem markItem : markItems) {
                        if (markItem != null && WaterMarkIds.UNIQUE_MARK_ID.equals(detail.getId()) && WaterMarkIds.UNIQUE_MARK_ID.equals(markItem.getWatermarkDetail().getId())) {
                            ToastUtils.showShort(getString(StringRes.uniqueMarkExists));
                            return;
                        }
                        if (markItem != null && WaterMarkIds.SECOND_UNIQUE_MARK_ID.equals(detail.getId()) && WaterMarkIds.SECOND_UNIQUE_MARK_ID.equals(markItem.getWatermarkDetail().getId())) {
                            ToastUtils.showShort(getString(StringRes.secondUniqueMarkExists));
                            return;
                        }
                    }
                }
            } else if (flag == 2031) {  // 判断图片编辑页面是否已存在
                List<WatermarkItem> markItems = ItemManager.getItems("tag_pic_edit");
                if (markItems != null && markItems.size() > 0) {
                    for (WatermarkItem markItem : markItems) {
                        if (markItem != null && WaterMarkIds.UNIQUE_MARK_ID.equals(detail.getId()) && WaterMarkIds.UNIQUE_MARK_ID.equals(markItem.getWatermarkDetail().getId())) {
                            ToastUtils.showShort(getString(StringRes.uniqueMarkExists));
                            return;
                        }
                        if (markItem != null && WaterMarkIds.SECOND_UNIQUE_MARK_ID.equals(detail.getId()) && WaterMarkIds.SECOND_UNIQUE_MARK_ID.equals(markItem.getWatermarkDetail().getId())) {
                            ToastUtils.showShort(getString(StringRes.secondUniqueMarkExists));
                            return;
                        }
                    }
                }
            }
        }
        if (detail.isEditable()) {// 判断是否需要定位权限和定位服务是否打开
            // Without permission the item is not selected; after granting, the user has to tap it
            // again.
            if (!PermissionUtils.hasLocationPermission()) {
                requestLocationPermission();
                return;
            }
            // A disabled location service only blocks when no address is saved; with a saved
            // address the preview uses it even while the service is off.
            if (!LocationSettingsUtils.isLocationEnabled(getContext()) && !AppPrefs.hasLastLocationAddress()) {
                promptLocationService();
                return;
            }
            // The frame holds a single preview, so the previous one is removed before the new one
            // is added.
            if (binding.frameLayout.getChildCount() > 0) {// 移除所有子View
                binding.frameLayout.removeAllViews();
            }
            currentDetail = detail;
            // When createWatermarkView returns null, currentDetail is still replaced but no
            // preview is added, and the selection and needsSave stay as they were.
            View preview = WatermarkUtils.createWatermarkView(detail, address);
            if (preview != null) {
                previewView = preview;
                if (preview instanceof DraggableWatermark) {
                    ((DraggableWatermark) preview).setOnCallBack(new DraggableWatermark.CloseListener() {
                        @Override
                        public void onClose() {
                            resetSelection();
                        }
                    });
                }
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Large templates get the screen width minus 60dp and a fixed 280dp height; for
                // example, where 60dp converts to 180px, a 1080px-wide screen gives a 900px-wide
                // preview. Other templates keep WRAP_CONTENT.
                if (detail.getTag().equals(WaterMarkIds.LARGE_MARK_TAG)) {
                    int width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dpToPxByXdpi(getContext(), 60);
                    layoutParams.width = width;
                    layoutParams.height = DensityUtil.dpToPxByXdpi(getContext(), 280);
                }
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
                preview.setLayoutParams(layoutParams);
                binding.frameLayout.addView(preview);
                this.needsSave = true;
                adapter.setSelectedPosition(position);
            }
        } else {
            if (binding.frameLayout.getChildCount() > 0) {
                binding.frameLayout.removeAllViews();
            }
            currentDetail = detail;
            // Non-editable templates show only their icon at 150dp square, and previewView is
            // cleared so it no longer points at the removed view.
            previewView = null;
            ImageView image = new ImageView(getContext());
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dpToPxByXdpi(getContext(), 150), DensityUtil.dpToPxByXdpi(getContext(), 150));
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
            image.setLayoutParams(layoutParams);
            image.setImageDrawable(getContext().getDrawable(detail.getIconRes()));
            binding.frameLayout.addView(image);
            this.needsSave = true;
            adapter.setSelectedPosition(position);
        }
        // Both branches end with the frame visible; resetSelection is the step that hides it
        // again.
        binding.frameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 重置选中的模板状态，隐藏编辑框
     */
    private void resetSelection() {
        // Only hides the frame: its children stay in place and needsSave is not touched.
        binding.frameLayout.setVisibility(View.INVISIBLE);
        currentDetail = null;
        if (adapter != null) {
            adapter.setSelectedPosition(-1);
        }
    }

    @Override
    public void onItemMoreClick(View view, WaterMarkDetail detail, int position) {
        showPopupMenu(view, detail);
    }

    private void showPopupMenu(View view, WaterMarkDetail detail) {
        // The popup is built once and reused, but the edit listener is rebound on every show so it
        // captures the detail of the row that was tapped.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.waterMarkMorePopup, null);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        }
        TextView edit = popupWindow.getContentView().findViewById(ResourceIds.editButton);
        edit.setOnClickListener(v -> onMenuEditClicked(detail, v));
        // The offsets shift the popup by the anchor's left padding and pull it up by its bottom
        // padding.
        popupWindow.showAsDropDown(view, view.getPaddingLeft(), -view.getPaddingBottom());
    }

    private void onMenuEditClicked(WaterMarkDetail detail, View view) {
        // The popup is dismissed before the dialog opens so the two are not shown together.
        popupWindow.dismiss();
        showEditDialog(detail);
    }

    private void showEditDialog(WaterMarkDetail detail) {
        // A new dialog is made each time and the field keeps the latest one, so the report-success
        // observer can dismiss it; confirming does not close it by itself.
        dialog = new CategoryPickerDialog(getContext(), new CategoryPickerDialog.PickerListener() {
            @Override
            public void onConfirm(String title, String content) {
                submitCustomContent(detail.getId(), title, content);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void submitCustomContent(String id, String title, String content) {
        // The loading indicator stays until either the report-success or the error-message
        // observer calls dismissLoading.
        showLoading();
        viewModel.reportWatermark(id, title, content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping updates keeps location callbacks from reaching this fragment after it is
        // destroyed.
        if (locationProvider != null) {
            locationProvider.stopUpdates();
            locationProvider = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void bindClickListeners(List<CommonButton> buttonList) {
        if (buttonList == null || buttonList.isEmpty()) {
            return;
        }
        // Every button gets this fragment as listener, and onClick tells them apart by identity.
        for (View view : buttonList) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    private void selectCategory(int type) {
        currentFilter = type;
        if (buttons != null && !buttons.isEmpty()) {
            for (int i = 0; i < buttons.size(); i++) {
                CommonButton commonButton = buttons.get(i);
                // Highlighting depends on the list index matching the filter value; see the
                // buttons field.
                commonButton.setBackGroundColorStr(i == type ? "#FFD8E6FF" : "#FFE4EAF3");
                commonButton.setTextColor(Color.parseColor(i == type ? "#FF3778EE" : "#FF808691"));
            }
        }
        List<WaterMarkDetail> filtered = filterByCategory(type);
        updateAdapterData(filtered);
    }

    private void updateAdapterData(List<WaterMarkDetail> data) {
        if (data == null || adapter == null) {
            return;
        }
        adapter.setNewData(data);
        // The selection is cleared because positions from the old list do not carry over to the
        // new data.
        adapter.setSelectedPosition(-1);
    }

    /**
     * Personal custom templates appear only under the all filter; for example, a custom template
     * with category "art" shows under filterAll but not under filterArt. An unknown type falls to
     * default and gives an empty list, and a null allDetails also gives an empty list.
     */
    private List<WaterMarkDetail> filterByCategory(int type) {
        List<WaterMarkDetail> filtered = new ArrayList<>();
        if (allDetails == null) {
            return filtered;
        }
        for (WaterMarkDetail detail : allDetails) {
            if (detail.isPersonalCustom() && type != filterAll) {
                continue;
            }
            switch (type) {
                case filterAll:
                    filtered.add(detail);
                    break;
                case filterFunny:
                    if ("funny".equals(detail.getCategory())) {
                        filtered.add(detail);
                    }
                    break;
                case filterArt:
                    if ("art".equals(detail.getCategory())) {
                        filtered.add(detail);
                    }
                    break;
                case filterTravel:
                    if ("travel".equals(detail.getCategory())) {
                        filtered.add(detail);
                    }
                    break;
                case filterSeason:
                    if ("season".equals(detail.getCategory())) {
                        filtered.add(detail);
                    }
                    break;
                default:
                    break;
            }
        }
        return filtered;
    }

    private void reloadWaterMarks() {
        loadWaterMarks();
    }

    private void loadWaterMarks() {
        viewModel.loadWaterMarks();
    }

    private void observeViewModel() {
        // The adapter is created on the first emission and reused after that; later emissions only
        // replace its data.
        viewModel.getWaterMarkDetails().observe(this, new Observer<List<WaterMarkDetail>>() {
            @Override
            public void onChanged(List<WaterMarkDetail> details) {
                if (adapter == null) {
                    adapter = new WaterMarkAdapter(WaterMarkFragment.this);
                    binding.recyclerView.setAdapter(adapter);
                }
                // A null emission leaves allDetails null, and filterByCategory then gives an empty
                // list.
                allDetails = details;
                // This refilters with the category whose button is currently highlighted, so a
                // refresh event keeps the chosen filter.
                List<WaterMarkDetail> filtered = filterByCategory(currentFilter);
                updateAdapterData(filtered);
                // Runs on every emission, so after a refresh the template passed in the arguments
                // is highlighted again. This only marks the position; it does not build a preview
                // or change currentDetail, and if the template is not in the current filter
                // nothing is selected.
                if (getArguments() != null && getArguments().getSerializable("extra_water_mark") != null) {
                    WaterMarkDetail detail = (WaterMarkDetail) getArguments().getSerializable("extra_water_mark");
                    int index = -1;
                    // The index is looked up in the filtered list, which is what the adapter holds.
                    for (int i = 0; i < filtered.size(); i++) {
                        if (filtered.get(i).getId().equals(detail.getId())) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        adapter.setSelectedPosition(index);
                    }
                }
            }
        });
        viewModel.getReportSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                dismissLoading();
                if (success) {
                    // On failure the dialog stays open so the same text can be submitted again.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toaster.showShort(getString(StringRes.submitSuccess));
                } else {
                    Toaster.showShort(getString(StringRes.submitFailed));
                }
            }
        });
        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                dismissLoading();
                Toaster.showShort(message);
            }
        });
    }

    private void requestLocationPermission() {
        // onAllow receives the permission string given here and starts the real runtime request
        // from there.
        PermissionDialog dialog = new PermissionDialog(getActivity(), this);
        dialog.setTitle(getString(StringRes.locationPermissionTitle));
        dialog.setMessage(getString(StringRes.locationPermissionMessage));
        dialog.showForPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void promptLocationService() {
        PermissionDialog dialog = new PermissionDialog(getActivity(), this);
        dialog.setTitle(getString(StringRes.locationServiceTitle));
        dialog.setMessage(getString(StringRes.locationServiceMessage));
        // This custom string is not a platform permission; it lets onAllow tell the
        // location-service prompt apart from the permission prompt.
        dialog.showForPermissions("custom.location.service.enable");
    }

    private void startLocationLookup() {
        // The helper is created once, reused for later lookups and stopped in onDestroy.
        if (locationProvider == null) {
            locationProvider = new LocationHelper(getContext());
        }
        locationProvider.requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                // A null fix is dropped without saving anything or geocoding.
                if (location == null) {
                    return;
                }
                // The fix is kept for the latitude/longitude, altitude and weather rows.
                AppPrefs.saveTempLocation(location.getLatitude(), location.getLongitude());
                AppPrefs.saveTempLocationAltitude(String.valueOf(location.getAltitude()));
                // Reverse geocoding turns the coordinates into the address text and a city code.
                TiandituGeocoder.reverseGeocode(location.getLatitude(), location.getLongitude(), new TiandituGeocoder.ReverseGeocodeCallback() {
                    @Override
                    public void onSuccess2(TiandituGeocoder.AddressResult result) {
                        String formattedAddress = result == null ? null : result.formattedAddress;
                        if (result != null) {
                            AppPrefs.saveTempCityCode(result.cityCode);
                        }
                        // The city code is saved on every successful result, but the address is
                        // filled only while it is still empty, so an address already known is not
                        // overwritten by a later lookup.
                        if (TextUtils.isEmpty(address) && !TextUtils.isEmpty(formattedAddress)) {
                            address = formattedAddress;
                            AppPrefs.saveLastLocationAddress(formattedAddress);
                            AppPrefs.saveTempLocationAddress(formattedAddress);
                            applyLocationToDetail();
                            // This instance is itself subscribed to SavedLocationEvent, so besides
                            // other subscribers the post also reaches onSavedLocationAddress here,
                            // which assigns the same address and applies it again.
                            EventBus.getDefault().post(new SavedLocationEvent(formattedAddress));
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        Log.e(tag, "Tianditu reverse geocode fail:" + error);
                    }
                });
            }

            @Override
            public void onFail(String error) {
                Log.e(tag, "system location fail:" + error);
            }
        });
    }

    /**
     * Pushes the address into the selected detail and refreshes the preview through the same
     * handler that EventBus calls for edit results; with no address or no selection it does
     * nothing.
     */
    private void applyLocationToDetail() {
        if (!TextUtils.isEmpty(address) && currentDetail != null) {
            currentDetail.setEditLocationAddress(address);
            onHandleCompleteWaterMarkEdit(currentDetail);
        }
    }

    /**
     * 保存按钮点击过程
     */
    private void onSaveClicked(View v) {
        saveEdit();
    }

    /**
     * 编辑按钮点击过程
     */
    private void onEditClicked(View v) {
        // The editor opens only for an editable template that is currently selected.
        if (editorCallback != null && (currentDetail != null && currentDetail.isEditable())) {
            editorCallback.showWatermarkEditor(currentDetail);
        }
    }

    /**
     * 点击无操作
     */
    private static void onNoOpClicked(View v) {
    }

    /**
     * 关闭Dialog按钮
     */
    private void onCloseClicked(View v) {
        dismissEditor();
    }

    /**
     * 关闭Dialog
     */
    private void dismissEditor() {
        // With no callback set, the panel cannot be closed from here.
        if (editorCallback != null) {
            editorCallback.hideWaterMarkPanel();
        }
    }

    public void setEditorCallback(EditorCallback callback) {
        this.editorCallback = callback;
    }

    /**
     * 拦截返回键，关闭编辑面板
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key is consumed and closes the panel; every other key is left to the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissEditor();
            return true;
        }
        return false;
    }

    public void onStart() {
        super.onStart();
    }

    /**
     * 保存编辑后的水印
     */
    private void saveEdit() {
        // Nothing is posted without a selection, or when the current pick was already saved.
        if (currentDetail != null && needsSave) {
            // The address is stamped even when it is null or empty.
            currentDetail.setEditLocationAddress(address);
            // An existing edit timestamp is kept; only a value of 0 or below is replaced with the
            // current time.
            if (currentDetail.getEditTs() <= 0) {
                currentDetail.setEditTs(System.currentTimeMillis());
            }
            // The flag goes into both the detail and the event so the receiver can tell which host
            // screen it came from.
            currentDetail.setFlag(flag);
            EventBus.getDefault().post(new WaterMarkEditEvent(flag, currentDetail));
            needsSave = false;
        }
        // The panel closes whether or not an event was posted.
        dismissEditor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleCompleteWaterMarkEdit(WaterMarkDetail event) {
        currentDetail = event;
        WatermarkUtils.updateViewFromDetail(previewView, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleRefreshWaterMarkList(RefreshWaterMarkListEvent event) {
        // The observer refilters the reloaded list with currentFilter, so the chosen category
        // survives the refresh.
        loadWaterMarks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationServiceEnabled(LocationServiceEnabledEvent event) {
        // The lookup starts only if the service is actually on when the event arrives.
        if (LocationSettingsUtils.isLocationEnabled(getContext())) {
            startLocationLookup();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(SavedLocationEvent event) {
        // Unlike the geocoding path, a non-empty address here replaces any address already held.
        if (!TextUtils.isEmpty(event.getAddress())) {
            address = event.getAddress();
            applyLocationToDetail();
        }
    }

    @Override
    public void onItemEditClick(WaterMarkDetail detail, int position) {
        // This sets currentDetail without touching needsSave or the preview frame. The editor
        // gets the known address, as the preview shows it.
        currentDetail = detail;
        // An empty address leaves the detail's own address as it is.
        if (!TextUtils.isEmpty(address)) {
            detail.setEditLocationAddress(address);
        }
        if (editorCallback != null) {
            editorCallback.showWatermarkEditor(detail);
        }
    }

    /**
     * 底部模版选中切换点击
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == binding.buttonThird) {
            selectCategory(filterAll);// 全部
        } else if (v == binding.buttonSecond) {
            selectCategory(filterFunny);// 有趣
        } else if (v == binding.buttonFirst) {
            selectCategory(filterArt);// 艺术
        } else if (v == binding.buttonSixth) {
            selectCategory(filterTravel);// 旅游
        } else if (v == binding.buttonFifth) {
            selectCategory(filterSeason);// 时节
        }
    }

    @Override
    public void onAllow(String... permissions) {
        if (permissions != null) {
            if (permissions.length > 0) {
                // Any of the three location permissions leads to a request for the whole set from
                // PermissionUtils.getLocationPermissions.
                if (permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                    || permissions[0].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    XXPermissions.with(this).permission(PermissionUtils.getLocationPermissions()).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant returns without starting a lookup.
                            if (!all) {
                                return;
                            }
                            // The lookup starts only when this check returns true; otherwise it
                            // can still start later from onLocationServiceEnabled.
                            if (LocationSettingsUtils.isLocationEnabledOrPrompt(getContext(), 7291)) {
                                startLocationLookup();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A denial that can still be asked again is left as is; a permanent
                            // one opens the system permission page, and on return the service is
                            // checked and prompted again if it is off.
                            if (!never) {
                                return;
                            }
                            XXPermissions.startPermissionActivity(getActivity(), permissions, new OnPermissionPageCallback() {
                                @Override
                                public void onGranted() {
                                    if (LocationSettingsUtils.isLocationEnabled(getContext())) {
                                        startLocationLookup();
                                    } else {
                                        promptLocationService();
                                    }
                                }
                            });
                        }
                    });
                } else if (permissions[0].equals("custom.location.service.enable")) {
                    // Reached from the location-service prompt; the same check and request code
                    // are used as in the permission path.
                    if (LocationSettingsUtils.isLocationEnabledOrPrompt(getContext(), 7291)) {
                        startLocationLookup();
                    }
                } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Storage permissions are requested as the set from
                    // PermissionUtils.getStoragePermissions, and only a full grant goes on.
                    XXPermissions.with(this).permission(PermissionUtils.getStoragePermissions()).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                return;
                            }
                            onStorageGranted();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial opens the system permission page, with no
                            // callback on return.
                            if (never) {
                                XXPermissions.startPermissionActivity(getContext(), permissions);
                            }
                        }
                    });
                }
            }
        }
    }

    private void onStorageGranted() {
    }

    @Override
    public void onDeny(String... permissions) {
    }

    public void setSortType(int type) {
        sortType = type;
    }

    /**
     * Read by the level gate in onItemClick.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Read by the duplicate check in onItemClick and copied into the detail by saveEdit.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Implemented by the host: showWatermarkEditor opens the editor for a detail, and
     * hideWaterMarkPanel closes this panel on save, close or back.
     */
    public interface EditorCallback {

        void showWatermarkEditor(WaterMarkDetail detail);

        void hideWaterMarkPanel();
    }
}
