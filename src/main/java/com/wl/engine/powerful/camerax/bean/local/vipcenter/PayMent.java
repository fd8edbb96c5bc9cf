package com.wl.engine.powerful.camerax.bean.local.vipcenter;

/**
 * One payment mode from config/getpayment; the name tells Alipay ("支付宝") from WeChat.
 */
public class PayMent {
    private int id;
    private String paymentName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }
}
