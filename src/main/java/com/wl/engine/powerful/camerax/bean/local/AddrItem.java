package com.wl.engine.powerful.camerax.bean.local;

/**
 * A nearby place offered as an address: its name and its address line.
 */
public class AddrItem {
    private String title;
    private String snippet;

    public AddrItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
