/*
 * Forwards the login status to LoginResultRunnable through runOnUiThread, so the result is handled
 * on the activity's UI thread.
 */
package com.cyviren.carspirit.common.user;

class LoginSubmitCallback implements ResultCallback
{
    final LoginSubmitListener parent;

    LoginSubmitCallback(LoginSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int status) {
        parent.activity.runOnUiThread(new LoginResultRunnable(this, status));
    }
}
