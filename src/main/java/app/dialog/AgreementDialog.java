/*
 * Shows a non-cancellable agreement prompt. Its message text carries three clickable document
 * titles, and each one opens its page through AgreementLinks. Two plain text views report agree or
 * refuse to an AgreementListener. The constructor inflates the layout and builds the spans in one
 * pass. Neither choice dismisses the dialog, so the listener decides what follows.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.ScrollTextBinding;
import app.res.StringRes;

import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class AgreementDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private ScrollTextBinding binding;
    private AgreementListener listener;

    public AgreementDialog(Activity activity, AgreementListener listener) {
        super(activity);
        this.context = activity;
        this.listener = listener;
        binding = ScrollTextBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // Back presses and outside touches do not close the dialog, so the user must pick agree or
        // refuse.
        setCancelable(false);
        initAgreementText();
    }

    private void initAgreementText() {
        String text = context.getString(StringRes.agreement_message);
        // Titles and click handlers are built as two lists in the same order: user, service,
        // privacy. Keep them aligned when adding or reordering entries.
        List<String> strings = new ArrayList<>();
        strings.add("《用户协议》");
        strings.add("《服务协议》");
        strings.add("《隐私政策》");

        List<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementLinks.openUserProtocol(getActivity());
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementLinks.openServiceAgreement(getActivity());
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementLinks.openPrivacyPolicy(getActivity());
            }
        });
        // Styles the listed titles in the message with the given blue and attaches the matching
        // handlers.
        CharSequence charSequence = SpanUtils.setClickableSpans(Color.parseColor("#3778EE"), false, text, strings, listeners);
        binding.secondText.setText(charSequence);
        // Without LinkMovementMethod, taps on the clickable spans inside the TextView are not
        // delivered.
        binding.secondText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the callback runs here; the dialog stays open unless the listener closes it.
        if (v == binding.firstText) {
            if (listener != null) {
                listener.onAgree();
            }
        } 
        else if (v == binding.thirdText) {
            if (listener != null) {
                listener.onRefuse();
            }
        }
    }

    public interface AgreementListener {
        void onAgree();

        void onRefuse();
    }
}
