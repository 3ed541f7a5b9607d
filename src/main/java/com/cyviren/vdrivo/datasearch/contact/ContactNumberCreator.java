package com.cyviren.vdrivo.datasearch.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds ContactNumber objects for ContactNumber.CREATOR.
 */
final class ContactNumberCreator implements Parcelable.Creator
{

    /**
     * Required by Parcelable.Creator<T>
     */
    @Override
    public Object createFromParcel(Parcel source)
    {
        return readFromParcel(source);
    }

    /**
     * Required by Parcelable.Creator<T>
     */
    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }

    /**
     * Create a ContactNumber from a Parcel
     * @param in Parcel to be used to create an ContactNumber
     * @return a ContactNumber that has the same property values as the input in
     */
    public ContactNumber readFromParcel(Parcel in)
    {
        // Reads must follow the write order in ContactNumber.writeToParcel: priority, name, type,
        // number. A mismatch silently swaps fields of the same kind.
        int aPriority = in.readInt();
        String aName = in.readString();
        int aType = in.readInt();
        String aPhoneNumber = in.readString();

        return new ContactNumber(aPriority, aName, aType, aPhoneNumber);
    }

    /**
     * Array creation is not supported
     * @param size  Requested size of the array
     * @return always null
     */
    public ContactNumber[] createArray(int size)
    {
        return null;
    }

}
