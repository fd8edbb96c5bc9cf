/*
 * Dialog base that adds a fragment-scoped ViewModel, created in beforeCreateView so it exists
 * before getViewBinding and initial() run.
 */
package com.wl.engine.powerful.camerax.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

public abstract class BaseVmDialogFragment<VB extends ViewBinding, VM extends ViewModel> extends BaseDialogFragment<VB> {
    protected VM viewModel;

    protected abstract Class<VM> getViewModelClass();

    @Override
    protected void beforeCreateView() {
        super.beforeCreateView();
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
    }
}
