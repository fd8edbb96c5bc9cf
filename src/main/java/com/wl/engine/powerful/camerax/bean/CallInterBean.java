/*
 * Pairs a Drawable with a title string for one scrolling call item.
 */
package com.wl.engine.powerful.camerax.bean;

import android.graphics.drawable.Drawable;

//首页通话滚动体
public class CallInterBean {

    Drawable inter;
    String interTitle;

    /**
     * There is no no-arg constructor, so both values must be given on creation. The Drawable is
     * stored by reference.
     */
    public CallInterBean(Drawable inter, String interTitle) {
        this.inter = inter;
        this.interTitle = interTitle;
    }

    public Drawable getInter() {
        return inter;
    }

    public String getInterTitle() {
        return interTitle;
    }

    public void setInter(Drawable inter) {
        this.inter = inter;
    }

    public void setInterTitle(String interTitle) {
        this.interTitle = interTitle;
    }
}
