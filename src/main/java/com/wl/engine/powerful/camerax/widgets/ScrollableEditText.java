/*
 * EditText that scrolls its own text inside a scrolling parent. While it can scroll and has not
 * hit its top or bottom, it asks the parent not to intercept touches. Once an edge is reached, the
 * rest of that gesture is cancelled for it and the parent may take over, until the next
 * ACTION_DOWN resets the flag.
 */
package com.wl.engine.powerful.camerax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ScrollableEditText extends EditText {
    private boolean scrollable;
    private boolean scrollEdgeReached = false;
    private int maxScrollY;

    public ScrollableEditText(Context context) {
        super(context);
        initView();
    }

    public ScrollableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScrollableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) scrollEdgeReached = false;
        // Turns the remaining events of the gesture into cancels for this view.
        if (scrollEdgeReached) event.setAction(MotionEvent.ACTION_CANCEL);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // ScrollView中，EditText是否可滚动处理
        scrollable = checkScrollable();
    }

    private boolean checkScrollable() {
        int scrollY = getScrollY();
        // Content height minus the visible text area, e.g. a 500px layout in a 300px view with
        // 20px top and bottom padding gives 240; short text gives a negative value, which reports
        // no scrolling.
        maxScrollY = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (maxScrollY == 0) return false;
        return scrollY > 0 || scrollY < maxScrollY - 1;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Hitting either end hands the gesture back to the parent.
        if (t == maxScrollY || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            scrollEdgeReached = true;
        }
    }


    // 是否拦截父控件的触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        if (scrollable) {
            if (!scrollEdgeReached) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return ret;
    }

}
