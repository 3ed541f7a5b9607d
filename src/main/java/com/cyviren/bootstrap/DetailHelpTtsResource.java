/*
 * Looks up TTS prompt text and, when detail help is on, swaps selected prompts for longer detail
 * versions. The swap uses a map from prompt id to detail id. The on/off flag is persisted through
 * DetailHelpStorage, so a stored value outlives the constructor argument.
 */
package com.cyviren.bootstrap;

import android.content.Context;
import android.util.SparseIntArray;

import com.cyviren.core.location.CommandHandler;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.voiceservice.tts.TtsResource;

public class DetailHelpTtsResource extends TtsResource
{
    protected boolean useDetailHelp = false;
    protected DetailHelpStorage storage = null;
    protected SparseIntArray ttsDetailMap = null;
    protected CommandHandler navigationSettings = null;

    /**
     * Order matters: storage is created first, the flag comes from the argument, init builds the
     * map, and load runs last, so a saved value overrides useDetailHelp.
     */
    public DetailHelpTtsResource(Context context, boolean useDetailHelp)
    {
        super(context);
        storage = new DetailHelpStorage(this, mContext);
        this.useDetailHelp = useDetailHelp;
        init();
        storage.load();
    }

    /**
     * Saves immediately, so each change is persisted as soon as it is made.
     */
    @Override
    public void setDetailHelpEnabled(boolean enable)
    {
        useDetailHelp = enable;
        storage.save();
    }

    @Override
    public boolean isDetailHelpEnabled()
    {
        return useDetailHelp;
    }

    /**
     * The plain text is always fetched first. It is replaced only when detail help is on and a
     * nonzero detail id exists; for example an id missing from the map maps to 0 and keeps the
     * plain text.
     */
    @Override
    public String getTtsText(int id)
    {
        String text = super.getTtsText(id);
        if (useDetailHelp) {
            int detailID = getDetailTextId(id);
            if (detailID != 0) {
                text = super.getTtsText(detailID);
            }
        }
        return text;
    }

    /**
     * Same substitution as the single-argument version, with the same params formatted into
     * whichever text is chosen.
     */
    @Override
    public String getTtsText(int id, Object... params)
    {
        String text = super.getTtsText(id, params);
        if (useDetailHelp) {
            int detailID = getDetailTextId(id);
            if (detailID != 0)
                text = super.getTtsText(detailID, params);
        }
        return text;
    }

    /**
     * Each call replaces the map with a new one holding only these pairs.
     */
    @Override
    public void init()
    {
        ttsDetailMap = new SparseIntArray();

        ttsDetailMap.put(StringResources.tts_device_connected, StringResources.tts_device_connected_detail);

        ttsDetailMap.put(StringResources.tts_local_music_name, StringResources.tts_local_music_name_detail);

        ttsDetailMap.put(StringResources.tts_action_navigation, StringResources.tts_action_navigation_detail);
        ttsDetailMap.put(StringResources.tts_action_navigation_group,
                StringResources.tts_action_navigation_group_detail);
        ttsDetailMap.put(StringResources.tts_action_location_share_navigation,
                StringResources.tts_action_location_share_navigation_detail);
        ttsDetailMap.put(StringResources.tts_action_anavi_call_center_navigation,
                StringResources.tts_action_anavi_call_center_navigation_detail);
        ttsDetailMap.put(StringResources.tts_action_recent_navigation,
                StringResources.tts_action_recent_navigation_detail);
        ttsDetailMap.put(StringResources.tts_action_voice_navigation,
                StringResources.tts_action_voice_navigation_detail);
        ttsDetailMap.put(StringResources.tts_action_dvr_record, StringResources.tts_action_dvr_record_detail);

        ttsDetailMap.put(StringResources.tts_action_dial, StringResources.tts_action_dial_detail);
        ttsDetailMap.put(StringResources.tts_action_dial_group, StringResources.tts_action_dial_group_detail);
        ttsDetailMap.put(StringResources.tts_action_voice_dial, StringResources.tts_action_voice_dial_detail);
        ttsDetailMap.put(StringResources.tts_action_favorite_dial, StringResources.tts_action_favorite_dial_detail);
        ttsDetailMap.put(StringResources.tts_action_call_log_dial, StringResources.tts_action_call_log_dial_detail);
        ttsDetailMap.put(StringResources.tts_action_all_contact_dial,
                StringResources.tts_action_all_contact_dial_detail);

        ttsDetailMap.put(StringResources.tts_press_ok_to_dial, StringResources.tts_press_ok_to_dial_detail);
        ttsDetailMap.put(StringResources.tts_press_ok_to_dial_or_other,
                StringResources.tts_press_ok_to_dial_or_other_detail);
        ttsDetailMap.put(StringResources.tts_multi_contact_for_selection,
                StringResources.tts_multi_contact_for_selection_detail);

        ttsDetailMap.put(StringResources.tts_press_ok_to_navigation,
                StringResources.tts_press_ok_to_navigation_detail);
        ttsDetailMap.put(StringResources.tts_press_ok_to_navigation_or_other,
                StringResources.tts_press_ok_to_navigation_or_other_detail);
        ttsDetailMap.put(StringResources.tts_multi_location_for_destination,
                StringResources.tts_multi_location_for_destination_detail);

        ttsDetailMap.put(StringResources.tts_voice_dial, StringResources.tts_voice_dial_detail);
        ttsDetailMap.put(StringResources.tts_voice_navigation, StringResources.tts_voice_navigation_detail);

        ttsDetailMap.put(StringResources.tts_all_shortcut_action, StringResources.tts_all_shortcut_action_detail);

        ttsDetailMap.put(StringResources.tts_preview_channel, StringResources.tts_preview_channel_detail);
    }

    /**
     * Drops the cached handler; the next lookup fetches it again from ServiceLocator.
     */
    @Override
    public void release()
    {
        navigationSettings = null;

    }

    /**
     * SparseIntArray.get returns 0 for unmapped ids, which getTtsText reads as no detail text.
     * While the handler reports navigation in progress, tts_action_navigation maps to itself, so
     * the plain navigation prompt is spoken instead of its detail version.
     */
    private int getDetailTextId(int id)
    {
        int detailId = ttsDetailMap.get(id);
        CommandHandler commandHandler = fetchNavigationSettings();
        if (id == StringResources.tts_action_navigation && commandHandler != null
                && commandHandler.isNavigating())
            detailId = id;
        return detailId;
    }

    /**
     * Queries ServiceLocator on every call and caches the result in the field; the result may be
     * null.
     */
    private CommandHandler fetchNavigationSettings()
    {
        navigationSettings = ServiceLocator.getCommandHandler();
        return navigationSettings;
    }
}
