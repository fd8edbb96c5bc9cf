/*
 * Describes one selectable phone screen size: width, heigh, dpi, density and a choosed flag. The
 * size fields are public, so callers may bypass the setters. choosed is private and starts false.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

//选择手机版本大小实体类
public class ChoosePhoneSizeBean extends BaseBean {
    public int width;
    public int heigh;
    public int dpi;

    public float getDensity() {
        return density;
    }

    public int getDpi() {
        return dpi;
    }

    public int getHeigh() {
        return heigh;
    }

    public int getWidth() {
        return width;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setHeigh(int heigh) {
        this.heigh = heigh;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public float density;

    private boolean choosed = false;

    /**
     * Stores density as given without deriving it from dpi, so 440 and 2.75f agree only if the
     * caller passes them that way.
     */
    public ChoosePhoneSizeBean(int width, int heigh, int dpi, float density) {
        this.width = width;
        this.heigh = heigh;
        this.dpi = dpi;
        this.density = density;
    }

    /**
     * Leaves all sizes at 0 and choosed false.
     */
    public ChoosePhoneSizeBean() {
    }
}
