/*
 * Saves the recorded audio under a name derived from the command's text, then forwards the command
 * to the caller's listener if one was set.
 */
package com.cyviren.voiceservice.recording;

import com.cyviren.command.VoiceCommand;
import com.cyviren.voiceservice.base.ResultListener;

class RecordingResultListener implements ResultListener {

	final RecordingRecognizer owner;

	RecordingResultListener(RecordingRecognizer recordingRecognizer) {
		this.owner = recordingRecognizer;
	}

	@Override
	public void onResult(VoiceCommand cmd) {
		String fileName = owner.filePrefix + toFileNamePart(cmd.getText()) + ".wav";
		owner.audioSource.saveVoiceData(fileName);
		if (owner.forwardResultListener != null) {
			owner.forwardResultListener.onResult(cmd);
		}
	}

	private static String toFileNamePart(String text) {
		// Slashes become underscores: text a/b with prefix rec_ gives rec_a_b.wav, and null text
		// becomes the string null.
		return String.valueOf(text).replace('/', '_').replace('\\', '_');
	}
}
