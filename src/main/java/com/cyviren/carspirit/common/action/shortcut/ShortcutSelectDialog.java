/*
 * Left-docked dialog for choosing which action fills one shortcut slot. On creation it fetches the
 * slot manager from the device's channel action, takes that manager's main actions as the choices,
 * titles itself with the slot's name and lists the choices through ShortcutListAdapter.
 * setSelectedIndex has to be called before the first show, because onCreate reads selectedIndex
 * only once to build the title. The listener is read only at click time.
 */
package com.cyviren.carspirit.common.action.shortcut;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.OptionResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.StyleRes;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.ChannelAction;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.action.AbstractAction;

import java.util.List;

public class ShortcutSelectDialog extends Dialog {

    protected int selectedIndex = 0;
    protected List<AbstractAction> actionList = null;

    protected ShortcutSlotAction actionManager = null;

    OnShortcutSelectedListener listener = null;

    public ShortcutSelectDialog(Context context) {
        super(context, StyleRes.SongListDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_shortcut_list);
        // Docks the window to the left, as tall as its parent and only as wide as its content.
        getWindow().setGravity(Gravity.LEFT);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // loadActionManager must run before setupViews, because the adapter and findActionIndex
        // read actionManager and actionList.
        loadActionManager();
        setupViews();
    }

    protected void loadActionManager() {
        ChannelAction channelAction = (ChannelAction) ServiceLocator.getDevice().getAction(160000);

        actionManager = channelAction.getShortcutAction();

        actionList = actionManager.getMainActions();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(OnShortcutSelectedListener listener) {
        this.listener = listener;
    }

    private void setupViews() {
        updateTitle();

        ListView listView = (ListView) findViewById(ViewIds.listview_song);
        listView.setAdapter(new ShortcutListAdapter(this));

        findViewById(ViewIds.imagebutton_close).setOnClickListener(new DismissClickListener(this));
    }

    protected void updateTitle() {
        TextView titleBar = (TextView) findViewById(ViewIds.dialog_title);
        titleBar.setText(String.format(getContext().getString(
                StringResourceIds.set_shortcut_action), getShortcutName(selectedIndex)));
    }

    /**
     * Out-of-range indexes give an empty name, so the title still formats instead of throwing; for
     * example, index 5 with three names returns nothing from the array.
     */
    private String getShortcutName(int index) {
        String[] names = getContext().getResources().getStringArray(OptionResources.shortcut_name);
        String result = "";
        if (index >= 0 && index < names.length) {
            result = names[index];
        }
        return result;
    }

    /**
     * Linear scan of the slot array that returns the first slot holding the id, or -1 when none
     * does. If the id sits in several slots, only the lowest index is reported.
     */
    final int findActionIndex(int id) {
        int result = -1;
        for (int i = 0; i < actionManager.getActions().length; i++) {
            if (actionManager.getActions()[i].getId() == id) {
                result = i;
                break;
            }
        }

        return result;
    }
}
