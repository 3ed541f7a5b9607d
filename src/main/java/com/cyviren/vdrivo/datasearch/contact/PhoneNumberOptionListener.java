/*
 * Dials the chosen number through the service locator's connection listener once the make-call
 * prompt started by PhoneNumberOption.execute has finished speaking.
 */
package com.cyviren.vdrivo.datasearch.contact;

import com.cyviren.core.voicecore.TtsSpeakOverListener;

import com.cyviren.vdrivo.ServiceLocator;

class PhoneNumberOptionListener implements TtsSpeakOverListener
{
    final PhoneNumberOption option;
    final String number;

    PhoneNumberOptionListener(PhoneNumberOption option, String number)
    {
        this.option = option;
        this.number = number;
    }
    
    @Override
    public void onSpeakOver()
    {
        ServiceLocator.getConnectionListener().dial(number, null);
    }
    
}
