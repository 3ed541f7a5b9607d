/*
 * Last step of the account flow, where the user enters a new password and repeats it. The phone
 * number and verification code from the previous page arrive as the "phone_number" and
 * "verify_code" intent extras and are kept in package-visible fields. PasswordSubmitListener
 * handles the complete button, and PasswordResultCallback receives the network result. The shared
 * action bar's next button is hidden because this page submits through its own complete button.
 */
package com.cyviren.carspirit.common.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;

public class PasswordActivity
        extends BaseAccountActivity {

    // Submit complete button
    Button completeButton = null;
    // Password input edit box
    EditText passwordInput = null;
    // Repeat password edit box
    EditText repeatPasswordInput = null;

    /**
     * Null when the starting intent lacks the extra.
     */
    String phoneNumber = null;
    String verifyCode = null;

    // Complete button click listener
    private View.OnClickListener completeClickListener = new PasswordSubmitListener(this);
    // Result callback, will be called after network request finish
    ResultCallback resultCallback = new PasswordResultCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressMessage = getString(StringResourceIds.progress_dialog_register_title);

        phoneNumber = getIntent().getStringExtra("phone_number");
        verifyCode = getIntent().getStringExtra("verify_code");

        // hide next button
        nextButton.setVisibility(View.INVISIBLE);

        // initialize ui components
        completeButton = (Button) findViewById(ViewIds.btn_complete);
        completeButton.setOnClickListener(completeClickListener);
        passwordInput = (EditText) findViewById(ViewIds.et_input_password);
        repeatPasswordInput = (EditText) findViewById(ViewIds.et_reinput_password);

    }

    /**
     * These lifecycle overrides only call through to BaseAccountActivity, which unregisters its
     * complete-register receiver in onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_password;
    }

    @Override
    protected int getTitleResId() {
        return StringResourceIds.input_password_title;
    }
}
