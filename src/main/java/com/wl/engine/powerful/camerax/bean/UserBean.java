package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseJson;

/**
 * The signed-in user as the server's user/info returns it; stored by AppConfig.saveUser.
 */
public class UserBean extends BaseJson {
    private static final long serialVersionUID = 1L;
    /** Numeric id as text. */
    private String id;
    private String name;
    /** Avatar URL. */
    private String header;
    /** 1 = VIP. */
    private int isVip;
    /** VIP expiry, epoch ms (0 = none). */
    private long etm;
    /** Bound phone number. */
    private String ph;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public int getIsVip() {
        return isVip;
    }

    public long getEtm() {
        return etm;
    }

    public String getPh() {
        return ph;
    }
}
