/*
 * Plain data holder for one category, whose icon is always the same fixed drawable whatever
 * position is passed in.
 */
package com.cyviren.carspirit.common.action.channel.online;

import com.cyviren.carspirit.common.DrawableResources;

public class ChannelCategoryInfo {
    public int categoryId;
    public String name;

    public int getId() {
        return categoryId;
    }

    public String getTitle() {
        return name;
    }

    public int getIcon(int position) {
        return DrawableResources.icon_online_channel_radio_1;
    }
}
