/*
 * Bottom-sheet base that creates a fragment-scoped ViewModel of the subclass's class in
 * beforeCreateView, so it is ready before the binding and initial().
 */
package com.wl.engine.powerful.camerax.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

public abstract class BaseVmSheetDialogFragment<VB extends ViewBinding, VM extends ViewModel> extends BaseSheetDialogFragment<VB> {
    protected VM viewModel;

    protected abstract Class<VM> getViewModelClass();

    @Override
    protected void beforeCreateView() {
        super.beforeCreateView();
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
    }
}
