/*
 * Holds two long values atm and etm, an int ptp, and cost, symb and unit strings under BaseBean,
 * each through a plain getter and setter.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

public class RechargeResultBean extends BaseBean {

    /**
     * atm and etm are longs that default to 0 when never set, so this class cannot tell a real 0
     * from a missing value.
     */
    private long atm;

    /**
     * cost, symb and unit are separate strings as in RechargeBean; nothing here joins them or
     * converts cost to a number.
     */
    private String cost;

    private long etm;

    private int ptp;

    private String symb;

    private String unit;

    public long getAtm() {
        return atm;
    }

    public String getCost() {
        return cost;
    }

    public long getEtm() {
        return etm;
    }

    public int getPtp() {
        return ptp;
    }

    public String getSymb() {
        return symb;
    }

    public String getUnit() {
        return unit;
    }

    public void setAtm(long atm) {
        this.atm = atm;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setEtm(long etm) {
        this.etm = etm;
    }

    public void setPtp(int ptp) {
        this.ptp = ptp;
    }

    public void setSymb(String symb) {
        this.symb = symb;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
