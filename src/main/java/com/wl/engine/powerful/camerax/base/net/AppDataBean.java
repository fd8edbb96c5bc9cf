/*
 * Holds one app package name together with an open flag, read and written through plain getters
 * and setters; the flag is a Boolean object, so it may be null as well as true or false.
 */
package com.wl.engine.powerful.camerax.base.net;

public class AppDataBean {

    public String appackagename;
    public Boolean isopen;

    public AppDataBean(String appackagename, Boolean isopen) {
        this.appackagename = appackagename;
        this.isopen = isopen;
    }

    public String getAppackagename() {
        return appackagename;
    }

    public Boolean getIsopen() {
        return isopen;
    }

    public void setAppackagename(String appackagename) {
        this.appackagename = appackagename;
    }

    public void setIsopen(Boolean isopen) {
        this.isopen = isopen;
    }
}
