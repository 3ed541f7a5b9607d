package com.cyviren.vdrivo.location;

import com.cyviren.core.location.LocationCallback;
import com.cyviren.utils.VLog;

class TimeoutTask implements Runnable
{
  final LocationTracker tracker;
  final LocationCallback callback;

  TimeoutTask(LocationTracker locationTracker, LocationCallback callback) {
    this.tracker = locationTracker;
    this.callback = callback;
  }

  @Override
  public void run() {
    // The callback is taken out of pendingRequests before answering, so a later successful
    // resolution does not answer it again.
    if (tracker.pendingRequests.remove(callback)) {
      VLog.warn("LocationTracker", "requstLocationOnce timeout");
      callback.onLocationReceived(tracker.getCurrentLocation());
      if (tracker.pendingCallbacks.isEmpty()) {
        tracker.invalidate();
      }
    }
  }

}
