package com.cyviren.core.voicecore;

/**
 * The result item of speech recognition.
 * 
 */
public class RecognitionItem {
	/**
	 * Public and final; ResultComparator reads this field directly.
	 */
	public final int confidence;
	/**
	 * No setter exists, so the text reference is fixed after construction.
	 */
	private String text;

	public RecognitionItem(int confidence, String text) {
		this.confidence = confidence;
		this.text = text;
	}
	
	/**
	 * Return the text meaning of the result.
	 * @return text of the result.
	 */
	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return "[confidence_=" + confidence + text + "]";
	}

	/**
	 * Return the score of a recognition.
	 * @return top confidence.
	 */
	public int getConfidence() {
		return confidence;
	}
}
