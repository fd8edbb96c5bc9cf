package com.wl.engine.powerful.camerax.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An address the user saved as a favourite, with when it was saved and where it is
 * (table CollectAddr). The address text is read as getAddress().
 */
@Entity
public class CollectAddr {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String addr;
    private long time;
    private double latitude;
    private double longtitude;
    private double altitude;
    private String cityCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return addr;
    }

    public void setAddress(String addr) {
        this.addr = addr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
