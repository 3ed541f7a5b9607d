/*
 * Represents one phone number of a named contact and builds sorted lists of them. queryByName
 * reads every phone row whose display name matches exactly and skips blank and repeated numbers.
 * It maps each custom label onto home, mobile, work or other with a priority, and returns the list
 * sorted so lower priority values come first. The type drives the spoken label from getTypeLabel,
 * and the four fields are written to a Parcel in the order ContactNumberCreator reads them back.
 */
package com.cyviren.vdrivo.datasearch.contact;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.cyviren.vdrivo.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;

public class ContactNumber implements Parcelable
{
    private static String cachedLabel = null;
    private String phoneNumber;
    private String name;
    private int type;

    /**
     * Sort key, lower first: 0 mobile, 1 home, 2 work, 3 other custom label, 4 any number whose
     * stored type is not custom.
     */
    int priority;

    public ContactNumber(int aPriority, String aName, int aType, String aPhoneNumber)
    {
        priority = aPriority;
        name = aName;
        type = aType;
        phoneNumber = aPhoneNumber;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Only home, mobile and work have a label; every other type gives null, which
     * PhoneNumberOption replaces with its own fallback text.
     */
    public String getTypeLabel(Context context)
    {
        String result = null;

        switch(type)
        {
            case Phone.TYPE_HOME:
                result = context.getString(ResourceIds.home);
                break;
            case Phone.TYPE_MOBILE:
                result = context.getString(ResourceIds.mobile);
                break;
            case Phone.TYPE_WORK:
                result = context.getString(ResourceIds.work);
                break;
        }

        return result;
    }

    private static boolean containsNumber(ArrayList<ContactNumber> numbers, String number)
    {
        boolean result = false;

        for(ContactNumber entry : numbers)
        {
            // Exact string match, so differently formatted copies of one number, such as "555
            // 0100" and "5550100", are both kept.
            if(number.equals(entry.phoneNumber))
            {
                result = true;
                break;
            }
        }

        return result;
    }

    public static ArrayList<ContactNumber> queryByName(Context aContext, String aName)
    {
        // These are the raw column names behind Phone.TYPE and Phone.LABEL.
        final String COLUMN_TYPE = "data2";
        final String COLUMN_TYPE_LABEL = "data3";
        final String PHONE_SELECTION =
                "mimetype='vnd.android.cursor.item/phone_v2' AND display_name=?";

        Cursor queryResult = aContext.getContentResolver().query(Phone.CONTENT_URI,
                null,
                PHONE_SELECTION,
                new String[] { String.valueOf(aName) },
                null);

        ArrayList<ContactNumber> numberList = new ArrayList<ContactNumber>();

        while(queryResult.moveToNext())
        {
            String number = queryResult.getString(queryResult.getColumnIndex(Phone.NUMBER));

            if(!((number == null) || (number.isEmpty())))
            {
                // The first row for a number wins and keeps that row's type and priority.
                if(!containsNumber(numberList, number))
                {
                    // Non-custom types skip the label checks below and keep priority 4, so they
                    // sort after every custom-labelled number.
                    int priority = 4;
                    int type = queryResult.getInt(queryResult.getColumnIndex(COLUMN_TYPE));

                    if(type == Phone.TYPE_CUSTOM)
                    {
                        String typeLabel = queryResult.getString(queryResult.getColumnIndex(COLUMN_TYPE_LABEL));

                        if(typeLabel == null)
                        {
                            typeLabel = "";
                        }

                        // Label checks run home, mobile, work in that order, and the first hit
                        // wins; for example "Home Office" becomes "home office", matches home and
                        // gets priority 1.
                        typeLabel = typeLabel.toLowerCase();

                        if(typeLabel.contains("home") ||
                                typeLabel.contains("house") ||
                                typeLabel.contains(aContext.getString(ResourceIds.home)) ||
                                typeLabel.contains(aContext.getString(ResourceIds.home2)))
                        {
                            type = Phone.TYPE_HOME;
                            priority = 1;
                        }
                        else if(typeLabel.contains("mobile") ||
                                typeLabel.contains("cell") ||
                                typeLabel.contains(aContext.getString(ResourceIds.mobile)) ||
                                typeLabel.contains(aContext.getString(ResourceIds.mobile2)))
                        {
                            type = Phone.TYPE_MOBILE;
                            priority = 0;
                        }
                        else if(typeLabel.contains("work") ||
                                typeLabel.contains("office") ||
                                typeLabel.contains(aContext.getString(ResourceIds.work)) ||
                                typeLabel.contains(aContext.getString(ResourceIds.work2)))
                        {
                            type = Phone.TYPE_WORK;
                            priority = 2;
                        }
                        else
                        {
                            type = Phone.TYPE_OTHER;
                            priority = 3;
                        }
                    }

                    ContactNumber phoneNumber = new ContactNumber(priority, aName, type, number);
                    numberList.add(phoneNumber);
                }
            }
        }

        queryResult.close();

        ContactNumber factory = new ContactNumber(0, "", Phone.TYPE_HOME, "");
        return factory.sortByPriority(numberList);
    }

    private ArrayList<ContactNumber> sortByPriority(ArrayList<ContactNumber> aNumbers)
    {
        ContactNumber[] contactNumbers = new ContactNumber[aNumbers.size()];
        aNumbers.toArray(contactNumbers);
        // Arrays.sort on an object array is stable, so numbers with equal priority keep the row
        // order of the query.
        Arrays.sort(contactNumbers, new ContactNumberComparator(this));

        ArrayList<ContactNumber> arrayNumbers = new ArrayList<ContactNumber>();

        for(ContactNumber entry : contactNumbers)
        {
            arrayNumbers.add(entry);
        }

        return arrayNumbers;
    }

    /**
     * Implementation of the Parcelable interface
     */

    public static final Parcelable.Creator<ContactNumber> CREATOR =
            new ContactNumberCreator();

    /**
     * Required implementation of Parcelable interface
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Field order must match the reads in ContactNumberCreator.readFromParcel: priority, name,
        // type, number.
        dest.writeInt(priority);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(phoneNumber);
    }
}
