/*
 * Turns an error command into spoken feedback: the error code picks a TTS resource id, the
 * ContactsProvider's TTS resource turns that id into text, and the text goes to the voice
 * commander's responder with the command's code.
 */
package com.cyviren.vdrivo.voicecommand;

import android.content.Context;

import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.a.search.VoiceCommanderAction;
import com.cyviren.vdrivo.callback.ValueListener;
import com.cyviren.command.ErrorCommand;
import com.cyviren.core.voicecore.ContactsProvider;

import java.util.HashMap;

public class ErrorTtsHandler extends ErrorCommand {
	private HashMap<Integer, Integer> errorMessageIds = new HashMap<Integer, Integer>();

	public ErrorTtsHandler(Context context) {
		super(context);
		// ERROR_CODE_2000 and ERROR_CODE_1001 share the no-network text, and ERROR_CODE_1002 has
		// the no-voice text.
		errorMessageIds.put(ERROR_CODE_2000, ResourceIds.tts_error_no_network);
		errorMessageIds.put(ERROR_CODE_1001, ResourceIds.tts_error_no_network);
		errorMessageIds.put(ERROR_CODE_1002, ResourceIds.tts_error_no_voice);
	}

	@Override
	public void run() {
		super.run();
		int errorCode = getErrorCode();
		// Any code not in the map is replaced by ERROR_CODE_2000, so the lookup below always finds
		// an id, and unknown errors are spoken as the no-network text.
		if(!errorMessageIds.containsKey(errorCode)) {
			errorCode = ERROR_CODE_2000;
		}
		ContactsProvider contactsProvider = ServiceLocator.getContactsProvider();
		String tip = contactsProvider.getTtsResource().getTtsText(errorMessageIds.get(errorCode));
		ValueListener listener = ((VoiceCommanderAction) ServiceLocator.getDevice().
				getAction(1000020)).getResponder();
		listener.update(tip, getCode());
	}
}
