/*
 * Waits for the make-call prompt started by ContactCallAction to finish speaking, then dials the
 * stored number through the service locator's connection listener, so the call never starts over
 * the prompt.
 */
package com.cyviren.vdrivo.datasearch.contact;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

import com.cyviren.vdrivo.ServiceLocator;

class ContactCallListener implements TtsSpeakOverListener
{
    final ContactCallAction action;
    final String number;

    ContactCallListener(ContactCallAction action, String number)
    {
        this.action = action;
        this.number = number;
    }
    
    @Override
    public void onSpeakOver()
    {
        ServiceLocator.getConnectionListener().dial(number, null);
    }
    
}
