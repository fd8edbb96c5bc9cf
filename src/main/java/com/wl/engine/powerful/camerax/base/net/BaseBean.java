/*
 * Holds one server reply: an int error code, a message, and the payload kept as a raw string that
 * AppNet and AppNetNoEncrypt parse again with JsonParser.
 */
package com.wl.engine.powerful.camerax.base.net;

public class BaseBean extends BaseJson {
    private int error;
    private String message;
    private String data;

    public String getData() {
        return data;
    }
    public int getError() {
        return error;
    }
    public String getMessage() {
        return message;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // The error code is printed under the label d.
        return "BaseBean{" +
                "d=" + error +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
