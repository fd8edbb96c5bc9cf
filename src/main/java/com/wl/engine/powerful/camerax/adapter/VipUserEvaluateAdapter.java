/*
 * Shows a list of plain evaluation strings, one per row, placing each string as-is into the row's
 * text view; there is no model class, state or click handling.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VipUserEvaluateAdapter extends BaseQuickAdapter<String , BaseViewHolder> {
    public VipUserEvaluateAdapter() {
        super(LayoutIds.layoutVipUserEvaluate, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvEvaluate = helper.getView(ResourceIds.tvEvaluate);
        tvEvaluate.setText(item);
    }
}
