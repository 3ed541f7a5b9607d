/*
 * Turns a spoken contact name into a call. execute looks up the contact's numbers through
 * ContactNumberFinder. With exactly one number it speaks a make-call prompt, and
 * ContactCallListener dials once speech ends. Otherwise it wraps each number in a
 * PhoneNumberOption, announces how many there are and hands the list to the SourceListener so the
 * user can pick one.
 */
package com.cyviren.vdrivo.datasearch.contact;

import android.content.Context;

import com.cyviren.core.PoiList;
import com.cyviren.core.SearchItem;
import com.cyviren.core.voicecore.ContactsProvider;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.datasearch.SourceListener;

import java.util.ArrayList;

public class ContactCallAction extends SearchItem
{
    private Context context = null;
    private ContactsProvider ttsManager = null;
    private ContactNumberFinder numberFinder = null;
    private SourceListener resultListener = null;
    /**
     * Tag copied onto each choice list that execute builds.
     */
    private int token = 0;

    public ContactCallAction(String aName, Context aContext, ContactsProvider aTtsManager, ContactNumberFinder aNumberFinder, SourceListener aResultListener)
    {
        super(aName);

        context = aContext;
        ttsManager = aTtsManager;
        numberFinder = aNumberFinder;
        resultListener = aResultListener;
    }

    public void setToken(int token)
    {
        this.token = token;
    }

    /**
     * Perform the most relevant action to handle this item
     */
    @Override
    public void execute()
    {
        // Numbers arrive sorted by priority, so the choice list shows mobile numbers before home,
        // work and other ones.
        ArrayList<ContactNumber> contactNumbers = numberFinder.findNumbers(name);

        // Zero numbers also take the else branch, which ends in onStop because the list stays
        // empty.
        if(contactNumbers.size() == 1)
        {
            String phoneNumber = contactNumbers.get(0).getPhoneNumber();

            ttsManager.startTTS(
                    ttsManager.getTtsResource().getTtsText(ResourceIds.tts_make_call, contactNumbers.get(0).getName()),
                    new ContactCallListener(this, phoneNumber));
        }
        else
        {
            PoiList list = new PoiList();
            // Stays 0 unless setToken was called first.
            list.setToken(token);

            for(ContactNumber entry : contactNumbers)
            {
                PhoneNumberOption numberOption = new PhoneNumberOption(entry.getTypeLabel(context), entry.getPhoneNumber(), context, ttsManager);
                list.add(numberOption);
            }

            // Without a listener the list is built, but nothing is spoken or delivered.
            if(null != resultListener)
            {
                if(list.isEmpty())
                {
                    resultListener.onStop();
                }
                else
                {
                    // The count spoken is the list size, so three numbers give a prompt built with
                    // 3; no listener follows this speech.
                    ttsManager.startTTS(ttsManager.getTtsResource().getTtsText(ResourceIds.tts_multi_phone_number_for_contact, list.size()), null);
                    resultListener.onResults(list);
                }
            }
        }
    }
}
