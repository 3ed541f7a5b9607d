/*
 * Handles the phone submit button: it hides the keyboard, shows the progress dialog and asks
 * AccountService to check the trimmed number. The PhoneSubmitCallback it passes remembers that
 * number.
 */
package com.cyviren.carspirit.common.user;

import android.view.View;

import com.cyviren.carspirit.common.CarSpiritApplication;

class PhoneSubmitListener implements View.OnClickListener
{
    final InputPhoneActivity activity;

    PhoneSubmitListener(InputPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hideKeyboard();
        // PhoneSubmitResultRunnable dismisses this dialog.
        activity.showProgressDialog();
        AccountService manager = ((CarSpiritApplication)activity.getApplication()).getSharedState();
        String phoneNumber = activity.phoneInput.getText().toString().trim();
        manager.checkVerifyCode(phoneNumber, new PhoneSubmitCallback(this, phoneNumber));
    }
}
