package com.wl.engine.powerful.camerax.bean.local;

import com.wl.engine.powerful.camerax.base.net.BaseJson;

/**
 * One watermark of the server's watermark/list, matched to the catalogue by position in ids; passed
 * in an Intent to the AI result screen.
 */
public class WaterMarkDetailResult extends BaseJson {
    private static final long serialVersionUID = 1L;
    /** Watermark (sticker) id. */
    private String wid;
    /** Display name. */
    private String name;
    /** Upload date as shown. */
    private String uploadDay;
    /** Where the AI found it (1 = default source, 2 = the other). */
    private int source;

    public String getWid() {
        return wid;
    }

    public String getName() {
        return name;
    }

    public String getUploadDay() {
        return uploadDay;
    }

    public int getSource() {
        return source;
    }
}
