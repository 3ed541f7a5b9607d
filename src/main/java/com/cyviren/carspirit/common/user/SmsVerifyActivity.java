/*
 * Verification-code page. On creation it reads the phone number from the "phone_number" extra,
 * requests an SMS through the application's shared state, and posts the countdown task on a
 * main-looper Handler. An SMS receiver, a code text watcher and two click listeners work through
 * the package-visible fields and final methods. goToPasswordPage forwards the phone number, the
 * trimmed code and the "is_register" flag to PasswordActivity. The Handler must exist before
 * requestVerifySms runs, and onDestroy removes the pending countdown task.
 */
package com.cyviren.carspirit.common.user;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyviren.carspirit.common.CarSpiritApplication;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;

public class SmsVerifyActivity
        extends BaseAccountActivity {

    // Your phone number
    private TextView phoneNumberView = null;
    // Verification code input box
    EditText codeInput = null;
    // Resend button
    Button resendButton = null;
    /**
     * Shows the send state; it is hidden again each time a new SMS is requested.
     */
    TextView stateView = null;

    // Retry time
    // After first sending, you have 60 seconds to wait before retry
    int countdown = 60;
    // Your phone number
    private String phoneNumber = null;

    /**
     * Created in onCreate on the main looper, so the countdown task runs on the UI thread where it
     * may touch views.
     */
    private Handler handler = null;
    // countdown task
    private Runnable countdownTask = new CountdownRunnable(this);
    // Sms receiver
    private BroadcastReceiver smsReceiver = new SmsReceiver(this);

    // Listener
    private View.OnClickListener nextClickListener = new ResendSmsListener(this);
    private View.OnClickListener resendClickListener = new VerifySmsListener(this);
    private TextWatcher codeWatcher = new CodeTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressMessage = getString(StringResourceIds.progress_dialog_verify_code_title);
        // add listener to next button
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(nextClickListener);

        // initialize view
        phoneNumberView = (TextView) findViewById(ViewIds.verify_phone_number);
        phoneNumber = getIntent().getStringExtra("phone_number");
        phoneNumberView.setText(phoneNumber);

        stateView = (TextView) findViewById(ViewIds.send_verification_sms_state);

        codeInput = (EditText) findViewById(ViewIds.et_verification_code);
        codeInput.addTextChangedListener(codeWatcher);

        resendButton = (Button) findViewById(ViewIds.btn_resend);
        resendButton.setEnabled(false);
        resendButton.setOnClickListener(resendClickListener);

        nextButton.setEnabled(false);
        nextButton.setOnClickListener(nextClickListener);

        // register a sms receiver
        registerSmsReceiver();

        // send the verification sms and start the resend countdown
        handler = new Handler(getMainLooper());
        requestVerifySms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }

        // Cancels any pending countdown step so it cannot run after the activity is destroyed.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_verification;
    }

    @Override
    protected int getTitleResId() {
        return StringResourceIds.input_verification_title;
    }

    /**
     * send a verification sms and restart the resend countdown
     */
    final void requestVerifySms() {
        stateView.setVisibility(View.INVISIBLE);
        // Clearing the field discards a code typed for the previous SMS.
        codeInput.setText("");

        ((CarSpiritApplication) getApplication()).getSharedState().sendVerifySms(phoneNumber,
                new SmsVerifyCallback(this));

        // Resetting to 60 before updateResendCountdown restarts the wait, so the button shows the
        // resend text with "(60)" and stays disabled.
        countdown = 60;
        updateResendCountdown();
    }

    /**
     * Count and update resend button's display
     */
    final void updateResendCountdown() {
        resendButton.setEnabled(false);
        // For example, with countdown at 42 the label is the resend string followed by "(42)".
        String resendString = getString(StringResourceIds.resend) + "(" + countdown + ")";
        resendButton.setText(resendString);
        handler.postDelayed(countdownTask, 1000L);
    }

    /**
     * receive android sms
     */
    private void registerSmsReceiver() {
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority lets this receiver get the ordered SMS_RECEIVED broadcast before
        // lower-priority receivers.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, filter);
    }

    /**
     * transfer to password setting page
     */
    final void goToPasswordPage() {
        Intent intent = new Intent(SmsVerifyActivity.this, PasswordActivity.class);
        // The flag is passed on unchanged and defaults to false when the caller set none.
        intent.putExtra("is_register", getIntent().getBooleanExtra("is_register", false));
        intent.putExtra("phone_number", phoneNumber);
        // The code is trimmed so stray spaces from typing are not passed on.
        intent.putExtra("verify_code", codeInput.getText().toString().trim());
        startActivity(intent);

        // close current register page after jump
        finish();
    }
}
