/*
 * A mutable bean that describes a watermark entry by title, int icon value, URL string and a long
 * ts value. Each field has one getter and one setter and no default beyond Java's zero and null.
 */
package com.wl.engine.powerful.camerax.bean.local;

public class WaterMark {
    private int iconRes;
    private String title;
    private long ts;
    private String url;

    public int getIconRes() {
        return this.iconRes;
    }

    public String getTitle() {
        return this.title;
    }

    public long getTs() {
        return this.ts;
    }

    public String getUrl() {
        return this.url;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
