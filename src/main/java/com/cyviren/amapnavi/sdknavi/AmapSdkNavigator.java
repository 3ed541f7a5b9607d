/*
 * Runs turn-by-turn voice navigation on the AMap navigation engine as one NavigationApp, with this
 * object as the engine's listener. A trip begins in startNavigation, which opens
 * AmapNaviSdkActivity and asks the engine for a driving route from the last known location;
 * onCalculateRouteSuccess then starts GPS or emulator guidance. Engine callbacks turn instructions
 * and traffic into speech through speakText, which plays one utterance at a time and keeps only
 * the newest waiting text. pause and resume start and end a drive mode that runs the engine
 * without a route. The ready, arrived, retryCalculate and endPoints fields decide which callbacks
 * still act.
 */
package com.cyviren.amapnavi.sdknavi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.cyviren.amapnavi.DrawableResources;
import com.cyviren.amapnavi.StringResourceIds;
import com.cyviren.core.AudioFocusController;
import com.cyviren.core.SoundPlayer;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.utils.BuildVariantDetector;
import com.cyviren.utils.StringUtil;
import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.audio.AudioFocusManager;
import com.cyviren.vdrivo.service.NavigationApp;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmapSdkNavigator extends NavigationApp implements AMapNaviListener
{
  private static final String       TAG                   = "AmapSdkNavigator";

  // ///////////////////////////////////////////////////////////////////////

  private static final String[]     TRAFFIC_STATUS_NAMES  = { "未知", "通畅", "缓行", "阻塞", "严重阻塞" };
  /**
   * Picks emulator guidance in onCalculateRouteSuccess; the constructor forces it off outside
   * debug builds.
   */
  private static boolean            emulatorMode          = false;

  // ///////////////////////////////////////////////////////////////////////

  private ContactsProvider          speaker               = null;
  /**
   * Created on the first speakText call and released by NavTextSpeakListener after each utterance.
   */
  AudioFocusController              audioFocus            = null;
  /**
   * Set only when onAudioFocusLost paused the engine, so onAudioFocusRegained resumes just a pause
   * made here, and repeated losses pause once.
   */
  private boolean                   naviPausedByFocusLoss               = false;
  private OfflineMapDownloadManager naviManager            = null;

  /**
   * Latest engine position from onLocationChange; reset and resume store it as the action
   * handler's last location.
   */
  private GeoPoint                  currentLocation       = null;

  /**
   * Destination of the current route; while it is null, updateNaviInfo ignores engine updates.
   */
  private List<NaviLatLng>          endPoints             = null;
  /**
   * True after the first route failure with error code 2; while set, updateNaviInfo is skipped.
   * Cleared on route success or when guidance starts.
   */
  private boolean                   retryCalculate        = false;
  /**
   * Set on arrival; stops spoken instructions and route updates until configureNavi clears it.
   */
  private boolean                   arrived               = false;
  /**
   * Last info from the engine, read by getRemainingDistance.
   */
  private NaviInfo                  naviInfo              = null;

  /**
   * Driven distance at the last accepted update, reused by onTrafficStatusUpdate.
   */
  private int                       lastRouteOffset       = 0;

  /**
   * Time in ms of the last traffic announcement; 0 means none yet this trip, which allows the
   * one-time all-clear message.
   */
  private long                      lastTrafficTime       = 0;

  /**
   * speaking and pendingText serialize speech: speakText sets speaking and parks newer text in
   * pendingText while busy, and NavTextSpeakListener clears the flag and replays the parked text.
   */
  boolean                           speaking              = false;
  String                            pendingText           = null;

  /**
   * Start of the last reported jam, measured from route start; a new report needs a jam further
   * ahead or five minutes elapsed.
   */
  private int                       lastTrafficOffset     = 0;

  // ///////////////////////////////////////////////////////////////////////

  public AmapSdkNavigator(Context context, ContactsProvider speaker, SoundPlayer soundPlayer)
  {
    super(context, speaker, soundPlayer);

    displayName = this.context.getString(StringResourceIds.title_navigation_app_default);
    packageName = this.context.getPackageName();
    sortOrder = DrawableResources.icon_navi_default;
    statusText = "";

    this.speaker = speaker;

    if (!BuildVariantDetector.isDebug())
      emulatorMode = false;

    naviManager = OfflineMapDownloadManager.getInstance(this.context);
  }

  // ///////////////////////////////////////////////////////////////////////

  @Override
  protected void startNavigation(String text, GeoPoint location)
  {
    // Shows the navigation activity before the route request, through the same launch path used
    // after a phone call.
    onPhoneCallEnd();
    startRouteNavi(location);
  }

  // ///////////////////////////////////////////////////////////////////////

  @Override
  public boolean isReady()
  {
    return ready;
  }

  // exit navigation
  @Override
  public void reset()
  {
    VLog.debug(TAG, "exitNavigation");
    // Clearing ready first makes the speech, info and traffic callbacks that check it do nothing
    // from here on.
    ready = false;
    endPoints = null;
    retryCalculate = false;

    // Hands the last engine position back so the next startRouteNavi starts from it.
    if (currentLocation != null)
    {
      ServiceLocator.getActionHandler().setLastLocation(currentLocation);
    }

    // for navi engine
    {
      AMapNavi navi = AMapNavi.getInstance(context);
      if (navi != null)
      {
        navi.setDetectedMode(AMapNavi.NoneDetectedMode);
        navi.removeAMapNaviListener(this);
        navi.stopNavi();
      }
    }

    // for activity
    if (isInForeground())
      activity.finish(); // close activity

    super.reset();
  }

  // pause navigation
  @Override
  public void onAudioFocusLost()
  {
    AMapNavi navi = AMapNavi.getInstance(context);
    if (navi != null && !naviPausedByFocusLoss)
    {
      VLog.debug(TAG, "pauseNavi");
      naviPausedByFocusLoss = true;
      navi.pauseNavi();
    }
  }

  // resume navigation
  @Override
  public void onAudioFocusRegained()
  {
    AMapNavi navi = AMapNavi.getInstance(context);
    if (navi != null && naviPausedByFocusLoss)
    {
      VLog.debug(TAG, "resumeNavi");
      naviPausedByFocusLoss = false;
      navi.resumeNavi();
    }
  }

  @Override
  public void bringToFront()
  {
    VLog.debug(TAG, "moveToFront");
    // Launches the activity only when none is attached; an attached one is left as it is.
    if (activity == null)
    {
      onPhoneCallEnd();
    }
  }

  // ///////////////////////////////////////////////////////////////////////

  @Override
  public boolean isInForeground()
  {
    return AmapNaviSdkActivity.isInForeground();
  }

  @Override
  protected void onPhoneCallEnd()
  {
    VLog.debug(TAG, "launchNaviActivity");
    // Also used by startNavigation and bringToFront to show the navigation screen.
    startActivityWithExtra("start_navi");
  }

  @Override
  protected void onPhoneCallStart()
  {
    VLog.debug(TAG, "closeNaivgationActivity");
    if (activity != null)
    {
      // Posting to the main looper runs finish on the UI thread whichever thread reports the call.
      Handler handler = new Handler(context.getMainLooper());
      handler.post(new NaviActivityCloser(this));
    }
  }

  private void startActivityWithExtra(String param)
  {
    Intent intent = new Intent();
    intent.setClass(context, AmapNaviSdkActivity.class);
    // NEW_TASK lets a non-activity context start it; NO_HISTORY keeps it off the back stack once
    // the user leaves it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
    intent.putExtra(param, true);
    context.startActivity(intent);
  }

  // / =============================================================

  private void startRouteNavi(GeoPoint geoPoint)
  {
    VLog.debug(TAG, "startNavi");

    // The start point is the action handler's last location, which reset and resume keep current;
    // it must be set before a route is requested.
    GeoPoint currentLocation = ServiceLocator.getActionHandler().getLastLocation();

    List<NaviLatLng> startPoints = new LinkedList<NaviLatLng>(); // 起点
    startPoints.add(new NaviLatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));

    // Kept as a field because a non-null endPoints marks a route trip for updateNaviInfo.
    endPoints = new LinkedList<NaviLatLng>(); // 终点
    endPoints.add(new NaviLatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));

    AMapNavi navi = AMapNavi.getInstance(context);
    // configureNavi also clears the per-trip speech and traffic state before the new route.
    configureNavi(navi);

    // The result arrives later in onCalculateRouteSuccess or onCalculateRouteFailure.
    navi.calculateDriveRoute(startPoints, endPoints, null, registerFocusReceiver()); // 计算驾驶路径
  }

  @Override
  public void pause()
  {
    VLog.debug(TAG, "startDriveMode");

    // Drive mode runs GPS guidance with camera and special-road detection but no route; ready is
    // set so spoken text is played.
    speaker.startTTS(StringResourceIds.drive_mode, null);
    ready = true;

    AMapNavi navi = AMapNavi.getInstance(context);
    configureNavi(navi);

    navi.setDetectedMode(AMapNavi.CameraAndSpecialRoadDetectedMode);
    navi.startNavi(AMapNavi.GPSNaviMode);

    super.pause();
  }

  @Override
  public void resume()
  {
    // Ends drive mode: stores the last position, then stops GPS and guidance.
    speaker.startTTS(StringResourceIds.end_drive_mode, null);
    if (currentLocation != null)
    {
      ServiceLocator.getActionHandler().setLastLocation(currentLocation);
    }

    AMapNavi navi = AMapNavi.getInstance(context);
    if (navi != null)
    {
      navi.setDetectedMode(AMapNavi.NoneDetectedMode);
      navi.removeAMapNaviListener(this);
      navi.stopGPS();
      navi.stopNavi();
    }

    super.resume();
  }

  private void configureNavi(AMapNavi navi)
  {
    // Registers this listener and turns on GPS, then uses 20000 ms for both connection and socket
    // timeouts.
    navi.setAMapNaviListener(this);
    navi.startGPS();
    navi.setConnectionTimeout(20000);
    navi.setSoTimeout(20000);

    // Per-trip reset: every new route or drive mode starts with no arrival, no traffic report and
    // an empty speech queue.
    arrived = false;
    lastRouteOffset = 0;
    lastTrafficTime = 0;
    speaking = false;
    pendingText = null;
    lastTrafficOffset = 0;
  }

  // maps the stored driving mode preference to an AMapNavi route strategy
  private int registerFocusReceiver()
  {
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
    // Values 0 to 5 select default, save money, shortest distance, no expressways, fastest time
    // and avoid congestion; a missing value (4) and any other value give fastest time, e.g. a
    // stored 7 yields DrivingFastestTime.
    int type = settings.getInt("navi_driving_mode", 4);
    int strategy = AMapNavi.DrivingDefault;
    switch (type)
    {
    case 0:
      strategy = AMapNavi.DrivingDefault;
      break;
    case 1:
      strategy = AMapNavi.DrivingSaveMoney;
      break;
    case 2:
      strategy = AMapNavi.DrivingShortDistance;
      break;
    case 3:
      strategy = AMapNavi.DrivingNoExpressways;
      break;
    case 4:
    default:
      strategy = AMapNavi.DrivingFastestTime;
      break;
    case 5:
      strategy = AMapNavi.DrivingAvoidCongestion;
      break;
    }
    return strategy;
  }

  private void unregisterFocusReceiver()
  {
    // arrived blocks further instructions and updates; ArrivedExitListener calls reset once the
    // arrival message has been spoken.
    arrived = true;
    speaker.startTTS(StringResourceIds.navi_arrived, new ArrivedExitListener(this));
  }

  final void isGpsEnabled()
  {
    AMapNavi navi = AMapNavi.getInstance(context);
    // Recalculates with the current driving-mode preference; used by both retry paths after a
    // failed route.
    navi.reCalculateRoute(registerFocusReceiver());
  }

  // ///////////////////////////////////////////////////////////////////////

  private int getRemainingDistance()
  {
    // Gives the distance already driven: total path length minus the distance NaviInfo reports as
    // left, e.g. 12000 - 9000 = 3000. naviInfo must already be set, which updateNaviInfo does
    // first.
    return AMapNavi.getInstance(context).getNaviPath().getAllLength() - naviInfo.getPathRetainDistance();
  }

  final void speakText(String text)
  {
    // Text arriving while the recognizer or a phone call is active is dropped, not queued.
    if (recognizerOccupied || phoneCallOccupied)
    {
      VLog.debug(TAG, "in calling state, skip TTS");
    }
    else
    {
      synchronized (this)
      {
        // Only one utterance plays at a time; a newer text overwrites any waiting one, so only the
        // latest is spoken next.
        if (speaking)
        {
          pendingText = text;
          return;
        }
        speaking = true;
      }

      VLog.debug(TAG, "onGetNavigationText:" + text);

      if (audioFocus == null)
        audioFocus = new AudioFocusManager(context);

      // Focus is taken before speaking and given back by NavTextSpeakListener when the utterance
      // ends.
      audioFocus.requestFocus(1);
      speaker.startTTS(text, new NavTextSpeakListener(this));
    }
  }

  private void reportTrafficStatus(int offset)
  {
    if (ready)
    {
      long time = new Date().getTime();
      AMapNavi navi = AMapNavi.getInstance(context);
      // Traffic segments cover the whole path from its start, so the offsets here count from route
      // start.
      List<AMapTrafficStatus> trafficStatusList = navi.getTrafficStatuses(0, navi.getNaviPath().getAllLength());
      // find the first congestion traffic ahead
      int trafficIndex = -1;
      int totalLength = 0;
      // Skips segments that end before offset, then takes the first congested one (status above 1)
      // starting at or after offset, leaving totalLength at its start. E.g. lengths 1000 (status
      // 1) and 800 (status 3) with offset 500: the first is clear, so totalLength becomes 1000 and
      // the second is chosen. A congested segment the car is already inside is passed over.
      for (int trafficIndexTmp = 0; trafficIndexTmp < trafficStatusList.size(); trafficIndexTmp++)
      {
        AMapTrafficStatus trafficStatus = trafficStatusList.get(trafficIndexTmp);

        VLog.debug(TAG, "trafficStatus:" + trafficStatus.getStatus() + ",length:" + trafficStatus.getLength());
        if (trafficStatus.getLength() + totalLength < offset)
        {
          totalLength += trafficStatus.getLength();
        }
        else
        {
          if (trafficStatus.getStatus() > 1 && totalLength >= offset)
          {
            trafficIndex = trafficIndexTmp;
            break;
          }
          else
          {
            totalLength += trafficStatus.getLength();
          }
        }
      }
      if (trafficIndex >= 0 && totalLength >= offset)
      {
        // find the route def
        List<AMapNaviGuide> naviGuideList = AMapNavi.getInstance(context).getNaviGuideList();
        int traffic = 0;
        String routeDef = null;
        // Finds the road where the jam starts: the first guide whose end lies past totalLength.
        for (int routeIndex = 0; routeIndex < naviGuideList.size(); routeIndex++)
        {
          AMapNaviGuide naviGuideTmp = naviGuideList.get(routeIndex);
          if (traffic + naviGuideTmp.getLength() > totalLength)
          {
            routeDef = naviGuideTmp.getName();
            break;
          }
          else
          {
            traffic += naviGuideTmp.getLength();
          }
        }
        AMapTrafficStatus trafficStatus = trafficStatusList.get(trafficIndex);
        // Distance from the car to the start of the jam, 1000 - 500 = 500 in the example above.
        int trafficDistance = totalLength - offset;
        VLog.debug(TAG, "traffic:" + routeDef + " offset:" + trafficDistance + " length:" + trafficStatus.getLength() + " status:" + trafficStatus.getStatus() + " trafficOffset:" + totalLength + " offset:" + offset);
        // Repeats only for a jam further ahead than the last one reported, or after more than
        // 300000 ms (five minutes).
        if (totalLength > lastTrafficOffset || time - lastTrafficTime > 300000)
        {
          String distance = StringUtil.DistanceToString(trafficDistance);
          String length = StringUtil.DistanceToString(trafficStatus.getLength());
          // A distance that formats as empty suppresses speech, yet the time and offset below are
          // still recorded.
          if (!distance.isEmpty() && !length.isEmpty())
          {
            StringBuilder sb = new StringBuilder();
            // Reads as: ahead, at the distance on the road, there is the length of the status
            // word.
            sb.append("前方 ").append(distance).append("处").append(routeDef).append(" 有 ").append(length).append(TRAFFIC_STATUS_NAMES[trafficStatus.getStatus()]);
            speakText(sb.toString());
          }
          lastTrafficTime = time;
          lastTrafficOffset = totalLength;
        }
      }
      else
      {
        // With no jam ahead, the all-clear message is spoken only if nothing was announced yet
        // this trip.
        if (lastTrafficTime == 0)
        {
          speakText("前方全程畅通");
          lastTrafficTime = time;
        }
        VLog.debug(TAG, "No traffic");
      }
    }
  }

  private void updateNaviInfo(NaviInfo naviInfo)
  {
    if (ready)
    {
      synchronized (this)
      {
        // Ignores updates after arrival, during a retry after a failed route, and outside a route
        // trip.
        if (arrived || retryCalculate || endPoints == null)
        {
          VLog.debug(TAG, "updateNaviInfo mIsArrived || mEndPoints || mRetryCalculateRoute");
          return;
        }

        this.naviInfo = naviInfo;
        int offset = getRemainingDistance();
        int distance = 0;
        List<AMapNaviGuide> naviGuideList = AMapNavi.getInstance(context).getNaviGuideList();
        int routeIndex;
        // Finds the guide holding the driven distance, where distance <= offset < distance +
        // length and distance sums earlier guide lengths. E.g. guides of 2000 and 1500 with offset
        // 2600 pick the second, with guideOffset 2000 + 1500 - 2600 = 900.
        for (routeIndex = 0; routeIndex < naviGuideList.size(); routeIndex++)
        {
          AMapNaviGuide naviGuideTmp = naviGuideList.get(routeIndex);
          if (distance + naviGuideTmp.getLength() > offset && distance <= offset)
          {
            int guideOffset = distance + naviGuideTmp.getLength() - offset;
            String nextName = null;
            // The next road name only feeds the log; the last guide logs as destination, and blank
            // names log as unnamed road.
            if (routeIndex < naviGuideList.size() - 1)
            {
              AMapNaviGuide nextNaviGuide = naviGuideList.get(routeIndex + 1);
              nextName = nextNaviGuide.getName();
            }
            else
            {
              nextName = "目的地";
            }
            String currentName = naviGuideTmp.getName();
            StringBuilder sb = new StringBuilder();
            sb.append("route:");
            sb.append(((currentName == null || currentName.isEmpty()) ? "无名道路" : currentName)).append("->").append(((nextName == null || nextName.isEmpty()) ? "无名道路" : nextName));
            sb.append(", guideOffset:").append(guideOffset).append(", offset:").append(offset).append(", distance:").append(distance).append(",guideLength:").append(naviGuideTmp.getLength());
            VLog.debug(TAG, sb.toString());
            // A driven distance dropping back to 0 after progress is treated as the engine
            // reloading info at the destination: lastRouteOffset is kept and no traffic report is
            // made.
            if (lastRouteOffset > offset && offset == 0)
            {
              VLog.debug(TAG, "reLoad naviInfo at destination");
            }
            else
            {
              lastRouteOffset = offset;
              reportTrafficStatus(offset);
            }
            break;
          }
          else
          {
            distance += naviGuideTmp.getLength();
          }
        }
      }
    }
  }

  // //////////////////////////////////////////////////////////////////////

  @Override
  public void onInitNaviFailure()
  {
    VLog.debug(TAG, "onInitNaviFailure");
    // Closes the navigation activity when the engine fails to start, using the same path as an
    // incoming call.
    onPhoneCallStart();
  }

  @Override
  public void onInitNaviSuccess()
  {
    VLog.debug(TAG, "onInitNaviSuccess");
  }

  @Override
  public void onStartNavi(int type)
  {
    VLog.debug(TAG, "onStartNavi");
    retryCalculate = false;
  }

  @Override
  public void onTrafficStatusUpdate()
  {
    VLog.debug(TAG, "onTrafficStatusUpdate");

    if (ready)
    {
      // Re-evaluates traffic at the last accepted driven distance, since this callback carries no
      // position.
      reportTrafficStatus(lastRouteOffset);
    }
  }

  @Override
  public void onLocationChange(AMapNaviLocation location)
  {
    currentLocation = new GeoPoint(location.getCoord().getLatitude(), location.getCoord().getLongitude());
  }

  @Override
  public void onGetNavigationText(int type, String naviText)
  {
    if (!arrived && ready)
    {
      VLog.debug(TAG, naviText);

      // Matches numbers that start with a nonzero digit and may have a fractional part; e.g. 2.5
      // goes through TtsFloatString and 500 through IntToTtsString.
      Pattern pattern = Pattern.compile("[1-9]\\d*\\.\\d*|[1-9]\\d*");
      Matcher match = pattern.matcher(naviText);

      StringBuffer text = new StringBuffer();
      while (match.find())
      {
        String numberString = match.group();
        if (numberString.contains("."))
        {
          String ttsString = StringUtil.TtsFloatString(numberString);
          // Each number is replaced where the matcher found it, so a shorter number that also
          // occurs inside a longer one leaves the longer one intact.
          match.appendReplacement(text, Matcher.quoteReplacement(ttsString));
        }
        else
        {
          String ttsString = StringUtil.IntToTtsString(Integer.valueOf(numberString));
          match.appendReplacement(text, Matcher.quoteReplacement(ttsString));
        }
      }
      // Appends the text after the last number; text without numbers passes through unchanged.
      match.appendTail(text);

      speakText(text.toString());
    }
  }

  @Override
  public void onEndEmulatorNavi()
  {
    VLog.debug(TAG, "onEndEmulatorNavi");
    unregisterFocusReceiver();
  }

  @Override
  public void onArriveDestination()
  {
    VLog.debug(TAG, "onArriveDestination");
    unregisterFocusReceiver();
  }

  @Override
  public void onCalculateRouteSuccess()
  {
    VLog.debug(TAG, "onCalculateRouteSuccess");
    retryCalculate = false;
    // Setting ready enables the spoken-text, info and traffic callbacks for this trip.
    ready = true;

    AMapNavi navi = AMapNavi.getInstance(context);
    if (emulatorMode)
    {
      // Emulator guidance runs at speed 80; otherwise real GPS guidance starts.
      navi.setEmulatorNaviSpeed(80);
      navi.startNavi(AMapNavi.EmulatorNaviMode);
    }
    else
    {
      navi.startNavi(AMapNavi.GPSNaviMode);
    }
  }

  @Override
  public void onCalculateRouteFailure(int errorCode)
  {
    VLog.debug(TAG, "onCalculateRouteFailure");
    // Error code 2: the first failure speaks a message and retries after it via
    // NetworkErrorRecalcListener; later ones retry silently every 2000 ms until success or
    // guidance start clears retryCalculate. Any other code speaks a failure message, then resets.
    if (errorCode == 2)
    {
      if (retryCalculate)
      {
        Handler handler = new Handler(context.getMainLooper());
        handler.postDelayed(new RecalculateRouteTask(this), 2000);
      }
      else
      {
        retryCalculate = true;
        speaker.startTTS(StringResourceIds.navi_calculate_network_error, new NetworkErrorRecalcListener(this));
      }
    }
    else
    {
      speaker.startTTS(StringResourceIds.navi_calculate_route_failed, new RouteFailedExitListener(this));
    }
  }

  @Override
  public void onReCalculateRouteForYaw()
  {
    VLog.debug(TAG, "onReCalculateRouteForYaw");
    // Spoken even when ready is false, unlike the traffic-jam case below.
    speaker.startTTS(StringResourceIds.navi_recalculate_route_for_yaw, null);
  }

  @Override
  public void onReCalculateRouteForTrafficJam()
  {
    VLog.debug(TAG, "onReCalculateRouteForTrafficJam");
    if (ready)
    {
      speaker.startTTS(StringResourceIds.navi_recalculate_route_for_traffic, null);
    }
  }

  @Override
  public void onArrivedWayPoint(int wayPointIndex)
  {
    VLog.debug(TAG, "onArrivedWayPoint");
  }

  @Override
  public void onGpsOpenStatus(boolean enabled)
  {
    VLog.debug(TAG, "onGpsOpenStatus");
  }

  @Override
  public void onNaviInfoUpdate(NaviInfo naviinfo)
  {
    if (ready)
      updateNaviInfo(naviinfo);
  }

  @Override
  @Deprecated
  public void onNaviInfoUpdated(AMapNaviInfo naviInfo)
  {
  }

}
