/*
 * Wraps a list of DrawMessageBean entries; the field is public, so callers can bypass the getter
 * and setter.
 */
package com.wl.engine.powerful.camerax.bean;

import java.util.List;

public class DrawUserBean {

    public List<DrawMessageBean> list;

    public List<DrawMessageBean> getList() {
        return list;
    }

    public void setList(List<DrawMessageBean> list) {
        this.list = list;
    }
}
