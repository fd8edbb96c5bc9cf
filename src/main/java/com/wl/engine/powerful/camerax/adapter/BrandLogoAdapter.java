/*
 * Binds each HistoryLogo record to a list row. The row's logo view gets a scale type chosen per
 * record, and Glide loads the image found at the record's path into it asynchronously.
 */
package com.wl.engine.powerful.camerax.adapter;

import com.bumptech.glide.load.DecodeFormat;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.dao.HistoryLogo;

/**
 * 展示历史添加水印的logo图片
 */
public class BrandLogoAdapter extends BaseQuickAdapter<HistoryLogo,BaseViewHolder> {
    public BrandLogoAdapter() {
        super(LayoutIds.layoutBrandLogo, null);
    }


    /**
     * Fit-center for visible logos, center-crop otherwise; Glide loads with the RGB_565 format
     * option named by DecodeFormat.
     */
    @Override
    protected void convert(BaseViewHolder holder, HistoryLogo historyLogo) {
        ImageView img = holder.getView(ResourceIds.ivLogo);
        // Text-image logos are shown whole inside the view; any other logo is cropped so it fills
        // the view.
        img.setScaleType(historyLogo.isTextImg()? ImageView.ScaleType.FIT_CENTER: ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(historyLogo.getPath()).format(DecodeFormat.PREFER_RGB_565).into(img);
    }

}
