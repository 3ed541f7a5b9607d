/*
 * Keeps two action lists: actions, replaced wholesale by setChannels, and otherActions, which
 * starts empty. getAction searches otherActions before actions and returns null when no id
 * matches, so an id present in both resolves to the otherActions entry. release destroys every
 * action in both lists and then empties them.
 */
package com.cyviren.carspirit.common;

import com.cyviren.vdrivo.action.AbstractAction;
import com.cyviren.vdrivo.action.ActionProvider;

import java.util.ArrayList;
import java.util.List;

public class ChannelRegistry extends ActionProvider
{
    public ChannelRegistry()
    {
        super();
        otherActions = new ArrayList<AbstractAction>();
    }

    @Override
    public void refresh()
    {
        // Nothing to do here.
    }

    @Override
    public void release()
    {
        for (int i = 0; i < otherActions.size(); i++)
        {
            otherActions.get(i).destroy();
        }
        otherActions.clear();

        for (int i = 0; i < actions.size(); i++)
        {
            actions.get(i).destroy();
        }
        actions.clear();
    }

    public void setChannels(List<AbstractAction> channels)
    {
        // Stores the caller's list itself, not a copy, so a later release clears that same list.
        actions = channels;
    }

    @Override
    public List<AbstractAction> getActions()
    {
        return actions;
    }

    @Override
    public List<AbstractAction> getOtherActions()
    {
        return otherActions;
    }

    @Override
    public AbstractAction getAction(int id)
    {
        AbstractAction action = null;
        for (int i = 0; i < otherActions.size(); i++)
        {
            if (otherActions.get(i).getId() == id)
            {
                action = otherActions.get(i);
                break;
            }
        }
        if (action == null)
        {
            for (int i = 0; i < actions.size(); i++)
            {
                if (actions.get(i).getId() == id)
                {
                    action = actions.get(i);
                    break;
                }
            }
        }

        return action;
    }

}
