/*
 * Holds a message string and an integer order number, read and written only through plain getters
 * and setters with no checks.
 */
package com.wl.engine.powerful.camerax.bean;

public class DrawResultBean {
    private String message;
    /**
     * As a primitive int, order_num reads 0 until setOrder_num is called.
     */
    private int order_num;

    public String getMessage() {
        return message;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }
}
