/*
 * Holds three strings, msg, tit and url, under BaseBean, each with a plain getter and setter.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

public class ShareBean extends BaseBean {
    String msg;
    String tit;
    /**
     * url is stored exactly as given; nothing checks that it is well formed.
     */
    String url;

    public String getMsg() {
        return msg;
    }

    public String getTit() {
        return tit;
    }

    public String getUrl() {
        return url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTit(String tit) {
        this.tit = tit;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
