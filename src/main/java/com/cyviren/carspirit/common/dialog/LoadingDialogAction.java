/*
 * Shows the SMS controller's prompt as a system alert dialog and cancels it after 15 seconds
 * unless it is dismissed first. showDialog links clicks to confirm and cancellation to cancel,
 * stores the dialog in the inherited field, shows it and schedules the timeout. dismissDialog
 * removes the scheduled task before the superclass closes the dialog.
 */
package com.cyviren.carspirit.common.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import com.cyviren.carspirit.common.ui.AlertMessageDialog;
import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.notification.SmsDialogController;

public class LoadingDialogAction extends SmsDialogController {
    private Handler handler = null;
    /**
     * A single instance is posted and removed, so removeCallbacks matches exactly what showDialog
     * scheduled.
     */
    private Runnable timeoutTask = new TimeoutRunnable(this);

    public LoadingDialogAction(Context context, ContactsProvider provider,
            AudioFocusFactory settings) {
        super(context, provider, settings);
        // Bound to the main looper, so the timeout runs on the UI thread whichever thread showed
        // the dialog.
        handler = new Handler(this.context.getMainLooper());
    }

    @Override
    protected void showDialog(String name) {
        AlertMessageDialog dialog = new AlertMessageDialog(context);
        dialog.setMessage(name);
        dialog.setClickListener(new DialogClickListener(this));
        dialog.setOnCancelListener(new DialogCancelListener(this));
        // A system alert window can appear over other apps without an activity, and it needs the
        // SYSTEM_ALERT_WINDOW permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        this.dialog = dialog;
        dialog.show();
        // Cancel the dialog in 15 seconds
        handler.postDelayed(timeoutTask, 15000L);
    }

    @Override
    protected void dismissDialog() {
        // Remove the runnable
        handler.removeCallbacks(timeoutTask);
        super.dismissDialog();
    }
}
