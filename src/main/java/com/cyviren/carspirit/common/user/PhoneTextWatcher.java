/*
 * Hooks the phone number field to its activity so the next button state is checked again on every
 * edit of the text.
 */
package com.cyviren.carspirit.common.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the next button whenever the phone number text changes
 */
class PhoneTextWatcher implements TextWatcher {

    final InputPhoneActivity activity;

    PhoneTextWatcher(InputPhoneActivity activity) {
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
        // Runs after the edit is applied, so the activity reads the new text.
        activity.updateNextButtonState();
    }
}
