/*
 * Lets the user edit a slogan's text and choose colors for its text, background and shadow, then
 * hands the result back over EventBus. Three tab containers pick which of these styles the shared
 * color and alpha seek bars drive. Each style keeps its own color-bar position and alpha in
 * fields, and computeColor turns a position plus an alpha into an ARGB int that is applied live to
 * the input field. A SloganConfigBean passed through launch4 restores those fields and marks the
 * edit as not new. Saving snapshots the input field as a bitmap, posts it with the config bean,
 * and closes the screen.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import app.res.ColorRes2;
import app.res.StringRes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;

import app.binding.SearchBarBinding;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.bean.local.SloganConfigBean;
import com.wl.engine.powerful.camerax.utils.UIUtils;

import event.SloganEditedEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditTextActivity extends BaseActivity<SearchBarBinding> implements View.OnClickListener {

    /**
     * Tab indexes are also positions in tabViews, and they select which style the seek bars edit:
     * text color, background or shadow.
     */
    private static final int TAB_HISTORY = 0;
    private static final int TAB_CHIP = 1;
    private static final int TAB_TAG = 2;

    /**
     * Result object sent with SloganEditedEvent. updateSloganBean refills it from the fields; it
     * is not the restored originalConfig.
     */
    private SloganConfigBean sloganBean = new SloganConfigBean();

    private List<ViewGroup> tabViews = new ArrayList<>();
    private int selectedTab = TAB_HISTORY;

    private int currentColorResId = colorResIds[0];

    /**
     * Palette for the color seek bar. The bar's range is split into colorResIds.length equal
     * buckets, so adding or reordering entries changes which color a stored position maps to,
     * including positions held in configs passed back in.
     */
    private static final int colorResIds[] = new int[]{ColorRes2.c_red_ff000d,
            ColorRes2.c_pink_ff7384,
            ColorRes2.c_orange_ff8f00,
            ColorRes2.c_green_00e351,
            ColorRes2.c_cyan_00c7e7,
            ColorRes2.c_light_blue_63a9ff,
            ColorRes2.c_blue_1268f7,
            ColorRes2.c_purple_8a63ff,
            ColorRes2.c_lightgray_cacaca,
            ColorRes2.c_white,
            ColorRes2.c_black2,
            ColorRes2.c_dark_32373f,
            ColorRes2.c_type_false,
            ColorRes2.c_type_copy_true,
            ColorRes2.c_type_success_false2,
    };

    private String sloganText;

    /**
     * Color-bar position for the text, not a palette index; computeColor maps it to an entry. The
     * alpha fields hold alpha-bar progress, 100 by default.
     */
    private int textColorSerial;
    private int textColorAlpha = 100;

    private SloganConfigBean originalConfig;

    /**
     * -1 means no background, and likewise for the shadow below: computeColor returns transparent
     * for any negative position.
     */
    private int backgroundColorSerial = -1;
    private int backgroundColorAlpha = 100;

    private int shadowColorSerial = -1;
    private int shadowColorAlpha = 100;

    /**
     * Cleared when a config arrives through the intent, then forwarded in the event so the
     * receiver can tell an edit from a new slogan.
     */
    private boolean isNewSlogan = true;

    /**
     * Shadow geometry is fixed; only its color follows the bars.
     */
    private final int shadowRadius = 3;
    private final int shadowDx = 5;
    private final int shadowDy = 5;

    @Override
    protected SearchBarBinding getViewBing() {
        return SearchBarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setStatusbar() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    protected void initialView() {

        if (null != getWindow()) {
            // Stretches the window to fill the screen.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        // Default text position is two buckets into the bar. With a max of 100 this is
        // (int)(2/15*100) = 13, which computeColor maps to 13/100*15 = 1.95, palette index 1.
        textColorSerial = (int)(2* 1.0f/colorResIds.length * binding.includedBar.colorSeekBar.getMax());
        backgroundColorSerial = -1;
        shadowColorSerial = -1;

        Intent dataIntent = getIntent();
        // Restores every style field from the passed config and marks the edit as not new.
        if (dataIntent != null && dataIntent.getSerializableExtra("data_slogan_config") != null){
            SloganConfigBean configBean = (SloganConfigBean) getIntent().getSerializableExtra("data_slogan_config");
            originalConfig = configBean;
            if (originalConfig != null){
                isNewSlogan = false;
                textColorSerial = configBean.textColorSerial;
                textColorAlpha = configBean.textColorAlpha;
                backgroundColorSerial = configBean.backgroundColorSerial;
                backgroundColorAlpha= configBean.backgroundColorAlpha;
                shadowColorSerial= configBean.shadowColorSerial;
                shadowColorAlpha = configBean.shadowColorAlpha;
                sloganText = configBean.sloganText;

                // Runs before setupColorSeekBar and setupShadowSeekBar attach listeners, so these
                // setProgress calls move the bars without repainting or changing fields.
                updateSeekBars(TAB_HISTORY);

                // Styles are applied only when text exists; an empty restored text leaves the
                // field with its layout defaults.
                if (!TextUtils.isEmpty(sloganText)){
                    binding.searchInput.setText(sloganText);
                    binding.searchInput.setTextColor(computeColor(textColorSerial,textColorAlpha));
                    binding.searchInput.setBackgroundColor(computeColor(backgroundColorSerial,backgroundColorAlpha));
                    binding.searchInput.setShadowLayer(shadowRadius,shadowDx,shadowDy,computeColor(shadowColorSerial,shadowColorAlpha));
                }
            }

        }
        binding.searchButton.setOnClickListener(this);
        binding.filterButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.voiceButton.setOnClickListener(this);
        binding.historyContainer.setOnClickListener(this);
        binding.chipContainer.setOnClickListener(this);
        binding.tagContainer.setOnClickListener(this);

        // 初始化标签列表
        tabViews.add(binding.historyContainer);
        // List position must equal each container's TAB_ constant, because selectTab highlights by
        // comparing the two.
        tabViews.add(binding.chipContainer);
        tabViews.add(binding.tagContainer);

        // Listeners are attached last so the restore above cannot trigger them.
        setupColorSeekBar();
        setupShadowSeekBar();

    }

    /**
     * While the user drags, only the current tab's target is repainted, using that tab's stored
     * alpha. The position is written to the tab's field only when the touch ends, so programmatic
     * setProgress calls repaint but never change the stored position.
     */
    private void setupColorSeekBar(){
        SeekBar colorSeekBar = binding.includedBar.colorSeekBar;
        colorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float temp = progress*1.0f/seekBar.getMax();
                int index = (temp == 1)?(int)(temp * colorResIds.length - 1):(int)(temp * colorResIds.length);

                int progressS;
                switch(selectedTab){
                    case TAB_HISTORY://设置文本
                        progressS = textColorAlpha;
                        int color1 = computeColor(progress,progressS);
                        binding.searchInput.setTextColor(color1);
                        break;

                    case TAB_CHIP://设置背景
                        progressS = backgroundColorAlpha;
                        int color2 = computeColor(progress,progressS);
                        binding.searchInput.setBackgroundColor(color2);
                        break;

                    case TAB_TAG://设置阴影颜色
                        progressS = shadowColorAlpha;

                        int color3 = computeColor(progress,progressS);
                        binding.searchInput.setShadowLayer(shadowRadius,shadowDx,shadowDy,color3);
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                int progress = seekBar.getProgress();
                float temp = progress*1.0f/seekBar.getMax();
                // Maps progress to one of the equal buckets. Progress at max gives temp 1, which
                // would be index 15, one past the end, so it is pulled back to 14.
                int index = (temp == 1)?(int)(temp * colorResIds.length - 1):(int)(temp * colorResIds.length);
                currentColorResId = colorResIds[index];

                switch(selectedTab){
                    case TAB_HISTORY://设置文本
                        textColorSerial = progress;
                        break;

                    case TAB_CHIP://设置背景
                        backgroundColorSerial = progress;
                        break;

                    case TAB_TAG://设置阴影颜色
                        shadowColorSerial = progress;
                        break;
                }

                // Keeps sloganBean matching the screen after each finished drag.
                updateSloganBean();

            }
        });
    }

    /**
     * Copies the style fields and the current, untrimmed input text into sloganBean. It runs after
     * each color drag or alpha change and again just before saving, so the saved text is current.
     */
    private void updateSloganBean(){
        sloganBean.sloganText = binding.searchInput.getText().toString();
        sloganBean.textColorSerial = textColorSerial;
        sloganBean.textColorAlpha = textColorAlpha;

        sloganBean.backgroundColorSerial = backgroundColorSerial;
        sloganBean.backgroundColorAlpha = backgroundColorAlpha;

        sloganBean.shadowColorSerial = shadowColorSerial;
        sloganBean.shadowColorAlpha = shadowColorAlpha;
    }


    /**
     * Loads the chosen tab's stored position and alpha into the two shared bars and the percent
     * label. setProgress fires the bar listeners when the value changes, and those listeners read
     * selectedTab.
     */
    private void updateSeekBars(int tabIndex) {
        switch (tabIndex) {
            case TAB_HISTORY:
                binding.includedBar.colorSeekBar.setProgress(textColorSerial);
                binding.includedBar.alphaSeekBar.setProgress(textColorAlpha);
                binding.includedBar.alphaText.setText(textColorAlpha+"%");
                break;
            case TAB_CHIP:
                // setProgress clamps a stored -1 to the bar's minimum, and the color callback it
                // triggers paints that bucket. The next line repaints from the stored value so
                // that "none" stays transparent; the shadow case below does the same.
                binding.includedBar.colorSeekBar.setProgress(backgroundColorSerial);
                binding.searchInput.setBackgroundColor(computeColor(backgroundColorSerial,backgroundColorAlpha));
                binding.includedBar.alphaSeekBar.setProgress(backgroundColorAlpha);
                binding.includedBar.alphaText.setText(backgroundColorAlpha+"%");
                break;
            case TAB_TAG:
                binding.includedBar.colorSeekBar.setProgress(shadowColorSerial);
                binding.searchInput.setShadowLayer(shadowRadius,shadowDx,shadowDy,computeColor(shadowColorSerial,shadowColorAlpha));
                binding.includedBar.alphaSeekBar.setProgress(shadowColorAlpha);
                binding.includedBar.alphaText.setText(shadowColorAlpha+"%");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // searchButton closes without posting an event, which discards the edit. filterButton
        // opens the keyboard, and voiceButton saves.
        if (v == null) return;

        if (v == binding.searchButton){
            finish();
        } else
            if (v == binding.filterButton) {
            showKeyboard();
        } else if (v == binding.clearButton) {
            doNothing();
        } else if (v == binding.voiceButton) {
            saveSlogan();
        } else if (v == binding.historyContainer) {
            // selectTab must come before updateSeekBars. The alpha callback writes into the field
            // of selectedTab, so reversing the two calls would copy the new tab's alpha into the
            // old tab's field.
            selectTab(TAB_HISTORY);
            updateSeekBars(TAB_HISTORY);
        } else if (v == binding.chipContainer) {
            selectTab(TAB_CHIP);
            updateSeekBars(TAB_CHIP);

        } else if (v == binding.tagContainer) {
            selectTab(TAB_TAG);
            updateSeekBars(TAB_TAG);
        }
    }

    /**
     * In every container, TextView children turn blue and bold for the selected tab and black and
     * normal otherwise. Any other child, such as an indicator, is visible only in the selected
     * container.
     */
    private void selectTab(int index) {
        if (tabViews != null && !tabViews.isEmpty()) {
            for (int i = 0; i < tabViews.size(); i++) {
                ViewGroup container = tabViews.get(i);
                for (int j = 0; j < container.getChildCount(); j++) {
                    View child = container.getChildAt(j);
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        textView.setTextColor(Color.parseColor(index == i ? "#FF3778EE" : "#FF000000"));
                        textView.setTypeface(null, index == i ? Typeface.BOLD : Typeface.NORMAL);
                    } else {
                        child.setVisibility(index == i ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
        selectedTab = index;
    }

    private void showKeyboard() {
        // The field must be focusable and focused before showSoftInput; the keyboard attaches to
        // the focused view.
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void doNothing() {
    }

    private void saveSlogan(){
        String sloganText = binding.searchInput.getText().toString().trim();
        // Text that is empty after trimming shows a toast and keeps the screen open.
        if (sloganText.length() <= 0){
            Toaster.showShort(getString(StringRes.copy_need_text));
            return;
        }

        // Hides the caret so it isn't drawn into the bitmap.
        binding.searchInput.setCursorVisible(false);

        updateSloganBean();

        Bitmap bitmap = UIUtils.drawViewToBitmap(binding.searchInput);

        // The bitmap carries the rendered look and the bean carries the editable settings, so the
        // receiver can display the slogan and later reopen it with launch4.
        SloganEditedEvent sloganEvent = new SloganEditedEvent(bitmap, sloganBean, isNewSlogan);
        EventBus.getDefault().post(sloganEvent);

        finish();
    }

    // Builds an ARGB color from a position on the color bar and an alpha progress
    private int computeColor(int serialPosition, int alphaProgress) {

        // Negative positions mean no color. Any other position is expected to lie within the color
        // bar's range.
        if (serialPosition < 0) {
            return Color.TRANSPARENT;
        }

        // Alpha progress becomes one byte: progress/max*255, truncated. With a max of 100, 50
        // gives 127.5, which becomes 127 (hex 7f). 5 gives 12.75, which becomes 12 (hex c), padded
        // to 0c so the alpha always has two digits.
        BigDecimal maxA = new BigDecimal(binding.includedBar.alphaSeekBar.getMax());

        //得到透明度在十六进制的大小
        String temp2 = Integer.toHexString(new BigDecimal(alphaProgress).divide(maxA).multiply(new BigDecimal(255)).intValue());

        if (temp2.length() == 1){
            temp2 = "0" + temp2;
        }

        float temp1 = serialPosition*1.0f / binding.includedBar.colorSeekBar.getMax() ;//得到颜色在colorResIds中的位置
        // Same bucket mapping as the color listener, with position max clamped to the last entry.
        int index = (temp1 == 1)?(int)(temp1 * colorResIds.length - 1):(int)(temp1 * colorResIds.length);

        //得到颜色
        int rgbColor = colorResIds[index];
        // Replaces the resource color's own alpha. For example, 0xff112233 prints as ff112233;
        // characters 2 to 8 keep 112233, and with 50% alpha this gives #7f112233.
        String argb = "#"+temp2+Integer.toHexString(getResources().getColor(rgbColor)).substring(2, 8);

        int color=  Color.parseColor(argb);

        return color;
    }

    /**
     * Opens the editor on an existing config. The extra key must match the one initialView reads,
     * and a non-null bean there marks the edit as not new.
     */
    public static void launch4(Context context, SloganConfigBean sloganConfigBean) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra("data_slogan_config", sloganConfigBean);
        context.startActivity(intent);
    }

    /**
     * Listens to the alpha bar. Each change, whether from the user or from updateSeekBars, updates
     * the percent label, stores the alpha in the selected tab's field, repaints that target with
     * the tab's stored position, and refreshes sloganBean.
     */
    private void setupShadowSeekBar() {
        SeekBar shadowSeekBar = binding.includedBar.alphaSeekBar;
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                binding.includedBar.alphaText.setText(progress+"%");

                int progressS;
                switch(selectedTab){
                    case TAB_HISTORY://设置文本
                        progressS = textColorAlpha = progress;
                        int color1 = computeColor(textColorSerial,progressS);
                        binding.searchInput.setTextColor(color1);
                        break;

                    case TAB_CHIP://设置背景
                        progressS = backgroundColorAlpha = progress;
                        int color2 = computeColor(backgroundColorSerial,progressS);
                        binding.searchInput.setBackgroundColor(color2);
                        break;

                    case TAB_TAG://设置阴影颜色
                        progressS = shadowColorAlpha = progress;
                        int color3 = computeColor(shadowColorSerial,progressS);

                        binding.searchInput.setShadowLayer(shadowRadius,shadowDx,shadowDy,color3);
                        break;
                }

                updateSloganBean();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
