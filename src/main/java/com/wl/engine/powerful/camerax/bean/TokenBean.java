/*
 * Holds an access token, a token type, an id string, an int am and three boolean flags under
 * BaseBean, all through plain accessors with no checks.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

public class TokenBean extends BaseBean {

    /**
     * accessToken and tokenType are kept as separate strings; nothing here combines them.
     */
    private String accessToken;

    private int am;

    /**
     * The boolean flags relation, nu and re all default to false until their setters are called.
     */
    private boolean relation;

    private String id;

    /**
     * nu has two getters, getNu and isNu, and both return this same field.
     */
    private boolean nu;

    private boolean re;

    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public int getAm() {
        return am;
    }

    public String getId() {
        return id;
    }

    public boolean getNu() {
        return nu;
    }

    public String getTokenType() {
        return tokenType;
    }

    public boolean isNu() {
        return nu;
    }

    public boolean isRe() {
        return re;
    }

    public boolean isRelation() {
        return relation;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAm(int am) {
        this.am = am;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNu(boolean nu) {
        this.nu = nu;
    }

    public void setRe(boolean re) {
        this.re = re;
    }

    public void setRelation(boolean relation) {
        this.relation = relation;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
