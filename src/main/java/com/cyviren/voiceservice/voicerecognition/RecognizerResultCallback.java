/*
 * Passes recognizer events on to the controller. Errors go to resultCallback; record start and
 * stop go to both resultCallback and voiceStateListener. Results are gathered into
 * controller.results, and then notifyStartCallback is called.
 */
package com.cyviren.voiceservice.voicerecognition;

import com.cyviren.core.voicecore.RecognitionItem;

import java.util.ArrayList;

class RecognizerResultCallback implements RecognizerCallback {

	final RecognizerController controller;
	RecognizerResultCallback(RecognizerController controller){
		this.controller = controller;
	}

    @Override
	public void onError(AbstractRecognizer recognizer, int errorCode) {
        if (controller.resultCallback != null) {
            controller.resultCallback.onError(errorCode);
        }
    }

    @SuppressWarnings("unchecked")
	@Override
	public void onResult(AbstractRecognizer recognizer) {
    
        // The first delivery stores a shallow copy only when the list is non-empty, otherwise
        // results stays null. Later deliveries append every item, so results grows across calls.
        if (null == controller.results) {
            ArrayList<RecognitionItem> tmps = recognizer.GetResults();
            if ((null != tmps) && !tmps.isEmpty()) {
                controller.results = (ArrayList<RecognitionItem>) tmps.clone();
            }
        } else {
            ArrayList<RecognitionItem> tmps = recognizer.GetResults();
            if (null != tmps)
                for (RecognitionItem item : tmps)
                    controller.results.add(item);
        }
        controller.notifyStartCallback();
    }

   
    /**
     * These use resultCallback and voiceStateListener without a null check, so both must be set
     * before recording starts.
     */
    @Override
	public void onRecordStart() {
    	controller.resultCallback.onBegin();
        controller.voiceStateListener.onVoiceStart();
    }

    @Override
	public void onRecordStop() {
    	controller.resultCallback.onEnd();
        controller.voiceStateListener.onVoiceStop();
    }
}
