/*
 * Opens the song settings screen for the channel at this row's position, passing its id, channel
 * id and name as intent extras. The position is fixed when the row is bound, so it relies on the
 * list not having shifted since that bind.
 */
package com.cyviren.carspirit.common.setting;

import android.content.Intent;
import android.view.View;

class OpenChannelClickListener implements View.OnClickListener {
    final ChannelListAdapter adapter;
    final int position;

    OpenChannelClickListener(ChannelListAdapter adapterlocal, int position) {
        adapter = adapterlocal;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, DownloadSongSettingActivity.class);
        intent.putExtra("action_id", adapter.activity.onlineChannels.get(position).getId());
        intent.putExtra("channel_id", adapter.activity.onlineChannels.get(position).getChannelId());
        intent.putExtra("channel_name", adapter.activity.onlineChannels.get(position).getName());
        adapter.activity.startActivity(intent);
    }
}
