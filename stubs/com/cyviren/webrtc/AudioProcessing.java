/*
 * Stand-in for the WebRTC audio-processing JNI wrapper (com.cyviren.webrtc.AudioProcessing), in
 * plain Java, for 16-bit mono frames (10 ms):
 * stage 1 = gain control: gain toward a target peak level, at most a maximum gain, no clipping;
 * stage 2 = noise suppression: a noise gate under a tracked noise floor, stronger with the mode;
 * detectVoice = voice activity from the frame energy: 1 when it stands out of the noise floor.
 */
package com.cyviren.webrtc;

public class AudioProcessing {

    /** Frames quieter than this RMS are never voice. */
    private static final double MIN_VOICE_RMS = 400;
    /** A frame is voice when its RMS is this many times the noise floor. */
    private static final double VOICE_OVER_NOISE = 3;

    private int stage1Mode;
    private double targetPeak;
    private double maxGain;
    private double gain;

    private int stage2Mode;
    private double gateFloor;
    private double vadFloor;

    public void init() {
        gain = 1;
        gateFloor = 100;
        vadFloor = 100;
    }

    /**
     * @param mode 0 leaves the samples as they are, any other value adapts the gain
     * @param targetLevelDbfs the peak level aimed at, in dB below full scale (0 means 3)
     * @param maxGainDb the largest gain, in dB (0 means 9)
     */
    public void initStage1(int sampleRate, int mode, int targetLevelDbfs, int maxGainDb) {
        stage1Mode = mode;
        targetPeak = 32767 * Math.pow(10, -(targetLevelDbfs > 0 ? targetLevelDbfs : 3) / 20.0);
        maxGain = Math.pow(10, (maxGainDb > 0 ? maxGainDb : 9) / 20.0);
        gain = 1;
    }

    /** @param mode 0..3, how much sound under the noise floor is lowered (6 dB a step, from 6 dB) */
    public void initStage2(int sampleRate, int mode) {
        stage2Mode = Math.max(0, Math.min(3, mode));
        gateFloor = 100;
    }

    public void processStage1(short[] input, short length, short[] output) {
        int n = Math.min(Math.min(length, input.length), output.length);
        if (stage1Mode != 0) {
            int peak = 1;
            for (int i = 0; i < n; i++) {
                peak = Math.max(peak, Math.abs(input[i]));
            }
            // Quiet frames (noise) do not raise the gain; the gain moves a tenth of the way a frame.
            double wanted = rms(input, n) >= MIN_VOICE_RMS ? Math.min(maxGain, targetPeak / peak) : gain;
            gain += (wanted - gain) * 0.1;
            gain = Math.min(gain, 32767.0 / peak);
        }
        for (int i = 0; i < n; i++) {
            output[i] = clip(input[i] * (stage1Mode != 0 ? gain : 1));
        }
    }

    public void processStage2(short[] input, short[] output) {
        int n = Math.min(input.length, output.length);
        double level = rms(input, n);
        double factor = 1;
        if (level < gateFloor * 2) {
            factor = Math.pow(0.5, stage2Mode + 1);
            gateFloor = 0.95 * gateFloor + 0.05 * level;
        } else {
            // The floor creeps up slowly under steady noise.
            gateFloor *= 1.002;
        }
        for (int i = 0; i < n; i++) {
            output[i] = clip(input[i] * factor);
        }
    }

    /** @return 1 for voice, 0 for none */
    public int detectVoice(short sampleRate, short[] frame, short length) {
        double level = rms(frame, Math.min(length, frame.length));
        if (level >= MIN_VOICE_RMS && level >= vadFloor * VOICE_OVER_NOISE) {
            return 1;
        }
        vadFloor = 0.95 * vadFloor + 0.05 * Math.max(level, 1);
        return 0;
    }

    private static double rms(short[] samples, int n) {
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += (double) samples[i] * samples[i];
        }
        return n > 0 ? Math.sqrt(sum / n) : 0;
    }

    private static short clip(double sample) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sample)));
    }
}
