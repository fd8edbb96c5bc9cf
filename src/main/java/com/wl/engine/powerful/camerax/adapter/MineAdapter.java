/*
 * Fills each menu row from a MineItem, setting its icon resource and description text through the
 * holder's chained setters. No click handling is attached in this adapter.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.MineItem;

public class MineAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {
    public MineAdapter() {
        super(LayoutIds.layoutMine);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineItem mineItem) {
        baseViewHolder.setImageResource(ResourceIds.ivIcon,mineItem.getIconImg()).
                setText(ResourceIds.tvDesc,mineItem.getDesc());
    }
}
