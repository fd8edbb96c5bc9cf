/*
 * The account ("mine") screen fragment. It shows the user's avatar, name, ID and VIP state from
 * AccountViewModel, and builds a menu list with agreement, login and delete-account entries.
 * initial wires everything up in order: it registers LiveData observers, triggers a user fetch,
 * builds the menu, binds clicks, hides or shows rows by force-pay mode and the help-config flag,
 * and subscribes to EventBus. Account deletion runs through the countdown dialog, then
 * destroyAccount, then the destroy-result observer, which either exits the process after three
 * seconds or shows a failure toast. One Handler serves both the delayed exit and the delayed
 * refresh; onDestroy clears and nulls it.
 */
package mine;

import app.binding.CircleProfileBinding;
import app.dialog.ConfirmDialog;
import app.dialog.ConfirmDialogHelper;
import app.dialog.CountdownConfirmDialog;
import app.dialog.PermissionDialog;
import app.dialog.QrCodeDialog;
import app.res.DrawableRes;
import app.res.ResourceIds;
import app.res.StringRes;
import app.viewmodel.AccountViewModel;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.MineAdapter;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseVmFragment;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.MineItem;
import com.wl.engine.powerful.camerax.modules.activity.MyWaterMarkActivity;
import com.wl.engine.powerful.camerax.modules.activity.SettingActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.MediaSaveUtils;
import com.wl.engine.powerful.camerax.utils.ActivityStackUtils;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.DeviceInfo;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.DateFormatUtil;
import com.wl.engine.powerful.camerax.utils.EventReporter;

import style.DialogStyles;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.LoginSuccessEvent;
import event.RefreshUserInfoEvent;

import decoration.DividerDecoration;

public class MineFragment extends BaseVmFragment<CircleProfileBinding, AccountViewModel>
        implements View.OnClickListener, OnItemClickListener, QrCodeDialog.QrCodeListener {

    /**
     * Created lazily on the first setupMenu call and reused by every later rebuild.
     */
    private MineAdapter adapter;
    /**
     * Shared by the delayed exit and delayed refresh; set to null in onDestroy, after which
     * onRefreshUserInfo posts nothing.
     */
    private Handler handler = new Handler();
    /**
     * Built once on the first delete request and reused, so repeated requests show the same dialog
     * instance.
     */
    private ConfirmDialog confirmDialog;

    /**
     * All activities are finished before the process is killed, so nothing is left to restore the
     * UI stack.
     */
    private void exitApp() {
        ActivityStackUtils.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void reload() {
        refreshData();
    }

    /**
     * A toast is shown only when every requested permission is granted. A permanent denial opens
     * the permission settings page instead, since the system dialog can no longer be shown.
     */
    private void requestStoragePermission() {
        XXPermissions.with(this).permission(PermissionUtils.getStoragePermissions())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        Toaster.showShort(getString(StringRes.permission_granted));
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        }
                    }
                });
    }

    /**
     * Rebuilds the menu from scratch on each call. The login entry is present only while AppPrefs
     * reports logged in, so positions shift, and onItemClick therefore matches entries by their
     * text.
     */
    private void setupMenu() {
        if (adapter == null) {
            adapter = new MineAdapter();
        }
        adapter.getData().clear();
        adapter.addData(new MineItem(DrawableRes.ic_user_protocol, getString(StringRes.user_protocol)));
        adapter.addData(new MineItem(DrawableRes.ic_privacy_policy, getString(StringRes.privacy_policy)));
        if (AppPrefs.isLoggedIn()) {
            adapter.addData(new MineItem(DrawableRes.ic_login_item, getString(StringRes.login_item)));
        }
        adapter.addData(new MineItem(DrawableRes.ic_delete_account, getString(StringRes.delete_account)));
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerDecoration("#ffececec"));
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindClicks() {
        binding.imageFirst.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.textFirst.setOnClickListener(this);
        binding.textSecond.setOnClickListener(this);
        binding.rowSecond.setOnClickListener(this);
    }

    private void observeViewModel() {
        viewModel.getUserInfo().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                // Errors while loading the header image fall back to the default avatar drawable.
                Glide.with(getContext()).load(userBean.getHeader()).error(DrawableRes.default_avatar).into(binding.avatar);
                binding.textThird.setText(userBean.getName());
                // The ID must parse as a long, or parseLong throws. %05d pads to at least five
                // digits, e.g. "42" becomes "ID:00042", and "1234567" stays "ID:1234567".
                binding.textFourth.setText("ID:" + String.format("%05d", Long.valueOf(Long.parseLong(userBean.getId()))));
                if (userBean.getIsVip() == 1) {
                    binding.imageFourth.setImageResource(DrawableRes.ic_vip);
                    // The expire value is divided by 1000 and passed as a string, e.g. 5000
                    // becomes "5", before formatting with the yyyy-MM-dd HH:mm pattern.
                    binding.textSixth.setText(getString(StringRes.vip_expire_time,
                            DateFormatUtil.formatTimestamp(userBean.getEtm() / 1000 + "", "yyyy-MM-dd HH:mm")));
                } else {
                    binding.imageFourth.setImageResource(DrawableRes.ic_not_vip);
                    binding.textSixth.setText(getString(StringRes.not_vip));
                }
            }
        });

        viewModel.getDestroyResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // true means deletion succeeded: the loading indicator stays up until the delayed
                // exit; false dismisses it right away and shows the failure toast.
                if (s) {
                    AgreementLinks.initSdks();
                    // exit the app after a short delay
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            exitApp();
                        }
                    }, 3000);
                } else {
                    dismissLoading();
                    Toaster.showShort(getString(StringRes.delete_account_failed));
                }
            }
        });
    }

    private void refreshData() {
        viewModel.fetchUserInfo();
    }

    /**
     * 显示二次确认弹框【确认注销】
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            // onConfirm only starts the request; the outcome arrives later through the
            // getDestroyResult observer set up in observeViewModel.
            confirmDialog = new CountdownConfirmDialog(getActivity(), new CountdownConfirmDialog.ConfirmDialogListener() {
                // 确定 (enabled after the countdown) deletes the account; 取消 only closes.
                @Override
                public void onConfirm() {
                    showLoading();
                    viewModel.destroyAccount();
                }

                @Override
                public void onCancel() {
                    ConfirmDialogHelper.showConfirm(this);
                }
            });
        }
        // Guards against calling show on a dialog that is already visible when delete is tapped
        // again.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    private void showShareDialog() {
        // A fresh dialog is built on each tap, with this fragment as listener, so saving arrives
        // in onSave.
        QrCodeDialog dialog = new QrCodeDialog(getContext(), this);
        dialog.show();
    }

    @Override
    protected CircleProfileBinding getViewBinding() {
        return CircleProfileBinding.inflate(getLayoutInflater());
    }

    protected void showStoragePermissionTip() {
        // This fragment is the dialog's listener, so the user's choice comes back through onAllow.
        PermissionDialog dialog = new PermissionDialog(getActivity(), this);
        dialog.setTitle(getString(StringRes.storage_permission_title));
        dialog.setSubMessage(getString(StringRes.storage_permission_message));
        dialog.showForPermissions(DialogStyles.STORAGE);
    }

    @Override
    protected Class getViewModelClass() {
        return AccountViewModel.class;
    }

    @Override
    protected void initial() {
        // Observers are registered before reload so that the fetch result started by reload is
        // delivered to them.
        observeViewModel();

        reload();

        setupMenu();

        binding.textFifth.setText(getString(StringRes.version_name, DeviceInfo.getAppVersionName()));

        bindClicks();

        // In force-pay mode the VIP, contact and header rows are hidden; otherwise they are shown
        // explicitly, so the view state does not depend on the layout defaults.
        if (AppStatus.isForcePayMode()) {
            UIUtils.hideViews(binding.rowFirst, binding.rowThird, binding.textFirst, binding.textSecond, binding.headerLayout);
        } else {
            UIUtils.showViews(binding.rowFirst, binding.rowThird, binding.textFirst, binding.textSecond, binding.headerLayout);
        }

        // Only a config value of exactly 1 shows rowSecond; any other value hides it.
        if (AppConfig.getConfig().getShowCustomerHelp() == 1) {
            UIUtils.showViews(binding.rowSecond);
        } else {
            UIUtils.hideViews(binding.rowSecond);
        }

        // Checked first because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSave(Bitmap bitmap) {
        // Permission is checked before the bitmap, so a missing permission shows the tip even
        // while the image is still loading.
        if (!isStoragePermGranted()) {
            showStoragePermissionTip();
            return;
        }
        if (bitmap == null) {
            Toaster.showShort("图片加载中，请稍等");
            return;
        }
        // Only the album save result decides which toast is shown.
        if (MediaSaveUtils.saveBitmapToAlbum(getContext(), bitmap)) {
            Toaster.showShort("保存二维码成功");
        } else {
            Toaster.showShort("保存失败");
        }
    }

    @Override
    public void onAllow(String... perms) {
        super.onAllow(perms);
        // Acts only when exactly two permissions come back and either of them is
        // WRITE_EXTERNAL_STORAGE; it then makes the real runtime request.
        if (perms != null && perms.length == 2) {
            if (perms[0].equalsIgnoreCase(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) || perms[1].equalsIgnoreCase(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestStoragePermission();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        // The view ID decides the target; an unmatched ID does nothing.
        int id = v.getId();
        if (id == ResourceIds.circleProfileImageFirst) {
            SettingActivity.start(getContext());
        } else if (id == ResourceIds.circleProfileTextFirst) {
            EventReporter.reportVipClick();
            VipCenterActivity.start(getContext());
        } else if (id == ResourceIds.circleProfileTextSecond) {
            EventReporter.reportContactClick();
            AgreementLinks.openContactService(getActivity());
        } else if (id == ResourceIds.circleProfileRowSecond) {
            EventReporter.reportWatermarkClick();
            BaseActivity.launch(getContext(), MyWaterMarkActivity.class);
        } else if (id == ResourceIds.circleProfileHeaderLayout) {
            showShareDialog();
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded register in initial.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Drops every pending delayed exit or refresh, then nulls the handler so
            // onRefreshUserInfo skips posting after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is refetched each time the fragment becomes visible again; nothing happens when it
        // is hidden.
        if (!hidden) {
            refreshData();
        }
        if (!isHidden()) {
            EventReporter.reportPageShow();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field adapter, not the parameter; the entry is identified by its text,
        // which is compared with the same string resources setupMenu used.
        String desc = this.adapter.getItem(position).getDesc();
        if (getString(StringRes.user_protocol).equals(desc)) {
            AgreementLinks.openUserProtocol(getActivity());
        } else if (getString(StringRes.privacy_policy).equals(desc)) {
            AgreementLinks.openPrivacyPolicy(getActivity());
        } else if (getString(StringRes.login_item).equals(desc)) {
            // The menu is rebuilt before the logged-in flag is set, so this rebuild still reads
            // the earlier flag value.
            setupMenu();
            AppPrefs.setLoggedIn();
        } else if (getString(StringRes.delete_account).equals(desc)) {
            showConfirmDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(RefreshUserInfoEvent event) {
        // Fetches now and once more after AppStatus.getFreeTime2() milliseconds. The second fetch
        // is skipped once the handler has been nulled in onDestroy.
        refreshData();
        // refresh once more after a delay
        int delay = AppStatus.getFreeTime2();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData();
                }
            }, delay);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches user info on every resume, in addition to the fetch done from initial.
        refreshData();
        if (!isHidden()) {
            EventReporter.reportPageShow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLogin(LoginSuccessEvent event) {
        // The menu is rebuilt only when already marked logged in, which makes the login entry
        // appear.
        if (AppPrefs.isLoggedIn()) {
            setupMenu();
        }
    }

}
