package com.cyviren.vdrivo.action;

import java.util.List;

/**
 * Data provider for a user action controller.
 * 
 */
public abstract class ActionProvider {
  /**
   * Both lists start null. setupActionRunListeners walks both, so a subclass must fill them before
   * a controller attaches.
   */
  protected List<AbstractAction> actions = null;
  protected List<AbstractAction> otherActions = null;

  /**
   * Get action list.
   * 
   * @return action list.
   */
  public List<AbstractAction> getActions() {
    return actions;
  }

  /**
   * Get the other action list.
   * 
   * @return other action list.
   */
  public List<AbstractAction> getOtherActions() {
    return otherActions;
  }

  /**
   * Get action by id.
   * 
   * @param actionId
   * 
   * @return action.
   */
  public abstract AbstractAction getAction(int actionId);

  /**
   * Refresh action list.
   */
  public abstract void refresh();

  /**
   * Release data.
   */
  public abstract void release();
}
