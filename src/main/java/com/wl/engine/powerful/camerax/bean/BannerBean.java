/*
 * Describes one banner item with an image URL or a local resource id, an int jump flag, and a jump
 * target URL with its title. Values are read and replaced only through the getters and setters
 * below, with no checks.
 */
package com.wl.engine.powerful.camerax.bean;

//每一个广告项内容的bean
public class BannerBean {
    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsJump() {
        return isJump;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsJump(int isJump) {
        this.isJump = isJump;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order, not constructor order, and wraps string values in
        // single quotes even when they are null.
        return "BannerBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", isJump=" + isJump +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", jumpTitle='" + jumpTitle + '\'' +
                ", resourceId=" + resourceId +
                '}';
    }

    /**
     * Leaves every field at its default: strings null, ints 0.
     */
    public BannerBean() {
    }

    private String imageUrl;
    private int isJump;
    private String jumpUrl;
    private String jumpTitle;
    private int resourceId;

    /**
     * Takes resourceId, isJump, jumpUrl and jumpTitle in that argument order but never sets
     * imageUrl, so new BannerBean(5, 1, "u", "t").toString() shows imageUrl='null'.
     */
    public BannerBean(int resourceId, int isJump, String jumpUrl, String jumpTitle) {

        this.resourceId = resourceId;
        this.isJump = isJump;
        this.jumpUrl = jumpUrl;
        this.jumpTitle = jumpTitle;
    }


}
