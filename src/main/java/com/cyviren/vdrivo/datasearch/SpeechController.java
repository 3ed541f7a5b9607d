package com.cyviren.vdrivo.datasearch;

/**
 * Controller of speech search item navigation
 * 
 */
public class SpeechController extends SearchController {

    private com.cyviren.core.voicecore.ContactsProvider ttsManager = null;

    /**
     * Constructor.
     * 
     * @param source
     *            data source
     * @param items
     *            search results list
     * @param navigator
     *            navigator
     * @param ttsManager
     *            text-to-speech manager
     */
    public SpeechController(ResultSource source, ItemList items, ItemNavigator navigator,
            com.cyviren.core.voicecore.ContactsProvider ttsManager) {
        super(source, items, navigator);
        this.ttsManager = ttsManager;
    }

    /**
     * Only resets the source results instead of reloading the source.
     */
    @Override
    public void refresh() {
        // Clearing results reaches onItemsChanged, which resets the selection, but recognition is
        // not restarted.
        source.resetResults();
    }
    
    @Override
    public void onPause() {
        // Stops recognition without clearing the results.
        source.onReset();
    }
    
    @Override
    public boolean handleCommand(int commandId) {
        boolean consumed = false;
        switch (commandId) {
            case 1001:
                navigator.previous();
                consumed = true;
                break;
            case 1002:
                navigator.next();
                consumed = true;
                break;
            case 1005:
                startPlayback();
                consumed = true;
                break;
            case 1014:
                // With no items this does nothing, and the command is reported as not consumed.
                if (!items.getItems().isEmpty()) {
                    ttsManager.stopTTS();
                    source.resetResults();
                    consumed = true;
                } 
                break;                
            default:
                break;
        }
        return consumed;
    }

    /**
     * Update the items listener and navigator.
     * 
     * @param list
     *            the result items
     */
    @Override
    protected void onItemsUpdated(com.cyviren.core.PoiList list) {
        super.onItemsUpdated(list);

        // If there's exactly one item, select it, but don't play it.
        if (items.getItems().size() == 1) {
            // If the list's own selected index was already 0, this call is skipped as a repeat.
            navigator.selectQuietly(0);
        }
    }

    /**
     * Initiates playback of the current item.
     */
    protected void startPlayback() {
        // Guards against an empty list; playCurrent also rejects index -1.
        if (items.getItems().size() > 0) {
            navigator.playCurrent();
        }
    }
}
