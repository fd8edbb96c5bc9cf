package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.ButtonGridBinding;
import app.res.StringRes;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.widgets.CommonButton;

import java.util.ArrayList;
import java.util.List;

public class CategoryPickerDialog extends BaseDialog implements View.OnClickListener {

    /**
     * List index is the highlight position: 0 is button5, 1 is button4, 2 is button2, 3 is button3
     * and 4 is button1.
     */
    private List<CommonButton> categoryButtons = new ArrayList<>();
    private final int positionZero = 0;
    private final int positionOne = 1;
    private final int positionTwo = 2;
    private final int positionThree = 3;
    private final int positionFour = 4;
    private ButtonGridBinding binding;
    private PickerListener listener;
    /**
     * Starts empty, so confirm is refused until some category button has been tapped.
     */
    private String selectedCategory = "";

    public CategoryPickerDialog(Context activity, PickerListener listener) {
        // The context must really be an Activity, or this cast throws ClassCastException.
        super((Activity) activity);
        this.listener = listener;
        binding = ButtonGridBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        if (getWindow() != null && getWindow().getAttributes() != null) {
            // Makes the dialog the screen width less 47dp. This is skipped when the window or its
            // attributes are null.
            getWindow().getAttributes().width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - DensityUtil.dpToPxByXdpi(getContext(),47);
        }

        initButtons();
    }

    /**
     * Colours only the button at the given index as selected and greys all others. An index
     * outside 0 to 4 therefore greys every button.
     */
    private void highlightButton(int index) {
        for (int i = 0; i < categoryButtons.size(); i++) {
            CommonButton button = categoryButtons.get(i);
            if (i == index) {
                button.setBackGroundColorStr("#FFD8E6FF");
                button.setTextColor(Color.parseColor("#FF3778EE"));
            } else {
                button.setBackGroundColorStr("#FFE4EAF3");
                button.setTextColor(Color.parseColor("#FF808691"));
            }
        }
    }

    private void initButtons() {
        // The emptiness check stops a repeated call from adding the same buttons twice.
        if (categoryButtons.isEmpty()) {
            categoryButtons.add(binding.button5);
            categoryButtons.add(binding.button4);
            categoryButtons.add(binding.button2);
            categoryButtons.add(binding.button3);
            categoryButtons.add(binding.button1);
        }
        for (CommonButton button : categoryButtons) {
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
        binding.title.setOnClickListener(this);
        binding.subtitle.setOnClickListener(this);

        // Minus one matches no index, so every button starts in the unselected grey style.
        highlightButton(-1);

    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v == binding.title) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v == binding.subtitle) {
            // Category is checked before content, so with both missing only the category tip is
            // shown.
            if (TextUtils.isEmpty(selectedCategory)) {
                Toaster.showShort(com.wl.engine.powerful.camerax.utils.AgreementLinks.getAppContext().getString(StringRes.category_unselected_tip));
                return;
            }
            if(TextUtils.isEmpty(binding.input.getText().toString().trim())){
                Toaster.showShort(getContext().getString(StringRes.content_empty_tip));
                return;
            }
            if (listener != null) {
                // The content is read and trimmed again here. For example, an input of "  note "
                // is sent as "note".
                listener.onConfirm(selectedCategory,binding.input.getText().toString().trim());
            }
        } else if (v == binding.button1) {
            selectedCategory = binding.button1.getText().toString();
            // For example, tapping button1 stores its label and highlights index 4, which is
            // button1's own slot in the list.
            highlightButton(positionFour);
        } else if (v == binding.button5) {
            selectedCategory = binding.button5.getText().toString();
            highlightButton(positionZero);
        } else if (v == binding.button4) {
            selectedCategory = binding.button4.getText().toString();
            highlightButton(positionOne);
        } else if (v == binding.button2) {
            selectedCategory = binding.button2.getText().toString();
            highlightButton(positionTwo);
        } else if (v == binding.button3) {
            selectedCategory = binding.button3.getText().toString();
            highlightButton(positionThree);
        }
    }

    public interface PickerListener {
        void onCancel();

        void onConfirm(String category,String content);
    }
}
