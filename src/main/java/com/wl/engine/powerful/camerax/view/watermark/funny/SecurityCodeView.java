/*
 * Vertical pair of texts: a title drawn in a font loaded from the app assets, and a security code
 * line built from a format string resource. Each line can be hidden separately.
 */
package com.wl.engine.powerful.camerax.view.watermark.funny;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.binding.TextPairBinding;
import res.StringIds;

import com.wl.engine.powerful.camerax.utils.AppStatus;

public class SecurityCodeView extends LinearLayout {
    private TextPairBinding binding;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        binding = TextPairBinding.inflate(LayoutInflater.from(getContext()));
        // The font file must exist at this assets path or createFromAsset throws; it is read again
        // for every new instance.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/yakuhei65w.ttf");
        binding.firstText.setTypeface(typeface);
        addView(binding.getRoot());
        setTitle("自由水印");
        // The user id from AppStatus is the initial code until setSecurityCode is called with
        // another value.
        setSecurityCode(AppStatus.getUserId());
    }

    public void setSecurityCode(String code) {
        binding.secondText.setText(getContext().getString(StringIds.security_code_format, code));
    }

    public void setShowSecurityCode(boolean show) {
        // GONE also removes the line's space from the vertical layout, unlike INVISIBLE.
        binding.secondText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowTitle(boolean show) {
        binding.firstText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        binding.firstText.setText(title);
    }
}
