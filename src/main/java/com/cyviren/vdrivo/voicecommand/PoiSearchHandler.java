/*
 * Runs a navigation command. It first sends the responder a search prompt built from the
 * destination, then dispatches a PoiSearchAction for that destination through the voice commander
 * registered under 1000020.
 */
package com.cyviren.vdrivo.voicecommand;

import android.content.Context;

import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.a.search.PoiSearchAction;
import com.cyviren.vdrivo.a.search.VoiceCommanderAction;
import com.cyviren.vdrivo.callback.ValueListener;
import com.cyviren.command.NaviCommand;

public class PoiSearchHandler extends NaviCommand {
	public PoiSearchHandler(Context context) {
		super(context);
	}
	
	@Override
	public void run() {
		super.run();
		VoiceCommanderAction voiceCommander = (VoiceCommanderAction) ServiceLocator.getDevice().
				getAction(1000020);
		ValueListener listener = voiceCommander.getResponder();
		// The prompt is sent before the search is dispatched; the destination fills the resource's
		// format argument.
		listener.update(this.getContext().getString(ResourceIds.tts_search_poi, this.getDestination()), null, getCode());
		VLog.debug("VoiceCommand", "Searching Poi" + this.getDestination() + " parsed by " + getExtra());
		voiceCommander.dispatchAction(new PoiSearchAction(getContext(),
				this.getDestination(), listener, getCode()));
	}
}
