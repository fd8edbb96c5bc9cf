/*
 * Fills each VIP privilege row from a VipPrivilegeItem: its icon resource, its name text and its
 * description. The adapter keeps no selection state and adds no click handling of its own.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.VipPrivilegeItem;

public class VipCenterPrivilegeAdapter extends BaseQuickAdapter<VipPrivilegeItem, BaseViewHolder> {
    public VipCenterPrivilegeAdapter() {
        super(LayoutIds.layoutVipPrivilege, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPrivilegeItem item) {
        ImageView ivPrivilege = helper.getView(ResourceIds.ivPrivilege);
        TextView tvName = helper.getView(ResourceIds.tvName);
        TextView tvDesc = helper.getView(ResourceIds.tvDesc);
        ivPrivilege.setImageResource(item.getIcon());
        tvName.setText(item.getText());
        tvDesc.setText(item.getDesc());
    }
}
