/*
 * Displays nearby address results: each AddrItem's title goes in the title view and its snippet in
 * the address view. The adapter keeps no state and attaches no listeners.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.AddrItem;

public class NearAddrItemAdapter extends BaseQuickAdapter<AddrItem, BaseViewHolder> {
    public NearAddrItemAdapter() {
        super(LayoutIds.layoutNearAddr);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddrItem t) {
        TextView tvName = holder.getView(ResourceIds.tvTitle);
        TextView tvAddr = holder.getView(ResourceIds.tvAddr);
        tvName.setText(t.getTitle());
        tvAddr.setText(t.getSnippet());
    }
}
