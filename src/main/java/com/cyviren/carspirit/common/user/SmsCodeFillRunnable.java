/*
 * Writes an extracted SMS code into the verification code field on the UI thread and puts the
 * cursor after its last character.
 */
package com.cyviren.carspirit.common.user;

class SmsCodeFillRunnable implements Runnable
{
    final SmsReceiver parent;
    final String code;

    SmsCodeFillRunnable(SmsReceiver parent, String code) {
        this.parent = parent;
        this.code = code;
    }

    @Override
    public void run() {
        parent.activity.codeInput.setText(code);
        parent.activity.codeInput.setSelection(code.length());
    }
}
