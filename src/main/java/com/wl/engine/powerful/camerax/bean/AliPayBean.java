/*
 * Carries a payment body string and an order id, extending BaseBean; both fields stay null until
 * their setters are called.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

public class AliPayBean extends BaseBean {
    String body;
    String oId;

    public String getBody() {
        return body;
    }

    public String getoId() {
        return oId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }
}
