/*
 * Keeps the next button enabled only while the code field holds non-blank text, checked after each
 * edit.
 */
package com.cyviren.carspirit.common.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button only while a verification code is entered
 */
class CodeTextWatcher implements TextWatcher {

    final SmsVerifyActivity activity;

    CodeTextWatcher(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes blank input count as empty: "  " disables the button, while " 12" enables
        // it.
        activity.nextButton.setEnabled(!s.toString().trim().isEmpty());
    }
}
