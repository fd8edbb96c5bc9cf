/*
 * Lists watermarks from WaterMarkViewModel in a two-column grid and handles item taps and the more
 * button. Tapping an item reports it, passes the login/VIP gate, remembers the item in
 * selectedDetail and shows a permission dialog keyed "perm_use_watermark"; onAllow then opens
 * TakePictureActivity with that item, or the VIP center for non-VIP users. The more button opens a
 * reused popup whose action opens a two-field form. Confirming posts a loading event and asks the
 * view model to report the item. The result and error LiveData hide the loading, show a toast and,
 * on success, close the form.
 */
package app.ui.fragments;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.RecyclerBinding;
import app.dialog.CategoryPickerDialog;
import app.dialog.PermissionDialog;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringRes;
import app.viewmodel.WaterMarkViewModel;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.WaterMarkAdapter;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.BaseVmFragment;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.modules.activity.LoginActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.EventReporter;

import event.LoadingEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import decoration.GridSpaceDecoration;

public class WatermarkFragment extends BaseVmFragment<RecyclerBinding, WaterMarkViewModel> implements WaterMarkAdapter.OnItemActionListener {

    private WaterMarkAdapter adapter;
    /**
     * Created on first use and then reused for every item.
     */
    private PopupWindow popupWindow;
    /**
     * Item waiting for the permission dialog's answer; cleared on deny and left set after allow.
     */
    private WaterMarkDetail selectedDetail;
    /**
     * Latest form only; the result observer closes it on success.
     */
    private CategoryPickerDialog inputDialog;

    /**
     * Must match the key passed to showForPermissions so onAllow recognizes this dialog's answer.
     */
    private final String permWatermarkKey = "perm_use_watermark";

    private boolean isVipUser() {
        return AppStatus.getVipLevel() == 1;
    }

    /**
     * Login goes first only when getLoginFirstIfNeed() is 1, otherwise VIP does; at most one
     * blocking screen opens, and true means nothing blocked.
     */
    private boolean checkLoginAndVip() {
        boolean needsLogin = AppStatus.isSmsLogin();
        boolean vip = isVipUser();
        if (AppConfig.getConfig().getLoginFirstIfNeed() == 1) {
            if (needsLogin) {
                LoginActivity.launch(getContext());
                return false;
            }
            if (!vip) {
                VipCenterActivity.start(getContext());
                return false;
            }
            return true;
        }
        if (!vip) {
            VipCenterActivity.start(getContext());
            return false;
        }
        if (needsLogin) {
            LoginActivity.launch(getContext());
            return false;
        }
        return true;
    }

    private void postHideLoadingEvent() {
        // Paired with postShowLoadingEvent; both report observers call it, so loading clears on
        // error and on every result.
        EventBus.getDefault().post(new LoadingEvent(false));
    }

    private void submitWatermark(String id, String name, String color) {
        // Loading is shown before the request and is cleared only by the result or error observer.
        postShowLoadingEvent();
        ((WaterMarkViewModel) viewModel).reportWatermark(id, name, color);
    }

    private void loadWatermarkList() {
        ((WaterMarkViewModel) viewModel).loadWatermarks();
    }

    private void setupRecycler() {
        adapter = new WaterMarkAdapter(this);
        // Two columns; the decoration below gets the same span count so its spacing fits the grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        // 8dp converted to pixels and used as the gap between cells.
        int spacing = DensityUtil.dpToPxByXdpi(getContext(), 8);
        binding.recyclerView.addItemDecoration(new GridSpaceDecoration(2, spacing, false));
    }

    private void onPopupActionClick(WaterMarkDetail detail, View v) {
        // The popup closes before the form opens so it does not stay over the dialog.
        popupWindow.dismiss();
        showInputDialog(detail);
    }

    private void observeViewModel() {
        ((WaterMarkViewModel) viewModel).getWatermarkDetails().observe(this, new Observer<List<WaterMarkDetail>>() {
            // Each emitted list replaces the adapter's data as a whole.
            @Override
            public void onChanged(List<WaterMarkDetail> list) {
                ((WaterMarkAdapter) WatermarkFragment.this.adapter).setNewData(list);
            }
        });
        ((WaterMarkViewModel) viewModel).getReportError().observe(this, new Observer<String>() {
            // An error only shows its message; the form stays open for another try.
            @Override
            public void onChanged(String errorMsg) {
                WatermarkFragment.this.postHideLoadingEvent();
                Toaster.showShort(errorMsg);
            }
        });
        ((WaterMarkViewModel) viewModel).getReportResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                WatermarkFragment.this.postHideLoadingEvent();
                // Success closes the form if it is still showing; failure keeps it open and shows
                // a generic message.
                if (success) {
                    if (WatermarkFragment.this.inputDialog != null && WatermarkFragment.this.inputDialog.isShowing()) {
                        WatermarkFragment.this.inputDialog.dismiss();
                    }
                    Toaster.showShort(WatermarkFragment.this.getString(StringRes.submitSuccess));
                    return;
                }
                Toaster.showShort(WatermarkFragment.this.getString(StringRes.submitFailed));
            }
        });
    }

    private void postShowLoadingEvent() {
        EventBus.getDefault().post(new LoadingEvent(true));
    }

    private void showPopupMenu(View anchor, WaterMarkDetail detail) {
        // Built once with wrap-content size (-2), a transparent background so the layout draws its
        // own, and outside touches allowed to dismiss it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.watermarkPopup, null);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(-2);
            popupWindow.setHeight(-2);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
        }
        // The popup is reused, so its action is bound to the item it is opened for each time.
        ((TextView) popupWindow.getContentView().findViewById(ResourceIds.popupAction)).setOnClickListener(view -> onPopupActionClick(detail,view));
        // Offset by the anchor's left padding and lifted by its bottom padding so the popup lines
        // up with the anchor's content.
        popupWindow.showAsDropDown(anchor, anchor.getPaddingLeft(), -anchor.getPaddingBottom());
    }

    private void showConfirmDialog() {
        // showForPermissions gets the same watermark key that onAllow checks for.
        PermissionDialog dialog = new PermissionDialog(getActivity(), this);
        dialog.setTitle(getString(StringRes.permTipTitle));
        dialog.setMessage(getString(StringRes.permTipMessage));
        dialog.showForPermissions(permWatermarkKey);
    }

    private void showInputDialog(WaterMarkDetail detail) {
        // A new form is built each time and bound to this item's id; inputDialog points to the
        // latest one.
        inputDialog = new CategoryPickerDialog(getContext(), new CategoryPickerDialog.PickerListener() {
            @Override
            public void onConfirm(String name, String mobile) {
                // The second form field is sent as the color argument of the report.
                WatermarkFragment.this.submitWatermark(detail.getId(), name, mobile);
            }

            @Override
            public void onCancel() {
                WatermarkFragment.this.inputDialog.dismiss();
            }
        });
        inputDialog.show();
    }

    @Override
    protected RecyclerBinding getViewBinding() {
        return RecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class getViewModelClass() {
        return WaterMarkViewModel.class;
    }

    @Override
    protected void initial() {
        setupRecycler();
        observeViewModel();
        loadWatermarkList();
    }

    @Override
    public void onItemClick(WaterMarkDetail detail, int position) {
        // Reported as VIP only at vip level 1.
        boolean isVip = true;
        if (AppStatus.getVipLevel() != 1)  isVip = false;
        EventReporter.reportWaterMarkClick(isVip);
        // Only a user who passes the gate gets the item stored and the dialog shown; otherwise
        // selectedDetail keeps its earlier value.
        if (checkLoginAndVip()) {
            selectedDetail = detail;
            showConfirmDialog();
        }
    }

    @Override
    public void onItemEditClick(WaterMarkDetail detail, int position) {
    }

    @Override
    public void onItemMoreClick(View v, WaterMarkDetail detail, int position) {
        showPopupMenu(v, detail);
    }

    @Override
    public void onAllow(String... permData) {
        super.onAllow(permData);
        // The VIP check runs before the key check, so any allowed answer from a non-VIP user opens
        // the VIP center.
        if (AppStatus.getVipLevel() != 1) {
            VipCenterActivity.start(getContext());
        } else if (permData != null && permData.length == 1 && permWatermarkKey.equals(permData[0])) {
            // Null when no item was chosen or after a deny cleared it; then nothing opens.
            if (selectedDetail != null) {
                TakePictureActivity.startWithDetail(getContext(), selectedDetail);
            }
        }
    }

    @Override
    public void onDeny(String... permData) {
        super.onDeny(permData);
        // Forgets the item so a later allow cannot open it.
        selectedDetail = null;
    }
}
