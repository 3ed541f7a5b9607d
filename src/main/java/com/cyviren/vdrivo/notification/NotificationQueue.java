/*
 * Receives notification broadcasts through a receiver set up in register, queues the messages
 * built from them and plays them one at a time. playNext takes the oldest queued message only when
 * nothing is busy and playback is not paused. Each started message gets a QueueAdvanceListener.
 * When the message finishes, that listener tells the MessageFinishedListener registered for the
 * message id, clears current and plays the next one. Keys go through a QueueKeyHandler to the
 * playing message. register must run before addListener or removeNotification, because it creates
 * the listener map.
 */
package com.cyviren.vdrivo.notification;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.cyviren.core.AudioFocusFactory;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.action.AbstractKeyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationQueue {

    protected Context context = null;
    protected ContactsProvider tts = null;
    protected AudioFocusFactory audioFocusProvider = null;
    protected SmsDialogController dialogController = null;
    protected AbstractKeyManager keyRouter = null;

    protected NotificationReceiver receiver = null;
    protected List<NotificationMessage> queue = null;
    protected NotificationMessage current = null;
    protected boolean enabled = false;
    protected boolean paused = false;

    /**
     * Keyed by message id; it stays null until register runs.
     */
    protected Map<String, MessageFinishedListener> listeners = null;

    public NotificationQueue(Context context, ContactsProvider tts, AudioFocusFactory audioFocusProvider, SmsDialogController dialogController, AbstractKeyManager keyRouter) {

        this.context = context;
        this.tts = tts;
        this.audioFocusProvider = audioFocusProvider;
        this.dialogController = dialogController;
        this.keyRouter = keyRouter;
        this.queue = new ArrayList<NotificationMessage>();

        registerKeyHandler();
    }

    public void register() {
        // Forgetting current lets playNext start a fresh message even if the previous one never
        // finished.
        current = null;
        if (receiver == null) {
            receiver = new NotificationReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.cyviren.vdrivo.notification_action");

            // The overload taking an export flag exists from API 33; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
        // A new map replaces any listeners kept from an earlier registration.
        listeners = new HashMap<String, MessageFinishedListener>();
        setEnabled(true);
    }

    public void unregister() {
        // Queued messages stay in the list; only the current one is forgotten.
        current = null;
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void setEnabled(boolean v) {
        enabled = v;
    }

    public void addListener(String id, MessageFinishedListener listener) {
        listeners.put(id, listener);
    }

    public void removeNotification(String id) {

        // id is dereferenced here, so a null id throws.
        if (current != null && id.equals(current.getId())) {
            current.stop();
        }

        // Only the first queued message with this id is removed, and the loop stops at once, so
        // iteration never continues over a list that was just modified.
        for (NotificationMessage message : queue) {
            if (message.getId().equals(id)) {
                queue.remove(message);
                listeners.remove(id);
                break;
            }
        }
    }

    protected void registerKeyHandler() {
        if (keyRouter != null) {

            keyRouter.setHandler(new QueueKeyHandler(this));
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;

        // Playback restarts 3000 ms after resume, on the main thread; a pause during that delay
        // keeps playNext from starting anything.
        new Handler(context.getMainLooper()).postDelayed(new ResumeTask(this), 3000);
    }

    final void playNext() {
        if (!isPlaying() && !paused) {
            // Taking the head under the queue's lock matches the lock the receiver holds while
            // adding, so one message is never taken twice.
            synchronized (queue) {

                if (!queue.isEmpty()) {

                    NotificationMessage notification = queue.get(0);
                    queue.remove(0);
                    current = notification;
                    notification.start(new QueueAdvanceListener(this));
                }
            }
        }
    }

    final boolean isPlaying() {
        // A message counts as playing only until its FinishTask clears busy.
        return current != null && current.isBusy();
    }
}
