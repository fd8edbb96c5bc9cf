/*
 * Holds a network record made of BSSID, MAC, SSID and a date string, all set by the constructor
 * and replaceable through setters.
 */
package com.wl.engine.powerful.camerax.bean;

public class WifiBean {
    String BSSID;
    String MAC;
    String SSID;
    /**
     * Date is kept as a string and never parsed; the field Date and the parameter date differ only
     * in case, which lets the constructor and setDate assign it without this.
     */
    String Date;

    public WifiBean(String BSSID, String MAC, String SSID, String date) {
        this.BSSID = BSSID;
        this.MAC = MAC;
        this.SSID = SSID;
        Date = date;
    }

    public String getBSSID() {
        return BSSID;
    }

    public String getDate() {
        return Date;
    }

    public String getMAC() {
        return MAC;
    }

    public String getSSID() {
        return SSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }
}
