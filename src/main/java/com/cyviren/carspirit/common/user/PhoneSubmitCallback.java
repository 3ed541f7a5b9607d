/*
 * Keeps the trimmed phone number next to the listener, so that PhoneSubmitResultRunnable, run on
 * the UI thread, can pass it on to the SMS verification screen.
 */
package com.cyviren.carspirit.common.user;

class PhoneSubmitCallback implements ResultCallback
{
    final PhoneSubmitListener listener;
    final String phone;

    PhoneSubmitCallback(PhoneSubmitListener listener, String phone)
    {
        this.listener = listener;
        this.phone = phone;
    }

    @Override
    public void onResult(int status) {
        listener.activity.runOnUiThread(new PhoneSubmitResultRunnable(this, status));
    }
}
