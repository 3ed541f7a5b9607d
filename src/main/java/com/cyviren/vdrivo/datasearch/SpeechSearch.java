package com.cyviren.vdrivo.datasearch;

import android.content.Context;
import android.os.Handler;

import com.cyviren.core.DefaultStateStore;
import com.cyviren.core.voicecore.SourceHolder;

/**
 * Base class for searches that use voice to record user input.
 * 
 */
public abstract class SpeechSearch extends ResultSource {

    protected Context context = null;

    protected Handler handler = null;

    protected com.cyviren.core.voicecore.VoiceRecognizer recognizer = null;
    
    protected SourceHolder session = null;

    protected com.cyviren.core.voicecore.ContactsProvider tts = null;

    protected boolean enabled = true;

    /**
     * Receives the recognition state notifications.
     */
    com.cyviren.core.SoundPlayer settings = new DefaultStateStore();

    /**
     * The field initializer runs before the constructor body. The callback reads handler,
     * recognizer and settings from this instance when it fires.
     */
    private com.cyviren.core.voicecore.ResultCallback callback = new RecognitionCallback(this);

    /**
     * Constructor.
     * 
     * @param context
     *            the Android context in which this search is constructed
     * @param recognizer
     *            speech recognizer
     * @param session
     *            voice session
     * @param tts
     *            text-to-speech role
     * @param settings
     *            receiver of the recognition state notifications
     */
    public SpeechSearch(Context context, com.cyviren.core.voicecore.VoiceRecognizer recognizer, SourceHolder session,
            com.cyviren.core.voicecore.ContactsProvider tts, com.cyviren.core.SoundPlayer settings) {
        this.context = context;
        // Recognition callbacks post their work to this main-looper handler, so onResultsReady and
        // onError run on the main thread. The context must not be null.
        this.handler = new Handler(this.context.getMainLooper());
        this.recognizer = recognizer;
        this.session = session;
        this.tts = tts;
        // Overrides the default store from the field initializer. A null argument leaves settings
        // null.
        this.settings = settings;
    }

    /**
     * {@inheritDoc}
     * <p>
     * In addition to {@link ResultSource#refresh()}, this method stops
     * speech and starts recognition from the start.
     */
    @Override
    public void refresh() {
        // The order is: clear results and send onStart, stop speech, stop any running recognition,
        // let the subclass prepare, then start the recognizer.
        super.refresh();
        tts.stopTTS();
        recognizer.Stop();
        // Must run before Start so the subclass is prepared when callbacks arrive.
        beginRecognition();
        recognizer.Start(callback);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Stops speech recognition.
     */
    @Override
    public void onReset() {
        // Called by SearchController.reload just before refresh, and by SpeechController.onPause.
        recognizer.Stop();
    }

    /**
     * Sets the enabled flag.
     * 
     * @param enabled
     *            true to enable or false to disable
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * This is invoked when recognition ended without results.
     * 
     * @param error
     *            the code reported by the recognizer
     */
    protected abstract void onError(int error);

    /**
     * This is invoked when the recognition results are ready.
     * 
     * @param items
     *            items
     */
    protected abstract void onResultsReady(com.cyviren.core.PoiList items);

    /**
     * Gets the recognition results.
     * 
     * @return the results as PoiList
     */
    protected abstract com.cyviren.core.PoiList getResults();

    /**
     * Prepares the recognizer for start.
     */
    protected abstract void beginRecognition();
}
