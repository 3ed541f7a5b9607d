/*
 * Takes incoming SMS broadcasts and joins the message parts from each sender. When a joined text
 * contains the registration keyword, the rest of the text after that keyword becomes the code,
 * which is filled into SmsVerifyActivity on the UI thread.
 */
package com.cyviren.carspirit.common.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.cyviren.carspirit.common.StringResourceIds;

import java.util.HashMap;
import java.util.Map;

class SmsReceiver extends BroadcastReceiver {
    final SmsVerifyActivity activity;

    SmsReceiver(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String smsReceive = "android.provider.Telephony.SMS_RECEIVED";
        if (intent.getAction().equals(smsReceive)) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Each entry of the pdus extra is the raw byte form of one message part, and
                // SmsMessage.createFromPdu decodes it below.
                Object[] pdu = (Object[])bundle.get("pdus");
                SmsMessage[] msg = new SmsMessage[pdu.length];
                // Joins multi-part messages by sender.
                Map<String, String> msgMap = new HashMap<>();
                for (int i = 0; i < pdu.length; ++i) {
                    msg[i] = SmsMessage.createFromPdu((byte[])pdu[i]);
                    String tel = msg[i].getOriginatingAddress();
                    String msgText = msg[i].getDisplayMessageBody();
                    if (msgMap.containsKey(tel)) {
                        // Parts are joined in array order, so a sender's parts "Code" and ": 1234"
                        // become "Code: 1234".
                        msgMap.put(tel, msgMap.get(tel) + msgText);
                    } else {
                        msgMap.put(tel, msgText);
                    }
                }
                for (Map.Entry<String, String> entry : msgMap.entrySet()) {
                    String msgBody = entry.getValue();
                    // Each sender's joined text is checked separately, so several senders can each
                    // post a fill, and the last one to run sets the field.
                    if (containsRegisterKeyword(msgBody))
                        extractRegisterCode(msgBody);
                }
            }
        }
    }

    private boolean containsRegisterKeyword(String msg) {
        String key = activity.getString(StringResourceIds.sms_register_keyword);
        return msg.contains(key);
    }

    private void extractRegisterCode(String msg)
    {
        String key = activity.getString(StringResourceIds.sms_register_keyword);
        int index = msg.indexOf(key);
        if (index >= 0) {
            // Everything after the first occurrence of the keyword, trimmed, becomes the code.
            // With keyword K, the text "K 1234 " yields "1234", but any trailing words are kept as
            // well.
            String code = msg.substring(index + key.length()).trim();
            activity.runOnUiThread(new SmsCodeFillRunnable(this, code));
        }
    }
}
