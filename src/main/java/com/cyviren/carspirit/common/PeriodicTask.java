/*
 * Worker loop started by AppController.startPeriodicTask. Every 30 seconds, within the set hours,
 * it asks the LocationTracker for a location, passing 60 * 1000 and a no-op callback. It stops
 * when AppController clears running or interrupts the thread.
 */
package com.cyviren.carspirit.common;

import com.cyviren.vdrivo.location.LocationTracker;

import java.util.Calendar;

class PeriodicTask implements Runnable
{
	final AppController owner;
	final LocationTracker scheduler;
	
	PeriodicTask(AppController owner, LocationTracker scheduler)
	{
		this.owner = owner;
		this.scheduler = scheduler;
	}
	
	@Override
	public void run()
	{
		owner.running = true;

		while (owner.running == true)
		{
			Calendar calendar = Calendar.getInstance();
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

			// weekend 6:00 - 21:00
			// weekday 7:00 - 10:00 17:00 - 21:00
			boolean doRequest = (hour >= 6 && hour <= 21
					&& (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY
					|| hour >= 7 && hour <= 10 || hour >= 17 && hour <= 21));
			// Hours are inclusive. For example, Wednesday 12:00 falls outside both weekday windows
			// and sends nothing, Saturday 12:00 sends, and 21:59 on any day still sends.
			if (doRequest)
			{
				this.scheduler.requestLocation(new EmptyCallback(this), 60 * 1000, false);
			}

			try
			{
				Thread.sleep(30 * 1000);
			}
			catch (InterruptedException e)
			{
				// An interrupt ends the loop at once instead of waiting for the flag check.
				break;
			}
		}

		// Cleared so that AppController.startPeriodicTask can start a new thread later.
		owner.worker = null;
	}
	
}
