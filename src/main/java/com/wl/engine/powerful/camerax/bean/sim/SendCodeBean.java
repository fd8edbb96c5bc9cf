package com.wl.engine.powerful.camerax.bean.sim;

/**
 * Body of sms/sendcode: the phone number and the login screen's status (0 = idle). Sent as JSON
 * {"phone": ..., "status": ...}.
 */
public class SendCodeBean {
    private String phone;
    private int status;

    public SendCodeBean(String phone, int status) {
        this.phone = phone;
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }
}
