/*
 * Stand-in internals for the iFlytek MSC SDK (no part of the real SDK): one listening session of
 * the recognizer or understander stand-in, fed by writeAudio. The words said are the utterance a
 * run or test handed in (setNextUtterance); they are "heard" while audio comes in: speech begins
 * at the first audio written once an utterance is waiting, and ends when as much audio (and as
 * much time) as the utterance lasts plus the back end point (vad_eos) has passed; then the result
 * is computed from the utterance. No utterance within the front end point (vad_bos) is error
 * 10118. stopListening ends the session at once. Callbacks go to the main thread.
 */
package com.iflytek.cloud;

import java.util.Map;

abstract class ListeningSession {

    private final Map<String, String> params;
    private boolean active = false;
    private long startTime;
    private long audioBytes;
    private String utterance;
    private long beginTime;
    private long beginBytes;
    private long volumeTime;

    ListeningSession(Map<String, String> params) {
        this.params = params;
    }

    /** The utterance handed in for the next recognition, taken (null when none is waiting). */
    abstract String takeUtterance();

    abstract void volumeChanged(int volume, byte[] data);

    abstract void beginOfSpeech();

    abstract void endOfSpeech();

    /** Computes and delivers the result for what was said (called on the main thread). */
    abstract void result(String utterance);

    abstract void error(SpeechError error);

    synchronized void start() {
        active = true;
        startTime = System.currentTimeMillis();
        audioBytes = 0;
        utterance = null;
        volumeTime = 0;
    }

    synchronized int write(byte[] data, int offset, int length) {
        if (!active) {
            return -1;
        }
        long now = System.currentTimeMillis();
        audioBytes += length;
        if (now - volumeTime >= 100) {
            volumeTime = now;
            final int volume = volume(data, offset, length);
            final byte[] copy = new byte[length];
            System.arraycopy(data, offset, copy, 0, length);
            SpeechEngine.post(new Runnable() {
                @Override
                public void run() {
                    volumeChanged(volume, copy);
                }
            });
        }
        if (utterance == null) {
            utterance = takeUtterance();
            if (utterance != null) {
                beginTime = now;
                beginBytes = audioBytes - length;
                SpeechEngine.post(new Runnable() {
                    @Override
                    public void run() {
                        beginOfSpeech();
                    }
                });
            } else if (heard(now, startTime, 0) >= SpeechEngine.intParameter(params, "vad_bos", 5000)) {
                active = false;
                postError(new SpeechError(SpeechError.NO_SPEECH, "您好像没有说话哦"));
            }
        } else if (heard(now, beginTime, beginBytes) >= speechMillis(utterance)
                + SpeechEngine.intParameter(params, "vad_eos", 1000)) {
            finish();
        }
        return 0;
    }

    /** Ends the audio: what was said so far is recognized; nothing said is error 10118. */
    synchronized void stop() {
        if (!active) {
            return;
        }
        if (utterance != null) {
            finish();
        } else {
            active = false;
            postError(new SpeechError(SpeechError.NO_SPEECH, "您好像没有说话哦"));
        }
    }

    synchronized void cancel() {
        active = false;
    }

    private void finish() {
        active = false;
        final String said = utterance;
        SpeechEngine.post(new Runnable() {
            @Override
            public void run() {
                endOfSpeech();
                result(said);
            }
        });
    }

    private void postError(final SpeechError error) {
        SpeechEngine.post(new Runnable() {
            @Override
            public void run() {
                error(error);
            }
        });
    }

    /** Milliseconds heard since a point: the smaller of the time passed and the audio written. */
    private long heard(long now, long sinceTime, long sinceBytes) {
        int bytesPerSecond = SpeechEngine.intParameter(params, "sample_rate", 16000) * 2;
        return Math.min(now - sinceTime, (audioBytes - sinceBytes) * 1000 / bytesPerSecond);
    }

    /** How long saying the utterance takes: 200 ms plus 100 ms a character. */
    private static long speechMillis(String utterance) {
        return 200 + 100L * utterance.codePointCount(0, utterance.length());
    }

    /** Volume 0..30 from the level of the 16-bit little-endian samples. */
    private static int volume(byte[] data, int offset, int length) {
        double sum = 0;
        int count = length / 2;
        for (int i = 0; i < count; i++) {
            int sample = (short) ((data[offset + 2 * i] & 0xff) | (data[offset + 2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        double rms = count > 0 ? Math.sqrt(sum / count) : 0;
        return rms < 1 ? 0 : (int) Math.min(30, 20 * Math.log10(rms) / 3);
    }
}
