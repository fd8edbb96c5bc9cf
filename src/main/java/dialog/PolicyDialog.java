/*
 * Builds the prompt once in the constructor and keeps the AlertDialog, so show and dismiss always
 * act on that one dialog and its message.
 */
package dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.SpanUtils;

import java.util.Arrays;

/**
 * Asks the user to agree to the user agreement and privacy policy before paying; both names open
 * their page. Only the agree button calls the listener.
 */
public class PolicyDialog {

    public interface OnAgreeListener {
        void onAgree();
    }

    private final AlertDialog dialog;

    public PolicyDialog(Activity activity, OnAgreeListener listener) {
        String user = "《用户协议》";
        String privacy = "《隐私政策》";
        // The names are listed in the same order as their click listeners, user agreement first,
        // so each name opens its own page.
        CharSequence message = SpanUtils.setClickableSpans(Color.parseColor("#FF986C41"), false,
                "请阅读并同意" + user + "和" + privacy + "后再开通会员", Arrays.asList(user, privacy),
                Arrays.<View.OnClickListener>asList(v -> AgreementLinks.openUserProtocol(activity),
                        v -> AgreementLinks.openPrivacyPolicy(activity)));
        // Both buttons also close the dialog, as AlertDialog buttons do. Cancel passes no
        // listener, so it only closes.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("同意并支付", (d, which) -> listener.onAgree())
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
        // The message TextView is looked up only after show, because the dialog sets up its
        // content views when it is shown. LinkMovementMethod is what lets taps reach the clickable
        // spans.
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
