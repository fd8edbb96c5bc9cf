/*
 * Renders VIP recharge plans, enlarging and recoloring the one row whose position equals
 * selectedPosition. For each row convert sets subject size, color and top margin by selection, and
 * builds a per-day price from cost over days. It joins the discount remark and cost-show text into
 * one highlighted line, shows the tag text only on the selected row when the text is non-empty,
 * and colors the remark. setSelectedPosition stores the index and rebinds every row; the initial
 * -1 leaves all rows unselected.
 */
package com.wl.engine.powerful.camerax.adapter;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringRes;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.Recharge;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.SpanUtils;

public class RechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    private int selectedPosition = -1;
    public RechargeAdapter() {
        super(LayoutIds.layoutRecharge);
    }

    @Override
    protected void convert(BaseViewHolder holder, Recharge item) {
        int position = holder.getAdapterPosition();
        View bg = holder.getView(ResourceIds.viewBg);
        boolean selected = position == selectedPosition;
        bg.setSelected(selected);
        TextView tvSubject = holder.getView(ResourceIds.tvSubject);
        tvSubject.setText(item.getName());
        tvSubject.setTextColor(Color.parseColor(selected ? "#ff815c0b" : "#ff23232c"));
        tvSubject.setTextSize(selected?18:16);
        // The cast requires the subject view's parent to be a LinearLayout. The top margin is
        // converted from dp: 35 when selected, 25 otherwise.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tvSubject.getLayoutParams();
        p.topMargin = DensityUtil.dipToPx(getContext(),selected?35:25);
        tvSubject.setLayoutParams(p);
        TextView tvExtra = holder.getView(ResourceIds.tvExtra);
        // getCost() must parse as a float or this throws NumberFormatException. For example, cost
        // "30" over 30 days gives 1.0, shown as "1.00" after the symbol. With zero days the float
        // division yields Infinity, or NaN for zero cost, rather than throwing.
        float cost = Float.parseFloat(item.getCost());
        int dayCount = item.getDays();
        float perPrice = cost/dayCount;
        String pricePerDayInfo = getContext().getString(StringRes.stringPricePerDay,item.getSymbol()+String.format("%.2f",perPrice));
        // Null or empty discount and cost-show texts become empty strings, so the joined line
        // never contains the word null.
        String offInfo = TextUtils.isEmpty(item.getDiscRemark()) ? "" : item.getDiscRemark();
        String daySymbol = TextUtils.isEmpty(item.getCostShow()) ? "" : item.getCostShow();
        String totalInfo = offInfo+daySymbol;
        tvExtra.setTextColor(Color.parseColor(selected?"#FF615539":"#FFA0A7B4"));
        tvExtra.setTextSize(selected?14:11);
        // The cost-show part is the span target, passed with a larger factor when the row is
        // selected.
        tvExtra.setText(SpanUtils.setRelativeSizeAndColor(selected?1.5714285f:1.2727273f,Color.parseColor("#FFEF4A41"),totalInfo,daySymbol));
        TextView tvExtra1 = holder.getView(ResourceIds.tvTag);
        tvExtra1.setText(item.getImageSrc());
        // The tag shows only when its text is non-empty and this row is the selected one; in every
        // other case it is hidden.
        if (TextUtils.isEmpty(item.getImageSrc()) || position != selectedPosition) {
            tvExtra1.setVisibility(View.GONE);
        } else {
            tvExtra1.setVisibility(View.VISIBLE);
        }
        TextView tvExtra2 = holder.getView(ResourceIds.tvDesc);
        tvExtra2.setText(item.getRemark());
        tvExtra2.setTextColor(Color.parseColor(selected?"#FF615539":"#FFB9B5AC"));
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
