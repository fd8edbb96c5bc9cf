/*
 * Carries a list of InvitePeople under BaseBean; the list is null until setList is called and is
 * returned as the same reference that was stored.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

import java.util.List;

public class InvitePeopleList extends BaseBean {
    List<InvitePeople> list;

    public List<InvitePeople> getList() {
        return list;
    }

    public void setList(List<InvitePeople> list) {
        this.list = list;
    }
}
