/*
 * Delayed retry posted by onCalculateRouteFailure; recalculates the route with the stored driving
 * strategy.
 */
package com.cyviren.amapnavi.sdknavi;

class RecalculateRouteTask implements Runnable
{
  final AmapSdkNavigator navigator;

  RecalculateRouteTask(AmapSdkNavigator navigator)
  {
    this.navigator = navigator;
  }

  @Override
  public void run()
  {
    navigator.isGpsEnabled();
  }
}
