/*
 * Groups a list of PayWayBean options and a list of RechargeBean options in one BaseBean object.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

import java.util.List;

public class RechargeListBean extends BaseBean {
    private List<PayWayBean> pays;

    /**
     * Java keeps a field named List separate from the List type, so setList can assign it without
     * this. because its parameter is the lowercase list.
     */
    private List<RechargeBean> List;

    public List<RechargeBean> getList() {
        return List;
    }

    public List<PayWayBean> getPays() {
        return pays;
    }

    public void setList(List<RechargeBean> list) {
        List = list;
    }

    public void setPays(List<PayWayBean> pays) {
        this.pays = pays;
    }
}
