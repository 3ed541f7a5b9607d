/*
 * Startup task that gives the data store the service as context, then starts and connects the
 * network client.
 */
package com.cyviren.vdrivo;

class StartupRunnable implements Runnable {

  final MainThreadNotifier owner;

  StartupRunnable(MainThreadNotifier owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.service.dataStore.setContext(owner.service);
    owner.service.networkClient.start();
    owner.service.networkClient.connect();
    // Set last, so WaitForServiceRunnable only sees started after connect() returns.
    owner.service.started = true;
  }
}
