/*
 * Activity base that adds a ViewModel on top of BaseActivity's binding setup, scoped to the
 * activity and of the class the subclass names. It answers permission-dialog choices by requesting
 * the permissions or showing a rationale.
 */
package com.wl.engine.powerful.camerax.base;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import app.dialog.PermissionUtils;

public abstract class BaseVmActivity<B extends ViewBinding, VM extends ViewModel> extends BaseActivity<B> {
    /**
     * viewModel object
     */
    protected VM viewModel;

    private void initialViewModel() {
        // ViewModelProviders.of(this) scopes the model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
    }
  
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // The model is created after the parent's own pre-content work, so it is ready whenever
        // BaseActivity invokes this hook.
        initialViewModel();
    }


    protected abstract Class<VM> getViewModelClass();

    @Override
    protected abstract B getViewBing();


    @Override
    public void onAllow(@Nullable String... permissions) {
        PermissionUtils.requestPermissions(this, permissions);
    }

    @Override
    public void onDeny(@Nullable String... permissions) {
        PermissionUtils.showPermissionRationale(this, permissions);
    }
}
