/*
 * Base for plain fragments built on a ViewBinding supplied by the subclass, following the same
 * create order as the dialog bases: beforeCreateView, then getViewBinding, then initial() once the
 * view exists. It also acts as the PermissionDialog listener, turning allow into a permission
 * request and deny into a rationale. On top of that it offers a storage-permission check and a
 * prompt for it.
 */
package com.wl.engine.powerful.camerax.base;

import loading.DefaultLoadingView;
import loading.LoadingView;

import app.res.StringRes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.utils.PermissionUtils;

import app.dialog.PermissionDialog;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements PermissionDialog.PermissionListener{

    /**
     * Holds the simple class name of the concrete subclass, resolved at runtime.
     */
    protected final String TAG = getClass().getSimpleName();
    //data binding
    protected VB binding;
    //loading view
    protected LoadingView loadingView;

    public static <T extends Fragment> T newInstance(Class<T> clzz){
        return newInstance(clzz,null);
    }

    public static <T extends Fragment> T newInstance(Class<T> clzz, Bundle args){
        try {
            T instance = clzz.newInstance();
            if (args!=null)
                instance.setArguments(args);
            return instance;
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        beforeCreateView();
        // Hooks in beforeCreateView run before the binding is created.
        binding = getViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initial();
    }

    protected abstract void initial();

    protected void beforeCreateView(){}

    protected abstract VB getViewBinding();

    protected LoadingView getLoadingView(){
        if (loadingView==null&&getActivity()!=null)
            loadingView=new DefaultLoadingView(getActivity());
        return loadingView;
    }

    protected void showLoading(){
        if (loadingView ==null)
            loadingView = getLoadingView();
        if (loadingView !=null)
            loadingView.show();
    }

    protected void dismissLoading(){
        if (loadingView !=null)
            loadingView.dismiss(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    protected boolean isStoragePermGranted() {
        // Uses the PermissionUtils class from the project's utils package. The dialog package's
        // class of the same name is written fully qualified below to avoid the import clash.
        return PermissionUtils.hasStoragePermission();
    }


    /**
     * PermissionDialog callbacks: allowing requests the listed permissions from this fragment, and
     * denying shows the rationale for them.
     */
    @Override
    public void onAllow(@Nullable String... strings) {
        app.dialog.PermissionUtils.requestPermissions(this, strings);
    }

    @Override
    public void onDeny(@Nullable String... strings) {
        app.dialog.PermissionUtils.showPermissionRationale(this, strings);
    }


    protected void showStoragePermTip() {
        // The fragment registers itself as the listener, so the dialog's allow and deny choices
        // come back through onAllow and onDeny.
        PermissionDialog permissionDialog = new PermissionDialog(getActivity(), this);
        permissionDialog.setTitle(getString(StringRes.STORAGE_PERM_TITLE));
        permissionDialog.setSubMessage(getString(StringRes.STORAGE_PERM_MESSAGE));
        permissionDialog.show();
    }

}
