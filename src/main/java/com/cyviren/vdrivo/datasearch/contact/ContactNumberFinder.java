/*
 * Looks up the sorted phone numbers for a contact name through ContactNumber.queryByName, using
 * the Context given at construction.
 */
package com.cyviren.vdrivo.datasearch.contact;

import android.content.Context;

import java.util.ArrayList;

public class ContactNumberFinder
{
    private Context context = null;

    public ContactNumberFinder(Context aContext)
    {
        context = aContext;
    }

    public ArrayList<ContactNumber> findNumbers(String name)
    {
        return ContactNumber.queryByName(context, name);
    }
}
