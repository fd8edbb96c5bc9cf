/*
 * Shows sticker choices as image tiles with one optional selection. The row whose adapter position
 * equals selectedPosition gets a selected background, a colored tint over its image and a visible
 * check mark; every other row has these cleared. selectedPosition starts at -1, so nothing is
 * marked until setSelectedPosition stores an index and rebinds every row.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.Sticker;

public class StickerWaterMarkAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> {
    private int selectedPosition = -1;
    public StickerWaterMarkAdapter() {
        super(LayoutIds.layoutStickerWaterMark, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Sticker sticker) {
        RelativeLayout rlBg = holder.getView(ResourceIds.rlSticker);
        ImageView ivBg = holder.getView(ResourceIds.ivSample);
        ivBg.setImageResource(sticker.getIconRes());
        ImageView ivChecked = holder.getView(ResourceIds.ivChecked);
        int position = holder.getAdapterPosition();
        boolean isItemChecked = position == selectedPosition;
        rlBg.setSelected(isItemChecked);
        // Unselected rows get a transparent filter so a recycled view drops a tint from an earlier
        // bind.
        ivBg.setColorFilter(isItemChecked?Color.parseColor("#CC3778EE"):Color.TRANSPARENT);
        ivChecked.setVisibility(isItemChecked?View.VISIBLE:View.GONE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
