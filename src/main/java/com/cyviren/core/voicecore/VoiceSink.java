package com.cyviren.core.voicecore;

/**
 * Settings for the enhancement of recorded voice, read by EncodingAudioWriter when a recording
 * starts. Stage 2 (noise suppression, run first) is set through setAudioSource with its level;
 * stage 1 (gain control) is set through setRecognitionMode with its mode, and uses a target
 * level of 3 dBFS and a compression gain of 9 dB.
 */
public class VoiceSink {
	private boolean stage1Enabled = false;
	private boolean stage2Enabled = false;
	private int stage1Mode = 0;
	private int stage2Level = 0;

	/**
	 * @param enable whether stage 2 runs
	 * @param level the noise suppression level
	 */
	public void setAudioSource(boolean enable, int level) {
		stage2Enabled = enable;
		stage2Level = level;
	}

	/**
	 * @param enable whether stage 1 runs
	 * @param mode the gain control mode, chosen for the recognizer that gets the audio
	 */
	public void setRecognitionMode(boolean enable, int mode) {
		stage1Enabled = enable;
		stage1Mode = mode;
	}

	public boolean isStage1Enabled() {
		return stage1Enabled;
	}

	public boolean isStage2Enabled() {
		return stage2Enabled;
	}

	public int getStage1Param1() {
		return stage1Mode;
	}

	public int getStage1Param2() {
		return 3;
	}

	public int getStage1Param3() {
		return 9;
	}

	public int getStage2Param() {
		return stage2Level;
	}
}
