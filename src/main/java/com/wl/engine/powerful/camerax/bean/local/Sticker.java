/*
 * Pairs a string wid with an int icon value; it is built empty and filled by setters, or filled at
 * once by the two-argument constructor.
 */
package com.wl.engine.powerful.camerax.bean.local;

public class Sticker {
    private int iconRes;
    private String wid;

    public Sticker() {
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getWid() {
        return this.wid;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public Sticker(String wid, int iconRes) {
        this.wid = wid;
        this.iconRes = iconRes;
    }
}
