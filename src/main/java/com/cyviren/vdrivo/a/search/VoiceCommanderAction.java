/*
 * Runs a voice command session. run registers the command listener with the dispatcher and opens
 * the main activity, and exit swaps in a no-op listener. Each startListening advances a static
 * session token, stops speech, clears the shown text and search state, plays a sound and then
 * passes the new token to the dispatcher. Result sources created with a token run through
 * dispatchAction. accepts and VoiceResponder discard anything tagged with an older token. The
 * helper listeners read the package-private fields and lock on this instance.
 */
package com.cyviren.vdrivo.a.search;

import android.content.Context;

import com.cyviren.command.CommandListener;
import com.cyviren.command.NoOpCommandListener;
import com.cyviren.command.ResultCallback;
import com.cyviren.core.DefaultStateStore;
import com.cyviren.core.PoiList;
import com.cyviren.core.SoundPlayer;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.DataSearchAction;
import com.cyviren.vdrivo.callback.ValueListener;
import com.cyviren.vdrivo.datasearch.ResultSource;
import com.cyviren.vdrivo.datasearch.SpeechController;

import org.json.JSONObject;

public class VoiceCommanderAction extends DataSearchAction {

	/**
	 * Static, so a single counter is shared by every instance; command codes and result tokens are
	 * compared against it.
	 */
	static int sessionToken = 0;
	boolean running = false;
	/**
	 * Replaced through setRecognizer; until then, a DefaultStateStore plays the sounds.
	 */
	SoundPlayer recognizer = new DefaultStateStore();
	VoiceListener voiceListener = new NoOpVoiceListener();
	private CommandListener commandListener;
	private ResultCallback dispatcher;
	private ValueListener responder;

	public VoiceCommanderAction(Context context, Class<?> mainActivityClass,
			ResultCallback dispatcher, SpeechController searchCtrl) {
		super(context, mainActivityClass, searchCtrl);
		commandListener = new VoiceCommandListener(this);
		responder = new VoiceResponder(this);
		this.dispatcher = dispatcher;

		mId = 1000020;
		mName = mContext.getString(ResourceIds.action_voice_commander_name);
		mTtsResourceId = ResourceIds.action_voice_commander_name;
	}

	/**
	 * Installs the given source in the search and reloads it; the ResultSource classes in this
	 * package are run this way.
	 */
	public void dispatchAction(ResultSource action) {
		getSearchInternal().setSource(action);
		getSearchInternal().reload();
	}

	public void setVoiceListener(VoiceListener voiceListener) {
		this.voiceListener = voiceListener;
	}

	public void setRecognizer(SoundPlayer recognizer) {
		this.recognizer = recognizer;
	}

	// Starts a new session token, so responses and commands tagged with an
	// older token are dropped.
	public synchronized void startListening() {
		// The increment comes before the dispatcher call so the dispatcher gets the new value; for
		// example, after going from 4 to 5, commands with code 4 are dropped.
		sessionToken++;
		ServiceLocator.getContactsProvider().stopTTS();
		clearState();
		// The sound is played and waited on while this instance's lock is held, so commands and
		// responses are held until the dispatcher has the new token.
		recognizer.playAndWait(1);
		dispatcher.onResultCode(sessionToken);
	}

	private void clearState() {
		voiceListener.showTranscript("");
		voiceListener.showCommand("");
		getSearchInternal().refresh();
	}

	@Override
	public void run() {
		super.run();
		running = true;
		// From here on, commands reach VoiceCommandListener; exit undoes this.
		dispatcher.setListener(commandListener);
		openMainActivity();
	}

	@Override
	public void run(JSONObject actionParams) {
		// optBoolean gives false when the key is missing. When the action comes from the device,
		// its name is spoken first and listening starts once the speech ends, but run is called at
		// once without waiting.
		if (actionParams.optBoolean("from_device")) {
			ServiceLocator.getContactsProvider().startTTS(mTtsResourceId,
					new TtsCompletionListener(this));
		}
		run();
	}

	@Override
	public void exit() {
		super.exit();
		running = false;
		// After exit, commands go to a no-op listener and VoiceResponder also stops because
		// running is false.
		dispatcher.setListener(new NoOpCommandListener());
	}

	public boolean isRunning() {
		return running;
	}

	public ValueListener getResponder() {
		return responder;
	}

    @Override
    protected void setupOnKeyPressedListener() {
        mOnKeyPressedListener = new KeyPressListener(this);
    }

    @Override
    protected boolean accepts(PoiList results) {
		// A result list is accepted only if it carries the current token, so results from earlier
		// sessions are ignored.
		return results.getToken() == sessionToken;
	}	
	
	boolean isCurrentToken(int token) {
		return (token == sessionToken);
	}
	
}
