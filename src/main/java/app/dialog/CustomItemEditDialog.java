/*
 * Collects a title and a content text for a custom item and hands them to an EditItemListener. One
 * dialog serves both adding and editing: the isAdd flag fixed at construction decides whether
 * confirm calls onAdd or onEdit. setItem preloads the fields and stores the item that onEdit gets
 * back. Confirm first runs validate, which needs both trimmed fields non-empty.
 */
package app.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import app.binding.FormBinding;
import app.res.StringRes;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.bean.CustomItem;

/**
 * 说明: 添加自定义内容对话框
 */
public class CustomItemEditDialog extends BaseDialog implements View.OnClickListener {
    private boolean isAdd;
    /**
     * Set only by setItem; in edit mode it stays null if setItem was never called, and onEdit then
     * receives null.
     */
    private CustomItem.Data item;

    public interface EditItemListener {
        void onEdit(CustomItem.Data item, String title, String content);

        void onAdd(String title, String content);
    }

    private FormBinding binding;

    private EditItemListener listener;

    public CustomItemEditDialog(Activity context, boolean isAdd, final EditItemListener listener) {
        super(context);
        this.listener = listener;
        this.isAdd = isAdd;
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        // secondInput holds the title, limited to 5 characters; firstInput below holds the
        // content, limited to 40.
        binding.secondInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        binding.secondInput.setHint(getContext().getString(StringRes.hintMaxLength, 5));
        binding.firstInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        binding.firstInput.setHint(getContext().getString(StringRes.hintMaxLength, 40));
    }

    private String getContent() {
        return binding.firstInput.getText().toString().trim();
    }

    private String getTitle() {
        return binding.secondInput.getText().toString().trim();
    }

    private boolean validate() {
        // The title is checked first, so with both fields blank only the title message is shown;
        // input made only of whitespace counts as empty after trim.
        if (TextUtils.isEmpty(getTitle())) {
            Toaster.showShort(getContext().getString(StringRes.titleRequired));
            return false;
        }
        if (TextUtils.isEmpty(getContent())) {
            Toaster.showShort(getContext().getString(StringRes.contentRequired));
            return false;
        }
        return true;
    }

    public void setItem(CustomItem.Data item) {
        if (item == null) return;
        this.item = item;
        binding.secondInput.setText(item.getTitle());
        binding.firstInput.setText(item.getContent());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.firstButton) {
            this.dismiss();
        } else if (v == binding.secondButton) {
            // Without a listener, or when validation fails, confirm leaves the dialog open.
            if (listener != null && validate()) {
                if (isAdd) {
                    listener.onAdd(getTitle(), getContent());
                } else {
                    listener.onEdit(item, getTitle(), getContent());
                }
                this.dismiss();
            }
        }
    }
}
