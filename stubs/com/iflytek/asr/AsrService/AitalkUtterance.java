/*
 * Stand-in input for the offline grammar engine (native stand-in libAitalk4, stubs/native/aitalk4.c):
 * what the user says next, as text, handed in by a run or test. The engine takes it when it hears
 * speech during a recognition (JniRunTask) and matches it against the grammar the app built.
 */
package com.iflytek.asr.AsrService;

import java.util.concurrent.atomic.AtomicReference;

public class AitalkUtterance {

    private static final AtomicReference<String> nextUtterance = new AtomicReference<String>();

    /** Hands in what the user says next (kept until a recognition hears it). */
    public static void setNextUtterance(String text) {
        nextUtterance.set(text);
    }

    /** Called by the native engine: the waiting utterance, taken, or null. */
    static String takeUtterance() {
        return nextUtterance.getAndSet(null);
    }
}
