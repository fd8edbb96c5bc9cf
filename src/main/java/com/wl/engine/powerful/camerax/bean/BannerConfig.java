/*
 * Serializable record of one carousel slot: a numeric id, an image URL, a title, body text, a
 * target URL and a default image resource id. The accessors only read or replace fields and
 * validate nothing. Unset ints read as 0.
 */
package com.wl.engine.powerful.camerax.bean;

import java.io.Serializable;

//轮播配置表
public class BannerConfig implements Serializable {
    private int id; // ID
    private String imgUrl;// 视频地址
    private String title; // 标题
    private String context; // 内容
    private String resUrl; // 跳转地址
    /**
     * Plain int field, like id; the setters accept any value, including 0 or negatives.
     */
    private int defResId;// 默认图片

    public String getContext() {
        return context;
    }

    public int getDefResId() {
        return defResId;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDefResId(int defResId) {
        this.defResId = defResId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
