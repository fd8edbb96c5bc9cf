/*
 * Binds each watermark record to a list row showing its icon, a title, the uploader, an upload
 * date and an edit button. The edit button appears only on the one row that is both editable and
 * at the selected position. Taps on the row, on the more icon and on the edit button go to the
 * listener given at construction, each with the item and its position. The selection is a single
 * int: setSelectedPosition stores it and redraws every row, which moves the tint and the edit
 * button from the old row to the new one.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ResourceIds;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;
import com.wl.engine.powerful.camerax.widgets.CommonButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class WaterMarkAdapter extends BaseQuickAdapter<WaterMarkDetail, BaseViewHolder> {
    private OnItemActionListener listener;
    /** 当前选中状态的位置（同一时间仅可能一个位置为选中） */
    private int selectedPosition = -1;

    public WaterMarkAdapter(OnItemActionListener listener) {
        super(LayoutIds.item_water_mark, null);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, WaterMarkDetail item) {
        ImageView ivIcon = holder.getView(ResourceIds.iv_icon);
        TextView tvTitle = holder.getView(ResourceIds.tv_title);
        CircleImageView civAvatar = holder.getView(ResourceIds.civ_avatar);
        TextView tvUserName = holder.getView(ResourceIds.tv_user_name);
        TextView tvWtUploadedAt = holder.getView(ResourceIds.tv_upload_date);
        ImageView ivMore = holder.getView(ResourceIds.iv_more);
        final CommonButton cbEdit = holder.getView(ResourceIds.cb_edit);
        // Read once at bind time. All three click handlers below look the item up again with
        // getItem(position) instead of using the bound item.
        final int position = holder.getAdapterPosition();
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemMoreClick(view, getItem(position), position);
                }
            }
        });
        ivIcon.setImageDrawable(getContext().getResources().getDrawable(item.getIconRes()));
        Glide.with(getContext()).load(DrawableRes.default_avatar).into(civAvatar);
        // The display title wins when it is set. If it is null or empty, the plain title is shown
        // instead.
        String displayTitle = item.getDisplayTitleName();
        if (TextUtils.isEmpty(displayTitle)) {
            displayTitle = item.getTitle();
        }

        tvTitle.setText(displayTitle);
        tvUserName.setText(item.getUploader());
        String dateString = TimeUtils.date2String(new Date(item.getTs()), "yyyy.MM.dd");
        tvWtUploadedAt.setText(dateString);
        tvWtUploadedAt.setText(item.getUploadDate());

        // 设置点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    WaterMarkDetail detail = getItem(position);
                    // WatermarkUtils.applyTypeDefaults runs on the item before the listener
                    // receives it, so the listener sees whatever that call sets.
                    WatermarkUtils.applyTypeDefaults(detail);
                    listener.onItemClick(detail, position);
                }
            }
        });

        // Both conditions are needed: with selectedPosition 3, only row 3 is tinted with the
        // half-alpha colour and shows the edit button, and only if it is editable. The else branch
        // must clear the tint and hide the button, because rows are recycled and could still carry
        // the state from an earlier selection.
        if (item.isEditable() && position == selectedPosition) {
            ivIcon.setColorFilter(Color.parseColor("#80082965"));
            cbEdit.setVisibility(View.VISIBLE);
            cbEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemEditClick(getItem(position), position);
                    }
                }
            });
        } else {
            ivIcon.setColorFilter(Color.TRANSPARENT);
            cbEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 选中到指定的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // notifyDataSetChanged rebinds every row, so the old and the new selected rows both
        // redraw. Passing -1 clears the selection.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Receives row actions. The pos argument is the position captured when the row was last bound.
     */
    public interface OnItemActionListener {
        void onItemClick(WaterMarkDetail item, int pos);

        void onItemEditClick(WaterMarkDetail item, int pos);

        /**
         * 菜单点击
         */
        void onItemMoreClick(View view, WaterMarkDetail item, int pos);
    }
}
