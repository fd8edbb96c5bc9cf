/*
 * Holds one entry with three int fields and three String fields under BaseBean, each reached
 * through an unchecked getter and setter.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

public class InvitePeople extends BaseBean {
    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    int day;
    int gtp;
    String hd;
    String nm;
    int tp;
    String uId;

    public int getDay() {
        return day;
    }

    public int getGtp() {
        return gtp;
    }

    public String getHd() {
        return hd;
    }

    public String getNm() {
        return nm;
    }

    public int getTp() {
        return tp;
    }

    /**
     * The accessor names keep the field's lowercase u, so they read getuId and setuId rather than
     * getUId.
     */
    public String getuId() {
        return uId;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setGtp(int gtp) {
        this.gtp = gtp;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
