/*
 * Pairs a public int code with a TokenBean payload in data, and is declared Serializable.
 */
package com.wl.engine.powerful.camerax.bean;

import java.io.Serializable;

public class TokenResponse implements Serializable {

    public int code;
    public TokenBean data;

}
