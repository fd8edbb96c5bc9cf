/*
 * Renders recharge plans for the pay guide screen, with at most one highlighted row. The selected
 * index starts at -1, so no row is highlighted until setSelectedPosition is called. That call
 * stores the index and rebinds all rows. convert then compares each row's position with the index
 * to set both backgrounds' selected state and the subject text color.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.Recharge;
import com.wl.engine.powerful.camerax.utils.SpanUtils;

public class PayGuideRechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    private int selectedPosition = -1;
    public PayGuideRechargeAdapter() {
        super(LayoutIds.layoutPayGuideRecharge);
    }

    @Override
    protected void convert(BaseViewHolder holder, Recharge item) {
        int position = holder.getAdapterPosition();
        View bg = holder.getView(ResourceIds.viewBg);
        // Both background views follow the same comparison, so they are always selected or cleared
        // together.
        bg.setSelected(position == selectedPosition);
        View bg2 = holder.getView(ResourceIds.viewBgSecondary);
        bg2.setSelected(position == selectedPosition);
        TextView tvSubject = holder.getView(ResourceIds.tvSubject);
        tvSubject.setText(item.getName());
        tvSubject.setTextColor(Color.parseColor(position == selectedPosition ? "#ff7b4f17" : "#ff03061d"));
        TextView tvCost = holder.getView(ResourceIds.tvCost);
        String symbol =item.getSymbol();
        String cost = item.getCost();
        // Symbol and cost are joined with no separator: a symbol before "19.9" shows as the symbol
        // immediately followed by 19.9. The symbol alone is passed as the span target.
        String shownPrice = symbol+cost;
        tvCost.setText(SpanUtils.setRelativeSize(0.8f,shownPrice,symbol));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
