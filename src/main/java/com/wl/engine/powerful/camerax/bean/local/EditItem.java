/*
 * Holds one editable entry of a watermark: its watermark and content kinds from two enums, an id,
 * a checked flag, a title, a description, a value, a custom number, a length limit and a logo
 * path. Every setter returns the same instance, so an entry can be built in one chained
 * expression. The class is Serializable, so a whole entry can be passed or stored as one object.
 */
package com.wl.engine.powerful.camerax.bean.local;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;

import java.io.Serializable;

public class EditItem implements Serializable {

    private EditWaterMarkType editWaterMarkType;


    private EditContentType editContentType;
    private String eid;
    private boolean isCheck;   //是否选中
    private String title;      //标题
    private String desc;       //描述
    private String value;      //值value
    private String cusId;      //自定义编号
    /**
     * Stored as given; nothing in this class cuts value down to this length, so callers that need
     * the limit must apply it themselves.
     */
    private int maxLen;        //最大长度
    private String logoPath;

    /**
     * Null and empty both come back as "", so callers can concatenate or compare without a null
     * check; toString still shows the raw field and prints null when it is unset.
     */
    public String getCusId() {
        return TextUtils.isEmpty(cusId) ? "" : cusId;
    }

    public String getDesc() {
        return desc;
    }

    public EditContentType getEditContentType() {
        return editContentType;
    }

    public EditWaterMarkType getEditWaterMarkType() {
        return editWaterMarkType;
    }

    public String getEid() {
        return eid;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unlike getCusId, this getter and the others return the field as it is, so they may return
     * null.
     */
    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Each setter writes one field and returns this, e.g. new
     * EditItem().setTitle(t).setCheck(true) yields one checked item with a title.
     */
    public EditItem setCheck(boolean check) {
        isCheck = check;
        return this;
    }

    public EditItem setCusId(String cusId) {
        this.cusId = cusId;
        return this;
    }

    public EditItem setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public EditItem setEditContentType(EditContentType editContentType) {
        this.editContentType = editContentType;
        return this;
    }

    public EditItem setEditWaterMarkType(EditWaterMarkType editWaterMarkType) {
        this.editWaterMarkType = editWaterMarkType;
        return this;
    }

    public EditItem setEid(String eid) {
        this.eid = eid;
        return this;
    }

    public EditItem setLogoPath(String logoPath) {
        this.logoPath = logoPath;
        return this;
    }

    public EditItem setMaxLen(int maxLen) {
        this.maxLen = maxLen;
        return this;
    }

    public EditItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditItem setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public String toString() {
        return "EditItem{" +
                "editWaterMarkType=" + editWaterMarkType +
                ", editContentType=" + editContentType +
                ", eid='" + eid + '\'' +
                ", isCheck=" + isCheck +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", value='" + value + '\'' +
                ", cusId='" + cusId + '\'' +
                ", maxLen=" + maxLen +
                ", logoPath='" + logoPath + '\'' +
                '}';
    }
}
