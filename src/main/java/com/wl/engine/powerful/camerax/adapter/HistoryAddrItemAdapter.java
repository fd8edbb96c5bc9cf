/*
 * Lists HistoryAddr entries with one address string per row. A tap on the row's action icon hands
 * that address to an optional AddrSelectListener. No other view in the row is given a listener
 * here.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;

public class HistoryAddrItemAdapter extends BaseQuickAdapter<HistoryAddr, BaseViewHolder> {
    private AddrSelectListener listener;
    public HistoryAddrItemAdapter(AddrSelectListener listener) {
        super(LayoutIds.layoutAddrItem);
        // When null is passed the field stays null, and onAddrClick checks for that before calling
        // back.
        if (listener != null) {
            this.listener = listener;
        }
    }
    private void onAddrClick(HistoryAddr t, View view){
        if (listener != null) {
            listener.onAddrSelected(t.getAddress());
        }
    }
    @Override
    protected void convert(BaseViewHolder holder, HistoryAddr t) {
        TextView tvAddr = holder.getView(ResourceIds.tvAddr);
        ImageView ibCollect = holder.getView(ResourceIds.ivAction);
        tvAddr.setText(t.getAddress());
        // Each bind replaces the icon's listener with a lambda holding the current item, so a
        // recycled row reports the address it now shows.
        ibCollect.setOnClickListener(view -> onAddrClick(t, view));

    }
    public interface AddrSelectListener{
        void onAddrSelected(String addr);
    }
}
