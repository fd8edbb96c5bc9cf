package com.wl.engine.powerful.camerax.bean.local;

import com.wl.engine.powerful.camerax.base.net.BaseJson;

import n.b_2;

/**
 * Short keys in the annotations give the serialized names, so renaming the Java fields keeps the
 * stored form the same.
 */
public class SloganConfigBean extends BaseJson {
    @b_2(name = "ba")
    public int backgroundColorAlpha;
    @b_2(name = "bs")
    public int backgroundColorSerial;
    @b_2(name = "id")
    public int id;
    @b_2(name = "sa")
    public int shadowColorAlpha;
    @b_2(name = "ss")
    public int shadowColorSerial;
    @b_2(name = "st")
    public String sloganText;
    @b_2(name = "ta")
    public int textColorAlpha;
    @b_2(name = "ts")
    public int textColorSerial;

    /**
     * No-argument constructor leaves every field at its default, with sloganText null.
     */
    public SloganConfigBean() {
    }

    @Override
    public String toString() {
        return "SloganConfigBean{id=" + this.id + ", sloganText='" + this.sloganText + "', textColorSerial=" + this.textColorSerial + ", textColorAlpha=" + this.textColorAlpha + ", backgroundColorSerial=" + this.backgroundColorSerial + ", backgroundColorAlpha=" + this.backgroundColorAlpha + ", shadowColorSerial=" + this.shadowColorSerial + ", shadowColorAlpha=" + this.shadowColorAlpha + '}';
    }

    /**
     * Sets sloganText to "" rather than null, and every color and alpha value to 0.
     */
    public SloganConfigBean(int id) {
        this.id = id;
        this.sloganText = "";
        this.textColorSerial = 0;
        this.textColorAlpha = 0;
        this.backgroundColorSerial = 0;
        this.backgroundColorAlpha = 0;
        this.shadowColorSerial = 0;
        this.shadowColorAlpha = 0;
    }
}
