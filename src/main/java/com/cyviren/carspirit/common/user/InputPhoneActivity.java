package com.cyviren.carspirit.common.user;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;

public class InputPhoneActivity
        extends BaseAccountActivity {

    // Input phone number
    EditText phoneInput = null;
    // Click listener when user click next button
    private View.OnClickListener nextClickListener = new PhoneSubmitListener(this);
    // Listener when phone text is changed
    private TextWatcher phoneTextWatcher = new PhoneTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressMessage = getString(StringResourceIds.progress_dialog_check_phone_number_title);
        // initialize view
        phoneInput = (EditText) findViewById(ViewIds.et_write_phone);
        phoneInput.addTextChangedListener(phoneTextWatcher);

        // Add listener to next button
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(nextClickListener);

        String phoneNumber = getDefaultPhoneNumber();
        phoneInput.setText(phoneNumber);

        // set cursor to the end of text
        phoneInput.setSelection(phoneNumber.length());
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_input_phone;
    }

    @Override
    protected int getTitleResId() {
        return StringResourceIds.input_phone_number_title;
    }

    /**
     * Enable next button only when user input is a valid phone number
     */
    final void updateNextButtonState() {
        String phone = phoneInput.getText().toString().trim();
        if (isValidPhone(phone)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }
}
