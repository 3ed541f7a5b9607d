/*
 * Orders ContactNumber objects by ascending priority value, returning only -1, 0 or 1 and ignoring
 * every other field.
 */
package com.cyviren.vdrivo.datasearch.contact;

import java.util.Comparator;

class ContactNumberComparator implements Comparator
{
    final ContactNumber anchor;

    ContactNumberComparator(ContactNumber anchor)
    {
        this.anchor = anchor;
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        return compareByPriority((ContactNumber)lhs, (ContactNumber)rhs);
    }

    public int compareByPriority(ContactNumber lhs, ContactNumber rhs)
    {
        // Example: lhs mobile 0 and rhs home 1 give 1, so the result is -1 and the mobile number
        // sorts first.
        int priorityResult = rhs.priority - lhs.priority;
        int result = 0;

        if(priorityResult > 0)
        {
            result = -1;
        }
        else if(priorityResult < 0)
        {
            result = 1;
        }

        return result;
    }
}
