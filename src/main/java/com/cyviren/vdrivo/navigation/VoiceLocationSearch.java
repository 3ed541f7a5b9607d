/*
 * Turns spoken input into a destination, then into POI results. Recognizer texts become
 * SearchItems, and the first is wrapped in a DestinationItem whose execution, through
 * VoiceDestinationCallback, starts a POI search and records searchStartTime. The POI callbacks
 * race to call onPoiResult, which is synchronized and accepts only the first result while
 * searching is true, storing it in pendingResults. beginSearch and endSearch toggle searching and
 * notify the SearchStateListener, and speakSearchResult announces the stored results and passes
 * them on.
 */
package com.cyviren.vdrivo.navigation;

import android.content.Context;

import com.cyviren.core.PoiList;
import com.cyviren.core.SearchItem;
import com.cyviren.core.SoundPlayer;
import com.cyviren.core.location.LocationRequester;
import com.cyviren.core.location.PoiCallback;
import com.cyviren.core.voicecore.AudioSource;
import com.cyviren.core.voicecore.RecognitionItem;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.core.voicecore.SourceHolder;
import com.cyviren.core.voicecore.VoiceRecognizer;
import com.cyviren.core.voicecore.VoiceSink;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.datasearch.SpeechSearch;
import com.cyviren.vdrivo.datasearch.result.PlaceItem;

import java.util.ArrayList;

public class VoiceLocationSearch extends SpeechSearch
{
	LocationRequester poiSearcher;
	boolean searching = false;
	boolean amapFinished = false;
	private SearchStateListener stateListener = null;
	private PoiList pendingResults = null;
	long searchStartTime = 0L;
	PoiCallback amapCallback = new AmapPoiCallback(this);	
	PoiCallback baiduCallback = new BaiduPoiCallback(this);	
	DestinationCallback poiCallback = new VoiceDestinationCallback(this);
	
	public VoiceLocationSearch(Context context, VoiceRecognizer recognizer, SourceHolder voiceConfig, 
			ContactsProvider tts, 
			LocationRequester requester, SearchStateListener listener, SoundPlayer settings)
	{
		super(context, recognizer, voiceConfig, tts, settings);
		this.stateListener = listener;
		this.poiSearcher = requester;
	}
	
	@Override
	public void onReset() 
	{
		// Ends any running search before the base reset, so POI results that arrive later are
		// rejected by onPoiResult.
		endSearch();
		
		super.onReset();
	}

	public boolean getSearching()
	{
		return searching;
	}

	@Override
	protected void onError(int ex) 
	{
		speakError(ex);

		if (listener != null)
			listener.onStop();
	}

	@Override
	protected void onResultsReady(PoiList results) 
	{
		if (results.isEmpty())
		{
			tts.startTTS(ResourceIds.tts_no_location, null);
			if (listener != null)
				listener.onStop();
		}
		else
		{
			// Only the first recognition result is kept, wrapped so that executing it starts the
			// POI search for that text.
			String name = results.get(0).getDisplayText();
			PoiList list = new PoiList();
			list.add(new DestinationItem(name, poiCallback));
			notifyResults(list);
		}
	}

	private void notifyResults(PoiList results) 
	{
		if (listener != null)
		{
			listener.onResults(results);
		}
	}

	@Override
	protected PoiList getResults() 
	{
		PoiList list = new PoiList();
		// Each recognition result becomes a plain SearchItem holding only its text, in recognizer
		// order.
		ArrayList<RecognitionItem> items = recognizer.GetResults();
		for (RecognitionItem item : items)
		{
			list.add(new SearchItem(item.getText()));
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
    		// When disabled, the audio source goes to the recognizer without a voice sink
    		// attached.
    		if (enabled)
    		{
    			VoiceSink sink = new VoiceSink();
    			sink.setAudioSource(true, 2);
    			sink.setRecognitionMode(true, 0);
			
    			source.setVoiceSink(sink);
		    }
		    recognizer.SetVoiceRecord(source);
		}
	}

	private void speakError(int errorCode)
	{
		// Falls back to the no-network message for any code not listed below.
		int message = ResourceIds.tts_error_no_network;
		switch(errorCode)
		{
			case 20000:
			message = ResourceIds.tts_error_no_network;
			break;
		
			case 20001:
			message = ResourceIds.tts_error_no_location_result;
			break;
		
			case 20003:
			message = ResourceIds.tts_error_no_voice;
			break;
		
			case 20004:
			message = ResourceIds.tts_error_timeout;
			break;
		}
		tts.startTTS(message, null);
	}

	// Accepts only the first POI result that arrives while a search is running
	final synchronized boolean onPoiResult(PoiList list)
	{
		boolean accepted = false;
		if (searching)
		{
			searching = false;
			pendingResults = list;
			// If VoiceDestinationCallback is still inside searchPoi, it speaks the result itself
			// once that call returns.
			if (amapFinished)
			{
				speakSearchResult();
			}
			// Runs even though searching was already cleared above, because it also notifies the
			// state listener that the search ended.
			endSearch();
			accepted = true;
		}
		return accepted;
	}

	final void beginSearch()
	{
		searching = true;
		if (stateListener != null)
		{
			stateListener.onStateChanged();
		}
	}

	private void endSearch()
	{
		searching = false;
		if (stateListener != null)
		{
			stateListener.onStateChanged();
		}
	}

	final void speakSearchResult()
	{
		if (pendingResults != null && !pendingResults.isEmpty())
		{
			String ttsMessage;
			// With one result, its display text fills the prompt; with several, the first must be
			// a PlaceItem, and its name and text are joined into the prompt.
			if (pendingResults.size() == 1)
			{
				ttsMessage = tts.getTtsResource().getTtsText(
						ResourceIds.tts_press_ok_to_navigation, pendingResults.get(0).getDisplayText());
			}
			else
			{
				PlaceItem place = (PlaceItem) pendingResults.get(0);
				ttsMessage = tts.getTtsResource().getTtsText(
						ResourceIds.tts_multi_destination_for_selection, place.getName()+place.getText());
			}

			tts.startTTS(ttsMessage, null);
			listener.onResults(pendingResults);
		}
		else
		{
			// Reached when onPoiResult stored null or an empty list.
			tts.startTTS(ResourceIds.tts_search_failed, null);
		}
	}
}
