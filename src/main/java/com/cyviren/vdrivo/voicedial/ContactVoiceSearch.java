/*
 * Recognizes a spoken contact name and reports the candidates. getResults wraps each recognizer
 * result in a ContactResult and flags only the first as an exact match, when its confidence is at
 * least 60. onResultsReady picks a spoken prompt from the count and that flag, then hands the list
 * to the listener. beginRecognition attaches a voice sink whose recognition mode depends on the
 * first recognizer client name.
 */
package com.cyviren.vdrivo.voicedial;

import android.content.Context;

import com.cyviren.core.PoiList;
import com.cyviren.core.SoundPlayer;
import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.core.voicecore.RecognitionItem;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.voicecore.SourceHolder;
import com.cyviren.core.voicecore.VoiceRecognizer;
import com.cyviren.core.voicecore.VoiceSink;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.datasearch.SpeechSearch;
import com.cyviren.vdrivo.datasearch.contact.ContactNumberFinder;

import java.util.ArrayList;

public class ContactVoiceSearch extends SpeechSearch 
{			
	private ContactNumberFinder contactNumberFinder = null;
	
	public ContactVoiceSearch(Context context, VoiceRecognizer recognizer, SourceHolder voiceConfig, 
			ContactsProvider tts, ContactNumberFinder contactNumberFinder, SoundPlayer settings)
	{
		super(context, recognizer, voiceConfig, tts, settings);
		this.contactNumberFinder = contactNumberFinder;
	}
	
	@Override
	public void refresh() 
	{
		super.refresh();
	}

	@Override
	protected void onError(int ex) 
	{
		// Error codes other than 20001 and 20003 speak nothing, but the listener is still stopped.
		switch (ex)
		{		
		case 20001:
			tts.startTTS(ResourceIds.tts_no_contact, null);
			break;
			
		case 20003:
			tts.startTTS(ResourceIds.tts_no_voice, null);
			break;
		}
		
		if (listener != null)
		{
			listener.onStop();
		}
	}

	@Override
	protected void onResultsReady(PoiList results) 
	{
		if (results.isEmpty())
		{
			tts.startTTS(ResourceIds.tts_no_contact, null);
			if (listener != null)
			{
				listener.onStop();
			}
		}
		else if (listener != null)
		{
			// Generates tts response message
			String ttsMessage;
			// Example: one result asks to dial it; three results with a confident first entry ask
			// to dial that name or pick another; three without one announce the count, 3.
			if (results.size() == 1)
			{
				ttsMessage = tts.getTtsResource().getTtsText(
						ResourceIds.tts_press_ok_to_dial, results.get(0).getDisplayText());
			}
			else if (((ContactResult)results.get(0)).getExactMatch())
			{
				ttsMessage = tts.getTtsResource().getTtsText(
						ResourceIds.tts_press_ok_to_dial_or_other, results.get(0).getDisplayText());
			}
			else
			{
				ttsMessage = tts.getTtsResource().getTtsText(
						ResourceIds.tts_multi_contact_for_selection, results.size());
			}
			
			// Begins tts response
			tts.startTTS(ttsMessage, null);
			
			// Notifies result handler to render view
			listener.onResults(results);
		}
	}

	@Override
	protected PoiList getResults() 
	{
		PoiList list = new PoiList();
		ArrayList<RecognitionItem> items = recognizer.GetResults();
		for (int i = 0; i < items.size(); i++)
		{
			// Example: confidences 75 then 80 give flags true then false; only index 0 is ever
			// compared with 60.
			boolean exactMath = (i == 0 ? (items.get(0).getConfidence() >= 60) : false);
			ContactResult entry = new ContactResult(items.get(i).getText(), exactMath, 
					context, tts, contactNumberFinder, listener);
			list.add(entry);
		}
		return list;
	}

	@Override
	protected void beginRecognition() 
	{
		if (session != null)
		{
    		session.prepare();
    		AudioSource source = session.getAudioSource();
    		// Without enabled, no sink is set and the source goes to the recognizer unchanged.
    		if (enabled)
    		{
    			VoiceSink sink = new VoiceSink();
    			sink.setAudioSource(true, 2);
    			// Requires a non-empty client name array, since index 0 is read.
    			String[] clientNames = recognizer.GetClientsName();
    			/* The recognition mode depends on the first recognizer client */
    			if(clientNames[0].equals(new String("AsrRecognizerClient"))){
    				// Mode is 2 for the first name compared here, 0 for the second, and 1 for any
    				// other client.
    				sink.setRecognitionMode(true, 2);
    			} else if(clientNames[0].equals(new String("IFlytekContactRecognizerClient"))){
    				sink.setRecognitionMode(true, 0);
    			}else{
    				sink.setRecognitionMode(true, 1);
    			}
    			source.setVoiceSink(sink);
    		}
    		recognizer.SetVoiceRecord(source);
		}
	}
}
