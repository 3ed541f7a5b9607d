/*
 * Fallback result listener that ignores every command; ServiceBase hands one out when no listener
 * has been set, so results are dropped.
 */
package com.cyviren.voiceservice.base;

import com.cyviren.command.VoiceCommand;

class DefaultResultListener implements ResultListener {

    final ServiceBase owner;

    DefaultResultListener(ServiceBase serviceBase) {
        this.owner = serviceBase;
    }

    @Override
    public void onResult(VoiceCommand cmd) {

    }

}
