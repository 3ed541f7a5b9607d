/*
 * Forwards app events to the Umeng MobclickAgent. onStartWithData reports a plain event; a timed
 * event begins with onStopWithData, which records a start time per event id, and ends with
 * onError, which reports the elapsed milliseconds. onStart and onStop map to onResume and onPause.
 * The constructor turns off activity duration tracking and turns on debug mode.
 */
package com.cyviren.carspirit.common;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.EventCallbacks;

import java.util.Date;
import java.util.HashMap;

public class UmengUseStatistic extends EventCallbacks
{

    HashMap<String, Date> eventStartTimes = new HashMap<String, Date>();

    public UmengUseStatistic()
    {
        configureUmeng();
    }

    /**
     * Reports a single event by its id.
     */
    @Override
    public void onStartWithData(Context context, String eventId)
    {
        VLog.debug("UmengUseStatistic", "onEvent:" + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    @Override
    public void onStopWithData(Context context, String eventId)
    {
        // A second start for an id already running keeps the first start time and only logs a
        // warning.
        if (eventStartTimes.containsKey(eventId) == false)
        {
            VLog.debug("UmengUseStatistic", "onEventStart:" + eventId);
            eventStartTimes.put(eventId, new Date());
        } else
        {
            VLog.warn("UmengUseStatistic", "onEventStart:" +
                    eventId + " is already started");
        }
    }

    @Override
    public void onError(Context context, String eventId)
    {
        // remove both reads and clears the start, so the same id can be timed again; with no start
        // recorded it falls back to a plain event.
        Date startDate = eventStartTimes.remove(eventId);
        if (startDate == null)
        {
            VLog.warn("UmengUseStatistic", "onEventEnd:" + eventId + " cannot find");
            MobclickAgent.onEvent(context, eventId);
        } else
        {
            VLog.debug("UmengUseStatistic", "onEventEnd:" + eventId);
            HashMap<String, String> values = new HashMap<String, String>();

            Date now = new Date();
            // Example: a start 2500 ms ago gives duration "2500" in the map and 2500 as the event
            // value.
            int elapsed = (int) (now.getTime() - startDate.getTime());
            values.put("duration", String.valueOf(elapsed));
            MobclickAgent.onEventValue(context, eventId, values, elapsed);
        }
    }

    protected void configureUmeng()
    {
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setDebugMode(true);
    }

    @Override
    public void onStart(Context context)
    {
        MobclickAgent.onResume(context);
    }

    @Override
    public void onStop(Context context)
    {
        MobclickAgent.onPause(context);
    }
}
