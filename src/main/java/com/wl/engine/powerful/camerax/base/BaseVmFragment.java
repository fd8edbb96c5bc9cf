/*
 * Fragment base that creates a fragment-scoped ViewModel in beforeCreateView, ahead of the
 * binding. It answers permission-dialog choices with a request or a rationale.
 */
package com.wl.engine.powerful.camerax.base;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import app.dialog.PermissionUtils;

public abstract class BaseVmFragment<VB extends ViewBinding, VM extends ViewModel> extends BaseFragment<VB> {
    protected VM viewModel;

    protected abstract Class<VM> getViewModelClass();

    @Override
    protected void beforeCreateView() {
        super.beforeCreateView();
        // Scoped to this fragment, so the same model instance is kept across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
    }

    /**
     * Handled the same way as in BaseFragment, here through the imported app.dialog
     * PermissionUtils.
     */
    @Override
    public void onAllow(@Nullable String... permissions) {
        PermissionUtils.requestPermissions(this, permissions);
    }

    @Override
    public void onDeny(@Nullable String... permissions) {
        PermissionUtils.showPermissionRationale(this, permissions);
    }
}
