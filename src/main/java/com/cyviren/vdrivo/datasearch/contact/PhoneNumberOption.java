/*
 * One selectable phone number in a contact's choice list. The constructor builds a name with the
 * number as stored, and a display text with only its digits in quotes. execute speaks a make-call
 * prompt using the display text, and PhoneNumberOptionListener dials once speech ends.
 */
package com.cyviren.vdrivo.datasearch.contact;

import android.content.Context;

import com.cyviren.core.voicecore.ContactsProvider;

import com.cyviren.core.SearchItem;
import com.cyviren.vdrivo.ResourceIds;

public class PhoneNumberOption extends SearchItem
{
    private Context context = null;
    private ContactsProvider ttsManager = null;
    private String typeLabel = null;
    private String number = null;
    private String displayText = null;

    public PhoneNumberOption(String aTypeLabel, String aNumber, Context aContext, ContactsProvider aTtsManager)
    {
        super("");

        context = aContext;
        ttsManager = aTtsManager;
        typeLabel = aTypeLabel;
        number = aNumber;

        // getTypeLabel yields null for types it does not name; an empty label stays empty and gets
        // no prefix below.
        if(typeLabel == null)
        {
            typeLabel = context.getString(ResourceIds.other2);
        }

        String display = "";

        if(!typeLabel.isEmpty())
        {
            display = typeLabel + ":  ";
        }

        name = display + number;

        // Example: label "Work" and number "+1 (555) 0100" give the name Work:  +1 (555) 0100 and
        // the display text Work:  "15550100".
        displayText =  display + toSpokenDigits(number);
    }

    @Override
    public String getDisplayText()
    {
        return displayText;
    }

    @Override
    public void execute()
    {
        final String theNumber = number;

        ttsManager.startTTS(
                ttsManager.getTtsResource().getTtsText(ResourceIds.tts_make_call, displayText),
                new PhoneNumberOptionListener(this, theNumber));
    }

    private String toSpokenDigits(String aNumber)
    {
        String spokenDigits = "";

        for(int i = 0; i < aNumber.length(); i++)
        {
            char ch = filterDigit(aNumber.charAt(i));

            if(ch != 0)
            {
                spokenDigits += ch;
            }
        }

        if(!spokenDigits.isEmpty())
        {
            spokenDigits = "\"" + spokenDigits + "\"";
        }

        return spokenDigits;
    }

    private char filterDigit(char aDigit)
    {
        // The char value 0 marks a non-digit, which toSpokenDigits drops; a number with no digits
        // gives an empty string without quotes.
        char result = 0;

        if((aDigit >= '0') && (aDigit <= '9'))
        {
            result = aDigit;
        }

        return result;
    }
}
