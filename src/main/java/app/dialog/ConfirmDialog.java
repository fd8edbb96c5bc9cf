/*
 * Shows a dialog with a title, a message and two buttons, and reports which button was tapped to a
 * ConfirmDialogListener. Both constructors end in the six-argument one, which inflates the layout
 * and then calls setContent. setContent fills the texts, supplies default labels for null button
 * texts and routes both buttons to onClick. onClick forwards the choice to the listener and then
 * dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.StatsPanelBinding;

import com.wl.engine.powerful.camerax.base.BaseDialog;

/**
 * 说明: 确认对话框
 */
public class ConfirmDialog extends BaseDialog implements  View.OnClickListener{

    public interface ConfirmDialogListener {
        void onConfirm();
        void onCancel();
    }

    private ConfirmDialogListener listener;
    /**
     * Exposed through getBinding so that subclasses can restyle the same views after construction.
     */
    private StatsPanelBinding binding;

    public StatsPanelBinding getBinding() {
        return binding;
    }

    public ConfirmDialog(Activity context, String title, String content, ConfirmDialogListener listener) {
        this(context, title, content, null, null,listener);
    }

    public ConfirmDialog(Activity context, String title, String content, String ok, String cancel, ConfirmDialogListener listener) {
        super(context);
        binding = StatsPanelBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        this.listener=listener;
        setContent(title, content, ok, cancel);
    }

    public void setContent(String title, String content, String ok, String cancel) {
        this.binding.fourthText.setText(title);
        this.binding.secondText.setText(content);
        // A null ok or cancel label falls back to a built-in default text.
        this.binding.thirdText.setText(ok==null? "确定":ok);
        this.binding.thirdText.setOnClickListener(this);
        this.binding.firstText.setText(cancel==null? "取消":cancel);
        this.binding.firstText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener a tap returns early, so the dialog stays open.
        if (listener==null) return;
        final int vId = v.getId();
        // Buttons are told apart by view id: firstText is cancel, thirdText confirm (see setContent).
        if (vId == binding.firstText.getId()) {
            listener.onCancel();
        } else if(vId == binding.thirdText.getId()){
            listener.onConfirm();
        }
        this.dismiss();
    }
}
