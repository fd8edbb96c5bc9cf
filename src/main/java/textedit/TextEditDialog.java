/*
 * Builds its whole layout in code in the constructor, and the setters fill it in before the dialog
 * is shown. Neither button closes the dialog, so every callback path must dismiss it. The content
 * type passed back is whatever setTitleAndType last stored.
 */
package textedit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wl.engine.powerful.camerax.constant.EditContentType;

/**
 * Edits one watermark text: a title, the text (at most maxLength characters) and, when asked for, a
 * 显示 check box. 确定 hands the text, its content type and the check box state to the callback
 * (empty text is refused unless allowEmpty was called); 取消 calls onCancel. The callback closes it.
 */
public class TextEditDialog extends Dialog {

    public interface EditContentCallback {
        void onCancel();

        void onTextEdited(String text, EditContentType type, boolean checked);
    }

    private final EditContentCallback callback;
    private final TextView titleView;
    private final EditText input;
    private final CheckBox checkBox;
    /**
     * Null until setTitleAndType runs, and confirm passes it through as is.
     */
    private EditContentType type;
    /**
     * Once set it stays set; no method turns it back off.
     */
    private boolean allowEmpty;

    public TextEditDialog(Context context, EditContentCallback callback, int maxLength) {
        super(context);
        this.callback = callback;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        root.addView(titleView);
        input = new EditText(context);
        // A maxLength of zero or less adds no filter, so length is unlimited. Otherwise the filter
        // also cuts text given through setDefaultText, e.g. 12 characters with maxLength 10 keep
        // only the first 10.
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        checkBox = new CheckBox(context);
        checkBox.setText("显示");
        // Hidden by default, but its state still goes to the callback, so setFlags(false, true)
        // reports true with no box on screen.
        checkBox.setVisibility(android.view.View.GONE);
        root.addView(checkBox);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        // 取消 only notifies; the dialog stays open until the callback dismisses it.
        cancel.setOnClickListener(v -> callback.onCancel());
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(0xFF3778EE);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> confirm());
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }

    private void confirm() {
        String text = input.getText().toString();
        // The trim makes whitespace-only text count as empty, yet the callback gets the untrimmed
        // text, e.g. " a " keeps its spaces.
        if (TextUtils.isEmpty(text.trim()) && !allowEmpty) {
            // The dialog stays open, so the user can type again.
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        callback.onTextEdited(text, type, checkBox.isChecked());
    }

    public void setTitleAndType(String title, EditContentType type) {
        titleView.setText(title);
        this.type = type;
    }

    public void setDefaultText(String text) {
        input.setText(text);
        // Uses the text's length after filtering, so the cursor lands at the end even when the
        // filter shortened the text.
        input.setSelection(input.getText().length());
    }

    /** showCheck shows the 显示 check box, set to checked. */
    public void setFlags(boolean showCheck, boolean checked) {
        checkBox.setVisibility(showCheck ? android.view.View.VISIBLE : android.view.View.GONE);
        checkBox.setChecked(checked);
    }

    public void selectAll() {
        // Replaces the end-of-text cursor that setDefaultText places, so call it after
        // setDefaultText.
        input.selectAll();
    }

    public void allowEmpty() {
        this.allowEmpty = true;
    }
}
