/*
 * Resource spec that resolves speech text from Android string resources through the context, and
 * its init and release do nothing.
 */
package com.cyviren.voiceservice.tts;

import android.content.Context;

import com.cyviren.utils.VLog;
import com.cyviren.core.voicecore.TtsResourceSpec;

public abstract class TtsResource implements TtsResourceSpec {

    protected Context mContext = null;

    public TtsResource(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void init() {

    }

    @Override
    public void release() {

    }

    @Override
    public String getTtsText(int resId) {
        String text = "";
        // Id 0 yields an empty string, which startTTS treats as already spoken.
        if (resId != 0) {
            text = mContext.getString(resId);
            VLog.debug("TtsResource", text);
        }
        return text;
    }

    @Override
    public String getTtsText(int resId, Object... args) {
        String text = "";
        if (resId != 0) {
            // The resource string is the format pattern, for example "%d new" with argument 3
            // gives "3 new".
            text = String.format(mContext.getString(resId), args);
            VLog.debug("TtsResource", text);
        }
        return text;
    }

}
