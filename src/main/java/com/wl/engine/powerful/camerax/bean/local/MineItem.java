/*
 * Pairs an int icon value with a description string; both are set in the constructor and can be
 * replaced later through the setters.
 */
package com.wl.engine.powerful.camerax.bean.local;

public class MineItem {
    private String desc;
    private int iconImg;

    public MineItem(int iconImg, String desc) {
        this.iconImg = iconImg;
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getIconImg() {
        return this.iconImg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconImg(int iconImg) {
        this.iconImg = iconImg;
    }
}
