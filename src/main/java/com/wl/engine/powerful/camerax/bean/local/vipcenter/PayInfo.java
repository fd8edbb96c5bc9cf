package com.wl.engine.powerful.camerax.bean.local.vipcenter;

import java.util.List;

/**
 * The config/getpayment reply: the VIP plans and the payment modes. Its items are the plan and
 * mode beans themselves (the screens' lists hold Recharge and PayMent).
 */
public class PayInfo {
    private List<RechargeItem> rechargeItem;
    private List<Payment> paymentList;

    public List<RechargeItem> getRechargeItem() {
        return rechargeItem;
    }

    public void setRechargeItem(List<RechargeItem> rechargeItem) {
        this.rechargeItem = rechargeItem;
    }

    public List<Payment> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<Payment> paymentList) {
        this.paymentList = paymentList;
    }

    public static class RechargeItem extends Recharge {
    }

    public static class Payment extends PayMent {
    }
}
