/*
 * Holds altitude, latitude and longitude as doubles and a city code string; every setter returns
 * this, so a location can be filled in one chain.
 */
package com.wl.engine.powerful.camerax.bean.local;

public class WrapLocation {
    private double altitude;
    private String cityCode;
    private double latitude;
    private double longitude;

    public double getAltitude() {
        return this.altitude;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    /**
     * The class does not check or convert units. Fields that are not set stay 0.0 or null, so an
     * unset location reads as latitude 0 and longitude 0.
     */
    public WrapLocation setAltitude(double altitude) {
        this.altitude = altitude;
        return this;
    }

    public WrapLocation setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public WrapLocation setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public WrapLocation setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }
}
