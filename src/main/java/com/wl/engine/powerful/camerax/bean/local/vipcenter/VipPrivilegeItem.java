package com.wl.engine.powerful.camerax.bean.local.vipcenter;

/**
 * One row of the VIP privilege list: a drawable resource id, a title and a description.
 */
public class VipPrivilegeItem {
    private final int icon;
    private final String text;
    private final String desc;

    public VipPrivilegeItem(int icon, String text, String desc) {
        this.icon = icon;
        this.text = text;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getDesc() {
        return desc;
    }
}
