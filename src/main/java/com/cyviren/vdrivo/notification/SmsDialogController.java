/*
 * Speaks a text and, at the same moment, shows it in a non-cancelable system-alert dialog with Ok
 * and Cancel buttons. Confirming or cancelling, by button or through SmsKeyHandler, stops speech,
 * dismisses the dialog and gives up audio focus. Only after that does it tell the current
 * DialogActionListener. The listener is a single slot, so whoever set it last receives the
 * outcome.
 */
package com.cyviren.vdrivo.notification;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.cyviren.core.AudioFocusController;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.DrawableResources;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.action.KeyHandler;

public class SmsDialogController {

    protected Context context = null;
    protected ContactsProvider tts = null;
    protected Dialog dialog = null;
    protected AudioFocusController audioFocus = null;
    /**
     * A later setListener replaces the earlier one, and null makes confirm and cancel only
     * dismiss.
     */
    protected DialogActionListener listener = null;
    protected KeyHandler keyHandler = null;

    public SmsDialogController(Context context, ContactsProvider tts, AudioFocusFactory audioFocusFactory) {
        this.context = context;
        this.tts = tts;

        // Without a factory, speech runs without touching audio focus.
        if (audioFocusFactory != null)
            audioFocus = audioFocusFactory.createController();

        initKeyHandler();
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public KeyHandler getKeyHandler() {
        return this.keyHandler;
    }

    public void speak(String text){
        if (audioFocus != null){
            audioFocus.requestFocus(1);
        }

        // Speech and dialog start together; SmsSpeakListener gives up focus when speech ends,
        // while the dialog stays up until a button or key answers it.
        tts.startTTS(text, new SmsSpeakListener(this));

        showDialog(text);
    }

    protected void showDialog(String text){

        AlertDialog dlg = new AlertDialog.Builder(context).setIcon(DrawableResources.icon_sms_dialog)
                .setTitle(context.getString(ResourceIds.title_sms_message_alert_dialog))
                .setCancelable(false)
                .setMessage(text)
                .create();

        dlg.setButton(Dialog.BUTTON_POSITIVE, "Ok", new SmsConfirmListener(this));
        dlg.setButton(Dialog.BUTTON_NEGATIVE, "Cancel", new SmsCancelListener(this));
        // The system-alert window type lets the dialog appear outside an activity; it needs the
        // overlay permission.
        dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        this.dialog = dlg;
        this.dialog.show();
    }

    public void confirm(){
        // Dismissal runs before the listener call because dismissDialog stops TTS, so speech the
        // listener starts, such as the titled body text, is not cut off.
        dismissDialog();
        if (listener != null)
            listener.onConfirm();
    }

    public void cancel(){
        dismissDialog();
        if (listener != null)
            listener.onCancel();
    }

    protected void initKeyHandler(){
        keyHandler = new SmsKeyHandler(this);
    }

    protected void dismissDialog(){
        tts.stopTTS();

        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        // Cleared even when the dialog was not showing, so a later confirm or cancel finds nothing
        // to dismiss.
        dialog = null;

        if (audioFocus != null)
            audioFocus.abandonFocus();
    }
}
