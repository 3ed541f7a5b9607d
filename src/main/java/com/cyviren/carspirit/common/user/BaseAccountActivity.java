package com.cyviren.carspirit.common.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cyviren.carspirit.common.CarSpiritApplication;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.utils.PhoneUtil;

public abstract class BaseAccountActivity extends Activity {
    // The title on the top of action bar, which shows a title
    protected TextView titleView = null;
    // The back button on the left side of action bar
    protected TextView backButtonView = null;
    // The next button on the right side of action bar
    protected Button nextButton = null;
    // Complete register broadcast receiver
    private CompleteRegisterReceiver completeReceiver = null;

    protected ProgressDialog progressDialog = null;
    // Display text on progress dialog
    protected String progressMessage = "";

    // In certain page, user press back button and go to previous page.
    private View.OnClickListener backClickListener = new BackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Add content view, which is a layout in /layout folder, according to id
        setContentView(getLayoutResId());

        titleView = (TextView) findViewById(ViewIds.title_action_bar);
        titleView.setText(getTitleResId());

        backButtonView = (TextView) findViewById(ViewIds.btn_action_bar_back);
        backButtonView.setOnClickListener(backClickListener);

        nextButton = (Button) findViewById(ViewIds.btn_next);

        // register 'complete register' broadcast receiver for each activity instance
        registerCompleteReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
            completeReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * get layout to display
     */
    protected abstract int getLayoutResId();

    /**
     * get action bar title
     */
    protected abstract int getTitleResId();

    /**
     * get default phone number
     */
    protected String getDefaultPhoneNumber() {
        String phoneNumber = PhoneUtil.getPhoneNumber(this);
        if (phoneNumber.isEmpty()) {
            phoneNumber = ((CarSpiritApplication) getApplication()).getSharedState().getAccount();
        } else if (phoneNumber.startsWith("+86")
                && phoneNumber.length() > "+86".length()) {
            phoneNumber = phoneNumber.substring("+86".length(), phoneNumber.length());
        }

        return phoneNumber;
    }

    /**
     * judge if input phone is legal or not
     */
    protected boolean isValidPhone(String phoneNumber) {
        return phoneNumber.length() == 11;
    }

    /**
     * show a short toast and move focus to the given view
     */
    protected void showToastAndFocus(int toastMessageResId, View viewToFocus) {
        Toast.makeText(this, toastMessageResId, Toast.LENGTH_SHORT).show();
        viewToFocus.requestFocus();
    }

    /**
     * hide input keyboard
     */
    protected void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = titleView;
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * show the progress spinner
     */
    protected void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(progressMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * dismiss the progress spinner
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * send 'complete register' broadcast
     */
    protected void sendCompleteRegisterBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.cyviren.carspirit.common.user.action_complete_register");

        // only receiver in my component
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * register 'complete register' broadcast receiver
     */
    private void registerCompleteReceiver() {
        completeReceiver = new CompleteRegisterReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cyviren.carspirit.common.user.action_complete_register");

        registerReceiver(completeReceiver, intentFilter);
    }
}
