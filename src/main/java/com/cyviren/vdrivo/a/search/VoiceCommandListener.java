/*
 * Filters recognized commands by session token. A command whose code equals the current token is
 * shown, acknowledged with a sound and run. Any other command is logged and dropped.
 */
package com.cyviren.vdrivo.a.search;

import com.cyviren.command.CommandListener;
import com.cyviren.command.VoiceCommand;
import com.cyviren.utils.VLog;

class VoiceCommandListener implements CommandListener{

	final VoiceCommanderAction action;
    
	VoiceCommandListener(VoiceCommanderAction action) {
    	this.action = action;
    }
    
    @Override
    public void onCommand(VoiceCommand command) {
    	// Locks on the action, the same monitor used by startListening and VoiceResponder, so the
    	// token cannot advance between the check and running the command.
    	synchronized (action) {
			if (VoiceCommanderAction.sessionToken == command.getCode()) {// so we don't get
												// random commands
				VLog.debug("VoiceCommanderAction", "Receive command " + command.getType() + "\t" + command.getText());
				// The command is shown and the recognizer plays a sound before command.run, so the
				// acknowledgement comes before any effect of the command.
				action.voiceListener.showCommand(command.getText());
				action.recognizer.play(3);
				command.run();
			}
			else {
				VLog.debug("VoiceCommanderAction", "Drop command " + command.getType() + "\t"
						+ command.getText() + "\tbecause token expired:" + VoiceCommanderAction.sessionToken + ":" + command.getCode());
			}
		}
    }    
}
