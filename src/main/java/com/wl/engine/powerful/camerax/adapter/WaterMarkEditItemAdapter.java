/*
 * Binds edit items to rows. A divider-type item hides the content container and shows only a blue
 * strip. Every other item shows a logo, a title, a check icon and a description line. Neither
 * ticking the check nor tapping the row changes any data here. Both are reported to the listener
 * with the row's current position, and the data changes only when setChecked is called, which also
 * redraws that row. getCheckedCount counts the checked flags across the whole data list.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.EditItem;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.utils.UIUtils;

public class WaterMarkEditItemAdapter extends BaseQuickAdapter<EditItem, BaseViewHolder> {

    public interface OnEditItemListener {
        boolean onCheckChanged(int position, boolean isChecked);

        void onItemClick(int position);
    }

    private OnEditItemListener listener;

    public WaterMarkEditItemAdapter(OnEditItemListener listener) {
        super(LayoutIds.item_water_mark_edit, null);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, EditItem item) {
        // Divider items keep only the strip view visible, coloured blue, while other rows get a
        // light grey strip behind their content.
        boolean gradient = item.getEditContentType() == EditContentType.DIVIDER;
        LinearLayout llContainer = holder.getView(ResourceIds.ll_container);
        llContainer.setVisibility(gradient ? View.GONE : View.VISIBLE);
        View vGradient = holder.getView(ResourceIds.v_gradient);
        vGradient.setBackground(new ColorDrawable(Color.parseColor(gradient ? "#0066ff" : "#FFF1F2F6")));
        ImageView ivLogo = holder.getView(ResourceIds.iv_logo);
        Glide.with(getContext()).load(item.getLogoPath()).into(ivLogo);
        ImageView ivCheck = holder.getView(ResourceIds.iv_check);
        // A tap on the check icon does not flip the icon itself. It only reports the opposite
        // state to the listener.
        ivCheck.setOnClickListener(v -> toggleCheck(ivCheck, holder, v));
        TextView tvTitle = holder.getView(ResourceIds.tv_title);
        TextView tvDesc = holder.getView(ResourceIds.tv_desc);
        ivCheck.setSelected(item.isCheck());
        tvTitle.setText(item.getTitle());

        // The description is shown first because a recycled row may still have it hidden from an
        // earlier item.
        UIUtils.showViews(tvDesc);
        // Value comes first, then desc. If both are null or empty, the text is cleared and the
        // view is hidden.
        if (!TextUtils.isEmpty(item.getValue())) {
            tvDesc.setText(item.getValue());
        } else if (!TextUtils.isEmpty(item.getDesc())) {
            tvDesc.setText(item.getDesc());
        } else {
            tvDesc.setText(""); 
            UIUtils.hideViews(tvDesc);
        }
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    private void toggleCheck(ImageView ivCheck, BaseViewHolder holder, View view) {
        if (listener != null) {
            // The requested state is the inverse of what the icon currently shows. The boolean
            // that onCheckChanged returns is ignored.
            boolean newState = !ivCheck.isSelected();
            // The position is read at click time, so it follows any moves since binding.
            // RecyclerView returns NO_POSITION (-1) for a row that is being removed.
            listener.onCheckChanged(holder.getAdapterPosition(), newState);
        }
    }

    private void onItemClick(BaseViewHolder holder, View view) {
        if (listener != null) {
            listener.onItemClick(holder.getAdapterPosition());
        }
    }

    /**
     * Counts from the data list, not from the views, so rows that are off-screen are included.
     */
    public int getCheckedCount() {
        int count = 0;
        for (EditItem item : getData()) {
            if (item.isCheck()) {
                count++;
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("getCheckedCount:").append(count);
        return count;
    }

    public void setChecked(int position, boolean checked) {
        // The position must be a valid index into getData(); otherwise List.get throws.
        // notifyItemChanged rebinds only that row, so its check icon picks up the new flag.
        getData().get(position).setCheck(checked);
        notifyItemChanged(position);
    }
}
