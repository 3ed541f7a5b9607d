package com.cyviren.carspirit.common.action.channel;

/**
 * Loops until interrupted. Thread.sleep clears the interrupt flag, so the catch sets it again to
 * end the loop.
 */
class PeriodicRefreshTask implements Runnable {

	final ChannelMainActivity channelActivity;
	
	PeriodicRefreshTask(ChannelMainActivity channelActivity) {
		this.channelActivity = channelActivity;
	}
	
	@Override
	public void run() {
		while(!Thread.currentThread().isInterrupted()) {
			try {
				//refresh the screen
				channelActivity.refreshOnUiThread();
				
				//sleep 5 sec
				Thread.sleep(5000);
			} catch(InterruptedException e) {
				//interrupted, stop running
				Thread.currentThread().interrupt();
			} catch (Exception e) {
				//ignore and keep looping
			}
		}

	}

}
