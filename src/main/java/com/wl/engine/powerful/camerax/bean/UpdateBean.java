/*
 * Holds download and store URL strings, a title, a message, a version string and an int type under
 * BaseJson, each with a plain getter and setter.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseJson;

public class UpdateBean extends BaseJson {
    private String download;
    private String message;
    private String storeUrl;
    private String title;
    /**
     * type is a bare int that reads 0 when never set; nothing here maps its values.
     */
    private int type;
    /**
     * version is a string, so comparing versions needs parsing by the caller, because plain string
     * comparison puts "1.10" before "1.9" when the characters '1' and '9' are compared.
     */
    private String version;

    public String getDownload() {
        return download;
    }

    public String getMessage() {
        return message;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
