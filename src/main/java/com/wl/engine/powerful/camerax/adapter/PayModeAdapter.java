package com.wl.engine.powerful.camerax.adapter;

import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ResourceIds;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.PayMent;

/**
 * Lists payment methods and marks one as chosen by its adapter position. Each bind sets a brand
 * icon when the payment name falls inside one of two literals, then the name text, then the check
 * view's selected state. setSelectedPosition changes the chosen index and redraws all rows so the
 * old mark is cleared.
 */
public class PayModeAdapter extends BaseQuickAdapter<PayMent, BaseViewHolder> {
    /**
     * Starts at 0, so the first row appears checked before any selection is made.
     */
    private int selectedPosition;

    public PayModeAdapter() {
        super(LayoutIds.layoutPayMode, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMent payMent) {
        int position = helper.getAdapterPosition();
        ImageView ivCheckBox = helper.getView(ResourceIds.ivPayIcon);
        TextView tvPayMent = helper.getView(ResourceIds.tvPayName);
        ImageView ivPayMent = helper.getView(ResourceIds.ivCheck);
        // contains is called on the literal, so a name matches when it is part of that literal,
        // not the other way round.
        if ("\u652f\u4ed8\u5b9d".contains(payMent.getPaymentName())) {
            ivCheckBox.setImageResource(DrawableRes.drawableAlipay);
        } else if ("\u5fae\u4fe1".contains(payMent.getPaymentName())) {
            ivCheckBox.setImageResource(DrawableRes.drawableWechat);
        }
        tvPayMent.setText(payMent.getPaymentName());
        ivPayMent.setSelected(selectedPosition == position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the previously checked row and the new one must be
        // rebound.
        notifyDataSetChanged();
    }
}
