package com.cyviren.carspirit.common.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;

public class LoginActivity
        extends BaseAccountActivity {

    // Register button
    private Button registerButton = null;
    // Reset your password button
    private Button changePasswordButton = null;
    // Login submit button
    Button loginButton = null;
    EditText phoneInput = null;
    EditText passwordInput = null;

    // Click listener when user click register button
    private View.OnClickListener registerClickListener = new OpenRegisterListener(this);
    // Click listener when user click reset your password button
    private View.OnClickListener changePasswordClickListener = new OpenLoginListener(this);
    // Click listener when click login button
    private View.OnClickListener loginClickListener = new LoginSubmitListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressMessage = getString(StringResourceIds.progress_dialog_login_title);

        // hide back button
        backButtonView.setVisibility(View.INVISIBLE);
        // hide next button
        nextButton.setVisibility(View.INVISIBLE);

        // initialize ui components
        registerButton = (Button) findViewById(ViewIds.btn_register);
        changePasswordButton = (Button) findViewById(ViewIds.btn_change_password);
        loginButton = (Button) findViewById(ViewIds.btn_login);
        registerButton.setOnClickListener(registerClickListener);
        changePasswordButton.setOnClickListener(changePasswordClickListener);
        loginButton.setOnClickListener(loginClickListener);

        phoneInput = (EditText) findViewById(ViewIds.et_phone_number);
        passwordInput = (EditText) findViewById(ViewIds.et_password);

        String phoneNumber = getDefaultPhoneNumber();
        phoneInput.setText(phoneNumber);

        // set cursor to the end of text
        phoneInput.setSelection(phoneNumber.length());
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_login;
    }

    @Override
    protected int getTitleResId() {
        return StringResourceIds.register_login_title;
    }
}
