package com.wl.engine.powerful.camerax.bean.local.vipcenter;

/**
 * One VIP plan from config/getpayment: its id, name, currency symbol, price (text, e.g. "30"),
 * length in days, and the display extras (discount remark, price label, badge text, remark).
 */
public class Recharge {
    private int id;
    private String name;
    private String symbol;
    private String cost;
    private int days;
    private String discRemark;
    private String costShow;
    private String imageSrc;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getDiscRemark() {
        return discRemark;
    }

    public void setDiscRemark(String discRemark) {
        this.discRemark = discRemark;
    }

    public String getCostShow() {
        return costShow;
    }

    public void setCostShow(String costShow) {
        this.costShow = costShow;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
