/*
 * Base for bottom-sheet dialog fragments that open at a fixed share of the screen height and stay
 * expanded. Content comes from a subclass ViewBinding, which is created after beforeCreateView.
 * onViewCreated attaches a BottomSheetBehavior callback that pushes the sheet back to expanded
 * whenever it becomes hidden or collapsed, then calls initial(). onStart sizes the
 * design_bottom_sheet container and expands it. The show state is read from the Dialog itself.
 */
package com.wl.engine.powerful.camerax.base;

import loading.DefaultLoadingView;
import loading.LoadingView;

import app.res.DialogStyles;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseSheetDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {

    //data binding
    protected VB binding;
    //show state
    protected boolean isShowing;

    protected LoadingView loadingView;

    public static <T extends Fragment> T newInstance(Class<T> clzz){
        return newInstance(clzz,null);
    }

    /**
     * Returns null instead of throwing when reflective instantiation fails; args are attached only
     * when they are non-null.
     */
    public static <T extends Fragment> T newInstance(Class<T> clzz,Bundle args){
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
        // Applies the BOTTOM_SHEET style in onCreate, before the dialog is created from it.
        setStyle(STYLE_NORMAL, DialogStyles.BOTTOM_SHEET);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Precondition: by onStart the dialog exists and its window holds the Material
        // design_bottom_sheet container as a FrameLayout.
        FrameLayout sheetContainer = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
        sheetContainer.setBackground(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams params = sheetContainer.getLayoutParams();
        // Height is the display height scaled by the subclass percentage. For a 2000 px screen and
        // 0.6, the sheet is 1200 px tall.
        params.height= (int) (getWindowHeight()*getDialogScreenPercent());
        sheetContainer.setLayoutParams(params);
        // Setting the state to expanded right after sizing makes the sheet open at its full set
        // height instead of its peek height.
        BottomSheetBehavior behavior= BottomSheetBehavior.from(sheetContainer);
        enableFullScreen();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Behavior of the sheet's parent view. It is assigned in onViewCreated and used by the state
     * callback.
     */
    protected BottomSheetBehavior behavior;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding root is placed inside the sheet container, so its parent is the view that
        // carries the BottomSheetBehavior.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback(){
          @Override
          public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // keep the sheet expanded whenever it gets hidden or collapsed
            if (newState == BottomSheetBehavior.STATE_HIDDEN||newState==BottomSheetBehavior.STATE_COLLAPSED) {
                enableHidden();
                // Because of this, dragging the sheet down snaps it back instead of closing it
                // through the sheet gesture.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
          }
          @Override
          public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
        });
        initial();
    }
    //hide and show method;

    public void show(){
        Dialog dialog=getDialog();
        if (dialog!=null){
            dialog.show();
        }
    }

    public void hide(){
        Dialog dialog=getDialog();
        if (dialog!=null){
            dialog.hide();
        }
    }

    public boolean isShowing() {
        Dialog dialog=getDialog();
        if (dialog!=null){
            // Unlike BaseDialogFragment, no separate flag is consulted here; visibility comes from
            // the Dialog alone.
            return dialog.isShowing();
        }
        return false;
    }

    protected int getWindowHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Fraction of the window height used as the sheet height, for example 0.5 for half the screen.
     * Values above 1 make the sheet taller than the display.
     */
    protected abstract float getDialogScreenPercent();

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
            loadingView.dismiss(false);
    }

    /**
     * These hooks can be overridden by subclasses. onStart and the state callback call them, and
     * the base versions return false.
     */
    protected boolean enableFullScreen() {return false;}

    protected boolean enableHidden() {return false;}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading view still open when the fragment is destroyed.
        dismissLoading();
    }


}
