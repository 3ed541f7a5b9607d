package com.cyviren.carspirit.common.action.shortcut;

import com.cyviren.vdrivo.action.AbstractAction;

import java.util.List;

/**
 * The actions the all-shortcuts list offers, in the order they are shown.
 */
public class ShortcutConfig {

    private List<AbstractAction> actions = null;

    public ShortcutConfig(List<AbstractAction> actions) {
        this.actions = actions;
    }

    public List<AbstractAction> getActions() {
        return actions;
    }
}
