/*
 * Base for full-screen dialog fragments whose content comes from a ViewBinding supplied by the
 * subclass. onCreateView runs the beforeCreateView hook, then takes the binding and returns its
 * root. onViewCreated sets up ImmersionBar and then calls initial(), so subclasses can use the
 * binding there. onStart stretches the dialog window to full width and to the display height
 * reported by the activity. show and hide drive the underlying Dialog and record showState, while
 * a LoadingView is created lazily on demand and dismissed in onDestroy.
 */
package com.wl.engine.powerful.camerax.base;

import loading.DefaultLoadingView;
import loading.LoadingView;

import app.res.DialogStyles;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {

    //data binding
    protected VB binding;
    //show state
    protected boolean showState;

    protected LoadingView loadingView;

    /**
     * Creates the fragment reflectively through its public no-argument constructor and returns
     * null, rather than throwing, when instantiation fails.
     */
    public static <T extends Fragment> T newInstance(Class<T> clzz){
        return newInstance(clzz,null);
    }

    public static <T extends Fragment> T newInstance(Class<T> clzz, Bundle args){
        try {
            T instance = clzz.newInstance();
            // Arguments are attached only when given, so a null args leaves the fragment without a
            // Bundle.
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
        // The binding is requested after beforeCreateView, so subclass hooks such as the
        // view-model setup in BaseVmDialogFragment run before it exists.
        binding = getViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getDialog()!=null&& getDialog().getWindow()!=null){
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
            View view = window.findViewById(R.id.design_bottom_sheet);
            if (view != null) {
                view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // setStyle only affects a dialog that is created after the call, which is why it is made
        // in onCreate.
        setStyle(STYLE_NORMAL, DialogStyles.FULL_SCREEN);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity()!=null&&getDialog()!=null&&getDialog().getWindow()!=null){
            DisplayMetrics dm=new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率
            // Width fills the parent while height is the raw display height in pixels, for example
            // 2340 on a 1080x2340 display.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,dm.heightPixels);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).init();
        initial();
    }

    //hide and show method;

    public void show(){
        Dialog dialog=getDialog();
        if (dialog!=null){
            dialog.show();
            // showState is changed only here and in hide(), so it reflects calls made through
            // these two methods and not shows done by the framework.
            showState=true;
        }
    }

    public void hide(){
        Dialog dialog=getDialog();
        if (dialog!=null){
            dialog.hide();
            showState=false;
        }
    }

    public boolean isShowing() {
         Dialog dialog=getDialog();
         // Returns true only when the dialog exists, is visible, and was last shown through
         // show(). A dialog made visible any other way reports false until show() is called.
         return dialog!=null&&dialog.isShowing()&&showState;
    }

    protected int getWindowHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    protected abstract void initial();

    protected void beforeCreateView(){}

    protected abstract VB getViewBinding();

    /**
     * Built on the first call and reused after that. Returns null while the fragment has no
     * activity.
     */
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
            loadingView.dismiss(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading view that is still open when the fragment is destroyed; nothing
        // happens if none was ever created.
        dismissLoading();
    }
}
