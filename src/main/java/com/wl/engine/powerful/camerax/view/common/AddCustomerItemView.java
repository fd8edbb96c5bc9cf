/*
 * A centred, clickable TextView with 14 dp padding and a fixed label, created only in code, since
 * it has just the Context constructor.
 */
package com.wl.engine.powerful.camerax.view.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.wl.engine.powerful.camerax.utils.DensityUtil;

/**
 * Footer row of the watermark edit list that the user taps to add a custom item; the caller
 * sets the click listener.
 */
public class AddCustomerItemView extends TextView {

    public AddCustomerItemView(Context context) {
        super(context);
        int padding = DensityUtil.dipToPx(context, 14);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText("+ 添加自定义内容");
        // Setting it clickable makes it take touches and show its pressed state before any
        // listener is attached.
        setClickable(true);
    }
}
