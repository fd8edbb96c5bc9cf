/*
 * Holds a slogan text and paired serial and alpha ints for its text, background and shadow colors,
 * all in public fields. The fastjson JSONField annotations map each field to a two-letter JSON
 * key. Renaming a Java field keeps the stored format, but changing a name attribute changes the
 * key that is read and written.
 */
package com.wl.engine.powerful.camerax.bean.local;

import com.wl.engine.powerful.camerax.base.net.BaseJson;

import com.alibaba.fastjson.annotation.JSONField;

public class SloganConfigBean extends BaseJson {
    @JSONField(name = "ba")
    public int backgroundColorAlpha;
    @JSONField(name = "bs")
    public int backgroundColorSerial;
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "sa")
    public int shadowColorAlpha;
    @JSONField(name = "ss")
    public int shadowColorSerial;
    @JSONField(name = "st")
    public String sloganText;
    @JSONField(name = "ta")
    public int textColorAlpha;
    @JSONField(name = "ts")
    public int textColorSerial;

    public SloganConfigBean() {
    }

    @Override
    public String toString() {
        return "SloganConfigBean{id=" + this.id + ", sloganText='" + this.sloganText + "', textColorSerial=" + this.textColorSerial + ", textColorAlpha=" + this.textColorAlpha + ", backgroundColorSerial=" + this.backgroundColorSerial + ", backgroundColorAlpha=" + this.backgroundColorAlpha + ", shadowColorSerial=" + this.shadowColorSerial + ", shadowColorAlpha=" + this.shadowColorAlpha + '}';
    }

    /**
     * Starts with an empty text and every color value at 0, whereas the no-argument constructor
     * leaves sloganText null.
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
