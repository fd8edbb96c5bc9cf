/*
 * Describes one recharge option under BaseBean, keeping cost, days, id, name, unit and several
 * short-named fields all as strings, plus a selection flag that starts false. Every accessor is a
 * plain getter or setter with no parsing, so callers must convert numeric-looking values such as
 * cost and days themselves.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

public class RechargeBean extends BaseBean {

    /**
     * Cost stays a string, so its formatting is kept exactly as set and no rounding happens here.
     */
    private String cost;

    /**
     * days is also a string and must be parsed before it is used as a count.
     */
    private String days;

    private String drk;

    /**
     * This id is a String, while the ids in PayWayBean are ints, so the two cannot be compared
     * directly.
     */
    private String id;

    private String nm;

    private String rk;

    private String rk2;

    private String symb;

    private String ty;

    private String unit;

    /**
     * Starts false; setSelect marks only this object, so when one option in a list is chosen, the
     * caller has to clear the flag on the others.
     */
    private boolean isSelect = false;

    public String getCost() {
        return cost;
    }

    public String getDays() {
        return days;
    }

    public String getDrk() {
        return drk;
    }

    public String getId() {
        return id;
    }

    public String getNm() {
        return nm;
    }

    public String getRk() {
        return rk;
    }

    public String getRk2() {
        return rk2;
    }

    public String getSymb() {
        return symb;
    }

    public String getTy() {
        return ty;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDrk(String drk) {
        this.drk = drk;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setRk(String rk) {
        this.rk = rk;
    }

    public void setRk2(String rk2) {
        this.rk2 = rk2;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSymb(String symb) {
        this.symb = symb;
    }

    public void setTy(String ty) {
        this.ty = ty;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
