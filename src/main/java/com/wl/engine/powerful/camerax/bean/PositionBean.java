/*
 * Holds latitude and longitude as strings, with four more string fields t, t1, w and w1, all
 * exposed through unchecked getters and setters.
 */
package com.wl.engine.powerful.camerax.bean;

public class PositionBean {

    /**
     * The coordinates are stored as text, so callers must parse them before doing arithmetic; no
     * format is enforced here.
     */
    String latitude;
    String longitude;

    /**
     * These four fields have the same plain accessors as the coordinates and no added logic.
     */
    String t;
    String t1;
    String w;
    String w1;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getT() {
        return t;
    }

    public String getT1() {
        return t1;
    }

    public String getW() {
        return w;
    }

    public String getW1() {
        return w1;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public void setW(String w) {
        this.w = w;
    }

    public void setW1(String w1) {
        this.w1 = w1;
    }
}
