/*
 * Receives the outcome of a confirm-or-cancel dialog.
 */
package com.cyviren.vdrivo.notification;

public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
