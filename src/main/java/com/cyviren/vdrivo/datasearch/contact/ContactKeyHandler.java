/*
 * Handles numeric commands while contact results are browsed, moving the shared item navigator
 * back and forth or replaying its current item.
 */
package com.cyviren.vdrivo.datasearch.contact;

import com.cyviren.vdrivo.datasearch.ItemList;
import com.cyviren.vdrivo.datasearch.ItemNavigator;
import com.cyviren.vdrivo.datasearch.ResultSource;
import com.cyviren.vdrivo.datasearch.SearchController;

public class ContactKeyHandler extends SearchController
{

    public ContactKeyHandler(ResultSource aSource, ItemList aList, ItemNavigator aNavigator)
    {
        super(aSource, aList, aNavigator);
    }

    /**
     * Commands 1001 and 1002 step back and forward, and 1005 and 1007 both play the current item.
     * Any other command is ignored.
     */
    @Override
    public boolean handleCommand(int aCommand)
    {
        // Stays false for unrecognised commands, so the caller learns the command was not
        // consumed.
        boolean result = false;

        switch(aCommand)
        {
            case 1001:
                navigator.previous();
                result = true;
                break;

            case 1002:
                navigator.next();
                result = true;
                break;

            case 1005:
                navigator.playCurrent();
                result = true;
                break;

            case 1007:
                navigator.playCurrent();
                result = true;
                break;
        }

        // True only for the four listed codes.
        return result;
    }

}
