/*
 * Holds the reply's banner list; getList returns null when nothing filled it in.
 */
package com.wl.engine.powerful.camerax.bean;

import java.util.List;

/**
 * The server's config/banners reply.
 */
public class BannerResp {
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }
}
