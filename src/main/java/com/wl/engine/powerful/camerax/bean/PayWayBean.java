/*
 * Describes one payment option with a channel name, a payment code and three int identifiers, plus
 * a boolean selection flag that starts false.
 */
package com.wl.engine.powerful.camerax.bean;

public class PayWayBean {

    /**
     * The capitalized field names differ from the lowercase setter parameters, which is why the
     * setters assign without this.
     */
    String ChannelName;
    int OpenPayType;
    int PaymentChannelId;
    String PaymentCode;
    int PaymentId;
    /**
     * Starts false, so a new option is unselected until setSelect(true); setSelect changes only
     * this object and clears no flag on other options.
     */
    boolean isSelect = false;

    public String getChannelName() {
        return ChannelName;
    }

    public int getOpenPayType() {
        return OpenPayType;
    }

    public int getPaymentChannelId() {
        return PaymentChannelId;
    }

    public String getPaymentCode() {
        return PaymentCode;
    }

    public int getPaymentId() {
        return PaymentId;
    }

    /**
     * Named isSelect, following the boolean getter convention, to pair with setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public void setOpenPayType(int openPayType) {
        OpenPayType = openPayType;
    }

    public void setPaymentChannelId(int paymentChannelId) {
        PaymentChannelId = paymentChannelId;
    }

    public void setPaymentCode(String paymentCode) {
        PaymentCode = paymentCode;
    }

    public void setPaymentId(int paymentId) {
        PaymentId = paymentId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
