/*
 * Feeds a list view with rows of channels, packing three entries of ChannelMainActivity.actions
 * into each row. getView resets each slot, then fills it with icon, name, click and long-click
 * handlers; online channels also get either a recommend badge that opens a subscribe dialog or a
 * download status area. The status area, the redownload prompt and the delete dialog all call back
 * into this adapter, and one shared DownloadStatusCallback is registered with online song
 * providers so their status changes redraw the grid on the UI thread.
 */
package com.cyviren.carspirit.common.action.channel;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviren.carspirit.common.DrawableResources;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.online.OnlineChannel;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider;
import com.cyviren.carspirit.common.action.channel.online.OnlineSongProvider.OnlineSongProviderCallback;
import com.cyviren.carspirit.common.ui.RemoveChannelDialog;
import com.cyviren.vdrivo.EventDispatcher;

class ChannelGridAdapter extends BaseAdapter {
    private Context context = null;
    
    final ChannelMainActivity channelActivity;
	/**
	 * One callback shared by every provider this adapter subscribes; any status change from any of
	 * them refreshes the whole grid.
	 */
	OnlineSongProviderCallback songProviderCallback = new DownloadStatusCallback(this);

    
    public ChannelGridAdapter(ChannelMainActivity channelActivity, Context context) {
    	this.channelActivity = channelActivity;
        this.context = context;
    }

    @Override
    public int getCount() {
    	// Row count is the action count divided by three, rounded up: 7 actions give 7/3 = 2 full
    	// rows plus 1 for the remainder, so 3 rows; a null list gives no rows.
    	int count = 0;
    	if(channelActivity.actions != null) {
    		count = channelActivity.actions.size()/3;
    		if(channelActivity.actions.size() % 3 != 0) {
    			count = count+1;
    		}
    	}
        return count;
    }

    /**
     * Rows have no backing item object or id; getView reads channels straight from the activity's
     * list instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is built on each call but dropped when a recycled view already carries
		// one in its tag.
		ChannelViewHolder holder = new ChannelViewHolder(this);
        
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutIds.item_channel_row, null);
			holder.buttons[0] = convertView.findViewById(ViewIds.layout_channel_button_1);
			holder.buttons[1] = convertView.findViewById(ViewIds.layout_channel_button_2);
			holder.buttons[2] = convertView.findViewById(ViewIds.layout_channel_button_3);
			// Keeping the holder in the tag lets recycled rows skip the three slot lookups.
			convertView.setTag(holder);
		} else {
			holder = (ChannelViewHolder) convertView.getTag();
		}
		
		for(int i=0; i<holder.buttons.length; i++) {
			// Slot i of row position shows action position*3+i; for row 2 the slots show actions
			// 6, 7 and 8.
			int p = position*3+i;
			ImageView iconView = (ImageView) holder.buttons[i].findViewById(ViewIds.imageview_launcher_button);
			TextView nameView = (TextView) holder.buttons[i].findViewById(ViewIds.textview_launcher_button);
			View statusView = holder.buttons[i].findViewById(ViewIds.linearlayout_channel_status);
			//set empty value and disable by default
			int resourceId = DrawableResources.icon_empty;
			// Each slot is first reset to an empty, unclickable state because a recycled row may
			// still hold the previous channel's icon, text, badge and listeners; slots past the
			// end of the list stay this way.
			iconView.setImageResource(resourceId);
			
			statusView.setVisibility(View.INVISIBLE);
			//disable click action
			nameView.setText("");
			holder.buttons[i].findViewById(ViewIds.imageview_recommend).setVisibility(View.GONE);
			holder.buttons[i].setOnClickListener(null);
			holder.buttons[i].setOnLongClickListener(null);
            
						
			// Only slots that map to an existing action are filled; with 7 actions, slots 7 and 8
			// of row 2 stay empty.
			if(channelActivity.actions.size() > p) {
				//enable icon
				//there is icon, name, monitoring status, selection status
				//enable click and longClick listener
				holder.buttons[i].setSelected(false);
				
				resourceId = channelActivity.actions.get(p).getIcon();
				iconView.setImageResource(resourceId);
				
				nameView.setText(channelActivity.actions.get(p).getName());
				holder.buttons[i].setOnClickListener(new ChannelItemClickListener(this, p));
				holder.buttons[i].setOnLongClickListener(new ChannelItemLongClickListener(this, p));
				
				//online channel specific logic
				if(channelActivity.actions.get(p) instanceof OnlineChannel) {
					// A recommended channel shows the badge and its click opens the subscribe
					// dialog, replacing the switch-to-channel listener set just above; a
					// subscribed one shows its download status instead.
					OnlineChannel channel = (OnlineChannel) channelActivity.actions.get(p);
					setEmptyIcon(channel.getId(), iconView);
					if(channel.isRecommend()) {
						holder.buttons[i].findViewById(ViewIds.imageview_recommend).setVisibility(View.VISIBLE);
						holder.buttons[i].setOnClickListener(new RecommendClickListener(this, channel));
					} else {
						//show download status
						int status = channel.getSongProviderStatus();
						this.updateDownloadStatus(status, statusView);
						// Any status other than 1 registers the shared callback so later status
						// changes redraw the grid; status 1 registers none.
						if(status != 1) {
							//subscribe status and callback
							((OnlineSongProvider) channel.getSongProvider()).setOnlineSongProviderCallback(songProviderCallback);
						}

						// The status area has its own handlers: a click may offer a redownload, a
						// long click offers deletion just like the slot itself.
						statusView.setOnClickListener(new DownloadClickListener(this, channel));
						statusView.setOnLongClickListener(new ChannelStatusLongClickListener(this, p));
					}
				}
			}
		}
		
		return convertView;
	}
	
	/**
	 * Builds the subscribe prompt with the channel name formatted into the title; a comments
	 * resource id of 0 means the dialog has no message. Add is wired to the negative button and
	 * cancel to the positive one, so their on-screen places follow those button roles.
	 */
	final void showSubscribeDialog(OnlineChannel channel) {
		//ask whether to add the recommended channel
		AlertDialog alertDialog = new AlertDialog.Builder(channelActivity).setTitle(String.format(context.getString(StringResourceIds.text_subscribe_recommend_channel_dialog_title), channel.getName())).create();
		int ruid = channel.getCommentsResouceId();
		if(ruid != 0)
			alertDialog.setMessage(context.getString(ruid));

		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, channelActivity.getString(StringResourceIds.add_channel), new AddChannelConfirmListener(this, channel));
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, channelActivity.getString(StringResourceIds.cancel), new SubscribeCancelListener(this));
		alertDialog.show();
	}

	void confirmRedownload(OnlineChannel channel, View statusView) {
		//if is stopped, continue the download without confirm
		int status = channel.getSongProviderStatus();
		// Status 4 resumes the download at once without asking; any other status asks first, and
		// RedownloadConfirmListener then performs the same three steps as the else branch.
		if(status != 4) {
			AlertDialog alertDialog = new AlertDialog.Builder(channelActivity).setMessage(StringResourceIds.text_redownload_dialog_title).create();
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, channelActivity.getString(StringResourceIds.ok), new RedownloadConfirmListener(this, statusView, channel));
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, channelActivity.getString(StringResourceIds.cancel), new RedownloadCancelListener(this));
			alertDialog.show();
		} else {
			// The view shows the downloading state (2) and the callback is registered before
			// download starts, so status changes raised once downloading begins already reach the
			// grid.
			this.updateDownloadStatus(2, statusView);
			((OnlineSongProvider) channel.getSongProvider()).setOnlineSongProviderCallback(songProviderCallback);
			channel.download();
		}

	}
	
	/**
	 * Maps a provider status code to the status area: 2 shows the progress bar with the
	 * downloading text, 5, 3 and 4 show only a text, and any other code hides the whole area.
	 */
	void updateDownloadStatus(int status, View statusView) {
		View progressView = statusView.findViewById(ViewIds.progressbar_channel_download);
		TextView resultView = (TextView) statusView.findViewById(ViewIds.textview_channel_status);
		if(status == 5) {
			progressView.setVisibility(View.INVISIBLE);
			statusView.setVisibility(View.VISIBLE);
			resultView.setText(StringResourceIds.text_song_status_pending);
		} else if(status == 2) {
			progressView.setVisibility(View.VISIBLE);
			statusView.setVisibility(View.VISIBLE);
			resultView.setText(StringResourceIds.text_song_status_downloading);
		} else if(status == 3) {
			progressView.setVisibility(View.INVISIBLE);
			statusView.setVisibility(View.VISIBLE);
			resultView.setText(StringResourceIds.text_song_status_failed);
		} else if(status == 4) {
			//enable status view
			progressView.setVisibility(View.INVISIBLE);
			statusView.setVisibility(View.VISIBLE);
			resultView.setText(StringResourceIds.text_song_status_paused);
		} else {
			//hide status view
			statusView.setVisibility(View.INVISIBLE);
		}
		
	}
	
	final void confirmDelete(int position, View view) {
    	// Only positions below size-1 open the dialog, so the last action in the list can never be
    	// deleted here; with 5 actions positions 0 to 3 qualify.
    	if(position < channelActivity.actions.size()-1) {
    		view.setSelected(true);
    		
    		// The pressed view stays selected while the dialog is open; DeleteCancelListener
    		// clears it on cancel.
    		EventDispatcher.notifyStart(this.channelActivity, "CHANNEL_DELETE");
    		RemoveChannelDialog dialog = new RemoveChannelDialog(context);
	        dialog.setConfirmListener(new ChannelDeleteConfirmListener(this, position));
	        dialog.setOnCancelListener(new DeleteCancelListener(this, view));
	        dialog.show();
	    }
	}
	
	private void setEmptyIcon(int resourceId, ImageView view) {	
	}
}
