/*
 * Builds SpannableString copies of a text in which the first occurrence of a given substring is
 * made clickable, resized, recoloured or underlined. Each method searches with indexOf on the
 * plain text and styles the range [index, index + length). If the substring is absent, the text is
 * returned with no span. Only static methods are provided, and each call returns a new object
 * without changing its inputs.
 */
package com.wl.engine.powerful.camerax.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class SpanUtils {
    public static CharSequence setClickableSpan(int color, boolean isUnderline, String fullText, String clickText, View.OnClickListener clickListener) {
        SpannableString spannableString = new SpannableString(fullText);
        // Only the first occurrence is styled: "ab ab" with "ab" spans 0 to 2 only; clickText must
        // be non-null because String.indexOf rejects null.
        int index = spannableString.toString().indexOf(clickText);
        if (index > -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The superclass applies the default link colour and underline; the next two
                    // lines override both.
                    super.updateDrawState(ds);
                    ds.setColor(color);           //设置文字颜色
                    ds.setUnderlineText(isUnderline);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // The click fires only when the TextView routes touches to spans, as with a
                    // LinkMovementMethod set on it.
                    if (clickListener != null) clickListener.onClick(widget);
                    // Clears the highlight colour so the tapped range gets no pressed-state
                    // background after a click.
                    if (widget != null && widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(0x0);
                    }
                }
            }, index, index + clickText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static CharSequence setClickableSpans(int color, boolean isUnderline, String fullText, List<String> clickTexts, List<View.OnClickListener> clickListenrss) {
        SpannableString spannableString = new SpannableString(fullText);
        // Texts and listeners are paired by index, so lists that are null, empty or of different
        // sizes give plain, unstyled text.
        if (clickTexts == null || clickListenrss == null || clickTexts.size() <= 0 || clickTexts.size() != clickListenrss.size()) {
            return spannableString;
        }
        for (int i = 0; i < clickTexts.size(); i++) {
            String clickText = clickTexts.get(i);
            // Each text is searched from the start, so duplicate entries all land on the same
            // first occurrence with stacked spans.
            int index = spannableString.toString().indexOf(clickText);
            if(index > -1) {
                // Taken per iteration so each span's click calls the listener paired with its own
                // text.
                View.OnClickListener clickListener = clickListenrss.get(i);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(color);           //设置文字颜色
                        ds.setUnderlineText(isUnderline);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) clickListener.onClick(widget);
                        if (widget != null && widget instanceof TextView) {
                            ((TextView) widget).setHighlightColor(0x0);
                        }
                    }
                }, index, index + clickText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static CharSequence setRelativeSizeAndColor(float propotion, int color, String sourceStr, String higlightStr) {
        SpannableString spannableString = new SpannableString(sourceStr);
        sourceStr = spannableString.toString();
        // The ratio scales the TextView's current size; for example 1.5 draws the match at 1.5
        // times the surrounding text.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(propotion);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        int index = sourceStr.indexOf(higlightStr);
        if (index > -1) {
            spannableString.setSpan(relativeSizeSpan, index, index + higlightStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, index, index + higlightStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static CharSequence setRelativeSize(float propotion, String sourceStr, String higlightStr) {
        SpannableString spannableString = new SpannableString(sourceStr);
        sourceStr = spannableString.toString();
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(propotion);
        int index = sourceStr.indexOf(higlightStr);
        if (index > -1) {
            spannableString.setSpan(relativeSizeSpan, index, index + higlightStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static CharSequence setUnderlineAndSize(String text, String sub, final float sizeRatio, final int color, final boolean isBold) {
        SpannableString spannableString = new SpannableString(text);
        // Searches the original text directly; sub must be non-null and only its first occurrence
        // is styled.
        int index = text.indexOf(sub);
        if(index > -1) {
            spannableString.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // After the default underline is applied, the colour, fake bold and underline
                    // are forced on every draw of this range.
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setFakeBoldText(isBold);
                    ds.setUnderlineText(true);
                }
            }, index, index + sub.length(), 17);
            // Covers the same range as the underline span, so the resized text is also the
            // coloured, bold, underlined text.
            spannableString.setSpan(new RelativeSizeSpan(sizeRatio), index, index + sub.length(), 17);
        }
        return spannableString;
    }
}
