/*
 * Runs a phone-number and SMS-code login screen. initialView binds the views, wires the click
 * handlers, builds the agreement text and starts observing the view model. Sending a code checks
 * the phone number, disables the send label and runs a 60-second countdown while the view model
 * sends the request. Login needs the agreement toggle, a valid phone and a code; a null value on
 * the code-sent flag then marks the user logged in, posts LoginSuccessEvent, opens MainActivity
 * and finishes this screen.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import app.res.DrawableRes;
import app.res.StringRes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.EditFormBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.bean.sim.SendCodeBean;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import event.LoginSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.viewmodel.SmsCodeViewModel;

public class LoginActivity extends BaseVmActivity<EditFormBinding, SmsCodeViewModel> {
    /**
     * Countdown length and tick period; they are declared before countDownTimer because its field
     * initializer reads them when the activity is constructed.
     */
    private long countdownMillis = 60 * 1000;
    private long countdownInterval = 1000;
    private TextView sendCodeView;
    private EditText phoneEdit;
    private EditText codeEdit;
    private final int statusIdle = 0;
    private final int phoneMaxLength = 11;
    /**
     * Agreement flag that only ever holds 0 or 1; toggleAgreement flips it, and login is refused
     * while it is 0.
     */
    private int agreeChecked = 0;
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, countdownInterval){

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so +1 rounds the seconds up: 59,800 ms shows
            // 60 and 800 ms shows 1 rather than 0.
            long value = millisUntilFinished/1000+1;
            sendCodeView.setText(value+"秒");
            sendCodeView.setTextColor(Color.parseColor("#ffa3b8de"));
        }

        @Override
        public void onFinish() {
            // Re-enables the label that onSendCodeClick disabled, so a new code can be requested
            // only once the countdown ends.
            sendCodeView.setEnabled(true);
            sendCodeView.setText(StringRes.get_verify_code);
            sendCodeView.setTextColor(Color.parseColor("#ff3778ee"));
            cancel();
        }
    };


    private boolean checkPhoneInput(){
        // Passes only when the text is exactly phoneMaxLength (11) characters long; the characters
        // themselves are not checked. On failure it shows the toast itself, so callers just
        // return.
        if (phoneEdit != null && phoneEdit.getText() != null && !"".equals(phoneEdit.getText().toString()) && phoneEdit.getText().toString().length() == phoneMaxLength) {
            return true;
        }
        Toaster.showShort(StringRes.please_enter_valid_phone);
        return false;
    }

    private boolean checkCodeInput(){
        // Any non-empty code passes; its length and content are left to the server.
        if (codeEdit != null && codeEdit.getText() != null && !"".equals(codeEdit.getText().toString())) {
            return true;
        }
        Toaster.showShort(StringRes.please_enter_code);
        return false;
    }

    /**
     * Must run before the listeners are set in initialView, because onSendCodeClick and the checks
     * read these fields.
     */
    private void bindViews() {
        phoneEdit = binding.inputSecond;
        sendCodeView = binding.labelFirst;
        codeEdit = binding.inputFirst;
    }

    private void onBackClick(View v){
        onBackPressed();
    }

    private void onSendCodeClick(View v){
        if (!checkPhoneInput()) {
            return;
        }
        // The label is disabled and the countdown started before the request is sent, and whatever
        // the request returns, the timer runs its full 60 seconds.
        sendCodeView.setEnabled(false);
        countDownTimer.start();
        viewModel.sendCode(new SendCodeBean(phoneEdit.getText().toString(), statusIdle));
    }





    private void onLoginClick(View v){
        // The agreement is checked first, so without consent no phone or code toast appears.
        if (agreeChecked == 0) {
            Toaster.showShort(StringRes.please_agree_terms);
            return;
        }
        if (!checkPhoneInput()) return;
        if (!checkCodeInput()) return;
        viewModel.login(phoneEdit.getText().toString(), codeEdit.getText().toString());
    }

    private void openUserAgreement(View view){
        AgreementLinks.openUserProtocol(this);
    }

    private void openPrivacyPolicy(View view){
        AgreementLinks.openPrivacyPolicy(this);
    }

    private void toggleAgreement(View view){
        // The checkbox icon and the login button background both follow the new value.
        agreeChecked = agreeChecked == 0 ? 1 : 0;
        binding.iconFirst.setImageResource(agreeChecked == 1 ? DrawableRes.ic_agree_checked : DrawableRes.ic_agree_unchecked);
        binding.labelSecond.setBackgroundResource(agreeChecked == 1 ? DrawableRes.login_button_enabled_bg : DrawableRes.login_button_disabled_bg);
    }

    public static void launch(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    private void observeViewModel() {
        // Any non-null message from the view model is shown as a toast.
        viewModel.getResultMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (message != null){
                    Toaster.showShort(message);
                }
            }
        });

        viewModel.getCodeSentFlag().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // A null value is the success signal; any non-null string is treated as an error
                // message and only shown.
                if (message == null){
                    Toaster.showShort(StringRes.login_success);
                    AppPrefs.setLoggedIn();
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    // Opens the main screen on tab index 0 before this screen finishes.
                    MainActivity.launchWithIndex(getContext(), 0);
                    finish();
                } else {
                    Toaster.showShort(message);
                }
            }
        });
    }

    private void setupAgreementText(){
        String message = getString(StringRes.login_agreement_tip);
        List<String> keyWordList = new ArrayList<>();
        // These keywords are located in the tip text, and each is paired with the listener at the
        // same list position.
        keyWordList.add("《用户协议》");
        keyWordList.add("《隐私政策》");
        List<View.OnClickListener> clickListenerList = new ArrayList<>();
        clickListenerList.add(this::openUserAgreement);
        clickListenerList.add(this::openPrivacyPolicy);
        CharSequence charSequence = SpanUtils.setClickableSpans(Color.parseColor("#15B9CA"), false, message, keyWordList, clickListenerList);
        binding.labelThird.setText(charSequence);
        binding.labelThird.setMovementMethod(LinkMovementMethod.getInstance());
        binding.iconFirst.setOnClickListener(this::toggleAgreement);
    }


    @Override
    protected EditFormBinding getViewBing() {
        return EditFormBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class getViewModelClass() {
        return SmsCodeViewModel.class;
    }

    @Override
    protected void initialView() {
        bindViews();
        binding.iconSecond.setOnClickListener(this::onBackClick);

        sendCodeView.setOnClickListener(this::onSendCodeClick);
        binding.labelSecond.setOnClickListener(this::onLoginClick);
        setupAgreementText();
        observeViewModel();
    }

    @Override
    public void onBackPressed() {
        // If MainActivity is not in the back stack, it is started first so that going back still
        // leaves the user on the main screen.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            MainActivity.launchWithIndex(getContext(), 0);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its onTick and onFinish do not update views after the activity is
        // gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }



}
