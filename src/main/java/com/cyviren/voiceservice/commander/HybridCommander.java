/*
 * Couples voice recognition with a text understander and delivers the final command to a
 * CommandListener on the main thread. Recognizer results arrive in CallListener, where calls,
 * errors and empty dummies are posted at once. Other results are stored in lastResult, sent to the
 * understander and backed by a 3000 ms timer. Whichever comes first, the understander's answer or
 * DelayedEmitTask, posts a result and clears the shared speaking, lastResult and timer state,
 * which is guarded by synchronizing on this object.
 */
package com.cyviren.voiceservice.commander;

import android.content.Context;
import android.os.Handler;

import com.cyviren.utils.VLog;
import com.cyviren.command.CommandListener;
import com.cyviren.command.NoOpCommandListener;
import com.cyviren.command.NoOpProgressCallback;
import com.cyviren.command.ProgressCallback;
import com.cyviren.command.ResultCallback;
import com.cyviren.command.VoiceCommand;
import com.cyviren.voiceservice.base.RecognitionListener;
import com.cyviren.voiceservice.base.RecognizerBase;
import com.cyviren.voiceservice.base.ResultListener;
import com.cyviren.voiceservice.base.TextUnderstander;
import com.cyviren.voiceservice.iflytek.ContactLexiconUploader;
import com.cyviren.voiceservice.matcher.ContactMatcher;

import java.util.HashSet;
import java.util.Timer;

public class HybridCommander implements ResultCallback {

    private RecognizerBase inputSource;
    private ContactLexiconUploader contactUploader;
    private TextUnderstander textUnderstander;

    /**
     * With these no-op defaults, results and progress are dropped until a listener is set.
     */
    CommandListener resultHandler = new NoOpCommandListener();
    ProgressCallback stateHandler = new NoOpProgressCallback();

    private ResultListener callListener = new CallListener(this);
    private RecognitionListener controlListener = new ControlListener(this);
    private ResultListener speakListener = new UnderstandResultListener(this);
    /**
     * Holds the last code from onResultCode. EmitRunnable reads it when each result is emitted,
     * not when the result is posted.
     */
    int mode;
    com.cyviren.voiceservice.matcher.ContactMatcher commandExecutor;
    /**
     * True while an understander answer is awaited. speak sets it, and reset and the timer task
     * clear it.
     */
    boolean speaking = false;

    /**
     * Recognized command kept as the fallback while the understander works.
     */
    VoiceCommand lastResult;

    private Timer timer;

    private Handler mainHandler;

    public HybridCommander(Context context) {
        // Results are posted to a Handler on the main looper, so listener callbacks run on the
        // main thread.
        this.mainHandler = new Handler(context.getMainLooper());
    }

    public void setInputSource(RecognizerBase input) {
        inputSource = input;
        inputSource.setResultListener(callListener);
        inputSource.setListener(controlListener);
    }

    public void setTextUnderstander(TextUnderstander understander) {
        textUnderstander = understander;
        textUnderstander.setResultListener(speakListener);
    }

    public void setContactUploader(ContactLexiconUploader contactUploader) {
        this.contactUploader = contactUploader;
    }

    public void setCommandExecutor(
            ContactMatcher commandExecutor) {
        this.commandExecutor = commandExecutor;
    }

    @Override
    public void setListener(CommandListener listener) {
        resultHandler = listener;
    }

    @Override
    public void onResultNames(HashSet<String> names) {
        contactUploader.uploadContacts(names);
        // Names go both to the lexicon uploader and to the matcher that CallListener uses, so
        // contactUploader and commandExecutor must be set before this is called.
        commandExecutor.loadContacts(names, null);
    }

    @Override
    public synchronized void onResultCode(int code) {
        mode = code;

        // Resetting first clears speaking and cancels the timer, so a late understander answer or
        // timer from the stopped session emits nothing.
        reset();
        inputSource.stopRecognition();
    }

    final void reset() {
        speaking = false;
        lastResult = null;
        cancelTimer();
    }

    // Calls, errors and dummy results without text are emitted directly instead of being understood first.
    boolean shouldDeliverNow(VoiceCommand result) {
        if (result.getType().equals("CALL")
                || result.getType().equals("ERROR")
                || (result.getType().equals("DUMMY") && result.getText().equals(""))) {
            return false;
        }

        return true;
    }

    /**
     * The result is stored and the timer armed before speak, so an answer delivered during
     * understand already finds the timer to cancel in reset.
     */
    final void handleResult(VoiceCommand result) {
        storeAndSchedule(result);
        speak(result.getText());
    }

    private void storeAndSchedule(VoiceCommand result) {
        storePending(result);

        scheduleDelayedEmit(result);
    }

    private void storePending(VoiceCommand result) {
        lastResult = result;
    }

    // Falls back to the recognized command if the text understander does not answer in time.
    private void scheduleDelayedEmit(VoiceCommand result) {
        VLog.debug("VoiceCommanderHybrid", "Schedule a emit for MSC command after a short delay.");
        // Cancelling first keeps at most one pending timer. Timer(true) runs it on a daemon
        // thread. For example, a result stored at t=0 is posted at t=3000 ms unless an answer
        // arrives earlier.
        cancelTimer();
        timer = new Timer(true);
        timer.schedule(new DelayedEmitTask(this, result), 3000L);
    }

    protected void speak(String text) {
        speaking = true;
        textUnderstander.understand(text);
    }

    final boolean isSpeakableResult(VoiceCommand result) {
        // DUMMY and ERROR answers from the understander are not emitted. UnderstandResultListener
        // posts lastResult in their place.
        return !(result.getType().equals("DUMMY") || result.getType().equals("ERROR"));
    }

    protected void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    final void postResult(VoiceCommand result) {
        mainHandler.post(new EmitRunnable(this, result));
    }

}
