/*
 * Builds in code a row holding a check image, a title and a content text for one CustomItem.Data,
 * and flips that data's open flag when the check is tapped. A non-empty watermark id, which only
 * bind stores, makes each flip be written through AppPrefs.updateCustomItem. setData keeps
 * whatever id an earlier bind stored. The optional ActionCallback can refuse switching an item
 * off.
 */
package com.wl.engine.powerful.camerax.view.common;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wl.engine.powerful.camerax.bean.CustomItem;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.DensityUtil;

/**
 * One custom item row of the watermark editor: a check that shows or hides the item on the
 * watermark (first child, selected while open), then the item's title and content.
 */
public class CustomerItemLayout extends LinearLayout implements View.OnClickListener {

    public interface ActionCallback {
        /**
         * Asked before the item is switched off; false keeps it on.
         */
        boolean canDeselect();
    }

    private final ImageView checkView;
    private final TextView titleView;
    private final TextView contentView;
    private ActionCallback callback;
    /**
     * Null or empty means flips are not saved.
     */
    private String watermarkId;
    private CustomItem.Data data;

    public CustomerItemLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dipToPx(context, 12);
        setPadding(padding, padding, padding, padding);

        checkView = new ImageView(context);
        StateListDrawable states = new StateListDrawable();
        // States match in order, so the empty state set must be added last as the fallback.
        states.addState(new int[]{android.R.attr.state_selected}, context.getDrawable(android.R.drawable.checkbox_on_background));
        states.addState(new int[0], context.getDrawable(android.R.drawable.checkbox_off_background));
        checkView.setImageDrawable(states);
        checkView.setOnClickListener(this);
        addView(checkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setPadding(padding, 0, padding, 0);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentView = new TextView(context);
        // Zero width with weight 1 gives the content whatever width the check and title leave.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnActioncallback(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the item; each switch of its check is saved with the watermark's custom items.
     */
    public void bind(String watermarkId, CustomItem.Data data) {
        this.watermarkId = watermarkId;
        setData(data);
    }

    /**
     * Shows the item only; switching its check is not saved.
     */
    public void setData(CustomItem.Data data) {
        this.data = data;
        titleView.setText(data.getTitle());
        contentView.setText(data.getContent());
        // The check's selected state mirrors data.isOpen, and onClick reads the state back from
        // the view.
        checkView.setSelected(data.isOpen());
    }

    @Override
    public void onClick(View v) {
        // Taps before any data is shown are ignored.
        if (data == null) {
            return;
        }
        boolean open = !checkView.isSelected();
        // Only switching off can be refused; switching on never asks, and with no callback every
        // flip goes through.
        if (!open && callback != null && !callback.canDeselect()) {
            return;
        }
        // View, data and saved copy change only after the veto check, so a refused tap changes
        // nothing.
        checkView.setSelected(open);
        data.setOpen(open);
        // setOpen above acts on the very object passed to bind or setData.
        if (!TextUtils.isEmpty(watermarkId)) {
            AppPrefs.updateCustomItem(watermarkId, data);
        }
    }
}
