/*
 * Shows the user's saved LocalWaterMark entries, each with its name, a timestamp as year-month-day
 * plus 24-hour time, and a sample drawable resolved from the detail id. A tap on the whole row is
 * sent to the WaterMarkListener as an edit request, and a tap on the action icon as a delete
 * request. Both carry the row's adapter position at click time, so the listener must map that
 * position back to its own data.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.utils.UIUtils;

import java.util.Date;

public class MyWaterMarkAdapter extends BaseQuickAdapter<LocalWaterMark, BaseViewHolder> {

    /**
     * May be null; both click handlers check it before calling.
     */
    private WaterMarkListener listener;

    public MyWaterMarkAdapter(WaterMarkListener listener) {
        super(LayoutIds.layoutMyWaterMark, null);
        this.listener = listener;
    }

    public interface WaterMarkListener {
        /**
         * 编辑
         *
         * @param position item's position
         */
        void onEditClick(int position);

        /**
         * 删除
         *
         * @param position item's position
         */
        void onDeleteClick(int position);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalWaterMark localWaterMark) {
        TextView tvTitle = holder.getView(ResourceIds.tvTitle);
        TextView tvTime = holder.getView(ResourceIds.tvTime);
        ImageView ibDelete = holder.getView(ResourceIds.ivAction);
        ImageView ivSample = holder.getView(ResourceIds.ivSample);
        //显示水印时间文本
        tvTitle.setText(localWaterMark.getName());
        // The Date constructor reads getTime() as epoch milliseconds before the pattern formats
        // it.
        tvTime.setText(TimeUtils.date2String(new Date(localWaterMark.getTime()), "yyyy-MM-dd HH:mm:ss"));
        // The drawable id comes from UIUtils.resolveColorId applied to the detail's id, so
        // getDetail() must be non-null here.
        ivSample.setImageDrawable(getContext().getResources().getDrawable(UIUtils.resolveColorId(localWaterMark.getDetail().getId())));
        //修改
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it follows earlier inserts and removals. It can be RecyclerView.NO_POSITION
                    // (-1) while the row is being removed.
                    listener.onEditClick(holder.getAdapterPosition());
                }
            }
        });
        //删除
        ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Same click-time lookup as the edit handler; the listener decides what
                    // removal means for its data.
                    listener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }
}
