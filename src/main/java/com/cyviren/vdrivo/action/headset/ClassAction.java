/*
 * Abstract base for actions that keeps the AbstractAction constructor and adds one no-argument
 * hook, getJsonFileName, for subclasses.
 */
package com.cyviren.vdrivo.action.headset;

import android.content.Context;

import com.cyviren.vdrivo.action.AbstractAction;

public abstract class ClassAction extends AbstractAction {

    public ClassAction(Context context, Class<?> actionActivity) {
        super(context, actionActivity);
    }
    public abstract void getJsonFileName();

}
