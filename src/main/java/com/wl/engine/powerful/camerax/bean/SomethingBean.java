/*
 * Wraps one string field x with a getter and setter and no other behavior.
 */
package com.wl.engine.powerful.camerax.bean;

public class SomethingBean {
    String x;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }
}
