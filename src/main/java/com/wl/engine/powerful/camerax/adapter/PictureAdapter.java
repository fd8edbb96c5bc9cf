/*
 * Displays a grid of picture or video files, limits selection to maxCount items, and reports
 * changes through a PictureSelectListener. convert loads each thumbnail with Glide, marks and
 * tints selected items, and shows a formatted duration only when it is positive. toggleSelect
 * flips one item's selection and keeps selectedCount in step. With a maxCount of 1 it swaps the
 * old selection for the new one; with larger limits it refuses the tap at the limit and calls
 * onLimitReached.
 */
package com.wl.engine.powerful.camerax.adapter;

import com.bumptech.glide.load.DecodeFormat;

import app.res.LayoutIds;
import app.res.ResourceIds;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;

import java.util.Locale;

public class PictureAdapter extends BaseQuickAdapter<PictureFileItem , BaseViewHolder> {
    /**
     * Changed only inside toggleSelect: it goes up on each accepted select and down on each
     * deselect.
     */
    private int selectedCount;
    /**
     * Used only when maxCount is 1: the index of the single selected item, or -1 when none is
     * selected.
     */
    private int lastSelectedPosition = -1;
    private int maxCount;
    private PictureSelectListener listener;

    public PictureAdapter(int maxCount,PictureSelectListener listener) {
        super(LayoutIds.layoutPicture,null);
        this.maxCount=maxCount;
        this.listener = listener;
    }

    /**
     * The duration is in milliseconds. For example, 3725000 gives 3725 s, so hours 1, minutes 2,
     * seconds 5 and "01:02:05"; 65000 gives "01:05" with no hours field.
     */
    public static String formatDuration(long duration) {
        long seconds = (duration / 1000) % 60;
        long minutes = (duration / (1000 * 60)) % 60;
        long hours = (duration / (1000 * 60 * 60));
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }
    @Override
    protected void convert(BaseViewHolder holder, PictureFileItem item) {
        ImageView ivCheckBox=holder.getView(ResourceIds.ivCheck);
        ImageView img = holder.getView(ResourceIds.ivPicture);
        TextView tvDuration = holder.getView(ResourceIds.tvDuration);
        Glide.with(getContext()).load(item.getAbsolutePath()).format(DecodeFormat.PREFER_RGB_565).into(img);
        ivCheckBox.setSelected(item.isSelect());
        // Unselected items get a transparent filter, which clears any tint left on a recycled
        // view.
        img.setColorFilter(item.isSelect()?Color.parseColor("#3B3778EE"):Color.TRANSPARENT);
        tvDuration.setText(formatDuration(item.getDurationMs()));
        // The text is set even for a zero duration; the view is then hidden when the duration is
        // zero or negative.
        tvDuration.setVisibility(item.getDurationMs()<=0?View.GONE:View.VISIBLE);
    }

    public int getSelectedCount() {
        return selectedCount;
    }

     public void toggleSelect(int i){
        PictureFileItem t=getItem(i);
        if (t == null) {
            return;
        }
        boolean select=t.isSelect();
        boolean newSelected=!select;
        // Only a new selection made at the limit enters this branch; a deselect always goes on to
        // the counting below. In single mode, if lastSelectedPosition is already -1, the tap
        // changes nothing and fires no callback.
        if (!select && selectedCount >= maxCount) {
            // 边界检查与替换
            if (maxCount == 1) {
                // 单选场景：替换之前选中的那个
                if (lastSelectedPosition >= 0) {
                    // 取消上一个的选中状态
                    PictureFileItem lastItem = getItem(lastSelectedPosition);
                    if (lastItem != null) {
                        lastItem.setSelect(false);
                    }
                    // 选中当前的
                    t.setSelect(true);
                    // selectedCount stays the same because one item is swapped for another. For
                    // example, with item 2 selected, tapping item 5 clears item 2, selects item 5,
                    // and the count remains 1.
                    lastSelectedPosition = i; // 更新最后选中索引
                    // 必须刷新列表，因为改了两个 Item
                    notifyDataSetChanged();
                    if (listener != null) {
                        // Only the newly selected item is reported; the item that lost its
                        // selection gets no callback.
                        listener.onItemSelected(t);
                    }
                }
            } else {
                // 多选场景：达到上限，通知回调
                if (listener != null) {
                    // Nothing is changed in multi-select mode; the listener only learns the limit
                    // was hit.
                    listener.onLimitReached(maxCount);
                }
            }
            return; // 关键：如果达到上限，直接返回，不执行下面的代码
        }// 如果逻辑执行到这里，说明可以选中（未达到上限）或者是取消选中（反选）
        // 更新数量计数
        if (!select) {
            // Reached only while selectedCount is below maxCount, so the count never goes past the
            // limit through this path.
            selectedCount++;
        } else {
            selectedCount--;
            // 安全保护：防止误操作导致计数为负
            if (selectedCount < 0) selectedCount = 0;
        }
        // 更新“最后选中索引”（为单选替换逻辑准备）
        // 仅在单选模式下，记录并在变更后可能需要更新
        if (maxCount == 1) {
            // In single mode the count can only be 0 or 1 at this point, so a select records i and
            // a deselect resets the index to -1.
            if (selectedCount == 1) {
                lastSelectedPosition = i;
            } else {
                lastSelectedPosition = -1; // 清空状态
            }
        }
        // Item state is set after the counters, and the listener then sees the item already in its
        // new state.
        t.setSelect(newSelected);
        if (listener != null) {
            listener.onItemSelected(t);
        }
        // 只刷新当前点击的 Item
        notifyItemChanged(i);
     }

    // 定义回调接口
    public interface PictureSelectListener {
        void onItemSelected(PictureFileItem item);
        /**
         * Called with maxCount when a multi-select tap is refused because the limit is reached.
         */
        void onLimitReached(int s);
    }
}
