/*
 * Holds the selection state of three shortcut slots, each paired by index with a layout id in
 * layoutIds. Every slot starts at defaultActionValue, so isActionSelected is true for all three
 * unless something changes actionStates.
 */
package com.cyviren.carspirit.common.action.channel;

import com.cyviren.carspirit.common.ViewIds;

import java.util.ArrayList;

public class ShortcutActionConfig{
    public static int noActionValue = 0;

    public static int defaultActionValue = 1;

    public static int[] layoutIds = new int[] { ViewIds.layout_shortcut_action_1,
    ViewIds.layout_shortcut_action_2,
    ViewIds.layout_shortcut_action_3
            };

    protected final ArrayList<Integer> actionStates;

    public ShortcutActionConfig(){
        super();
        actionStates = new ArrayList<Integer>();
        initDefaults();
    }

    protected void initDefaults(){
        actionStates.add(defaultActionValue);
        actionStates.add(defaultActionValue);
        actionStates.add(defaultActionValue);
    }

    /**
     * index must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    public int getLayoutId(int index){
        return layoutIds[index];
    }

    /**
     * A slot counts as selected only when its value equals defaultActionValue, which is 1;
     * noActionValue, 0, or any other value reads as not selected.
     */
    public boolean isActionSelected(int actionIndex){
        return actionStates.get(actionIndex) == defaultActionValue;
    }

    public int getActionCount(){
        return actionStates.size();
    }
}
