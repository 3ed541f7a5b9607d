/*
 * Base for a queued notification. It holds a JSON payload and, when started, parses an id and the
 * subclass fields from it. It also keeps a busy flag that the queue checks. cancel and stop both
 * post a FinishTask to the main looper, which clears busy and calls the listener given to start.
 * Subclasses implement parseFields and may replace the default key handler, which rejects every
 * key.
 */
package com.cyviren.vdrivo.notification;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.action.KeyHandler;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationMessage {

    protected Context context = null;
    protected String payload = "";
    protected String id = "";
    protected boolean busy = false;
    protected FinishListener finishListener = null;
    protected KeyHandler keyHandler = null;

    public NotificationMessage(Context context, String payload) {

        this.context = context;
        this.payload = payload;

        // This runs inside the constructor, so a subclass override executes before that subclass's
        // own field initializers and constructor body.
        createKeyHandler();
    }

    public String getId() {
        return id;
    }

    public void start(FinishListener listener) {
        busy = true;
        finishListener = listener;

        // Parsing happens at start, not at construction, so id stays "" until the message is
        // started.
        parsePayload(payload);
    }

    public void cancel() {
        postFinish();
    }

    public void stop() {

        postFinish();
    }

    public boolean isBusy() {
        return busy;
    }

    public KeyHandler getKeyHandler() {
        return keyHandler;
    }

    protected void createKeyHandler() {
        keyHandler = new NullKeyHandler(this);
    }

    protected void postFinish() {

        // Because the finish is posted, busy stays true and the listener is not called until the
        // main thread runs the task, even when this is called on that thread.
        new Handler(context.getMainLooper()).post(new FinishTask(this));
    }

    protected void parsePayload(String payload) {

        if (payload == null || payload.isEmpty())
            return;

        try {
            JSONObject jsonObj = new JSONObject(payload);

            // optString yields "" when the key is absent.
            id = jsonObj.optString("id");

            parseFields(jsonObj);
        } catch (JSONException e) {
            // Malformed JSON is only logged: id and the subclass fields keep their defaults, and
            // start still goes on.
            VLog.error("NotificationMessage", Log.getStackTraceString(e));
        }
    }

    protected abstract void parseFields(JSONObject jsonobject);
}
