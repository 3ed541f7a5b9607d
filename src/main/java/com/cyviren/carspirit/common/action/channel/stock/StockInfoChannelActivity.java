/*
 * Shows the stock list held by a StockInfoChannel and lets the user add stocks through
 * AddStockActivity and remove them in an edit mode. onCreate registers an update listener that
 * swaps in the channel's latest list, loads the current list (or an empty one), then builds the
 * views. The adapter reads mStockInfoList directly by position. A long press enters edit mode,
 * which rebuilds mPendingRemoveItemList as one flag holder per current row, in the same order; the
 * checkboxes, the select-all button and the remove button all read or write those holders.
 * Additions and removals go to the channel by stock code and are mirrored in the local list.
 */
package com.cyviren.carspirit.common.action.channel.stock;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyviren.carspirit.common.AnimationResources;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.action.channel.stock.StockInfoClient.StockInfo;
import com.cyviren.carspirit.common.ui.ActionActivity;
import com.cyviren.vdrivo.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票信息Channel的管理和设置Activity
 * 
 */
public class StockInfoChannelActivity extends ActionActivity {
	/**
	 * Request code that ties the AddStockActivity launch to its result in onActivityResult;
	 * results with any other code are ignored there.
	 */
	private static final int SEARCH_STOCK_REQUEST_CODE = 50001;

	// 列表模式
	private static final int LIST_MODE_NORMAL = 1;
	private static final int LIST_MODE_EDIT = 2;

	/**
	 * Rows shown by the adapter, indexed by list position; replaced whole by the channel's update
	 * listener and edited in place by add and remove.
	 */
	List<StockInfoClient.StockInfo> mStockInfoList = null;
	StockEditableListAdapter mStockInfoListAdapter = null;

	// 待删除列表, 与股票列表的位置一一对应
	List<StockEditableListAdapterItem> mPendingRemoveItemList = new ArrayList<StockEditableListAdapterItem>();
	/**
	 * Current select-all state; flipped by the select-all button and reset to false on each entry
	 * into edit mode.
	 */
	boolean mIsRemoveSelectAll = false;
	/**
	 * Read in getView to decide whether a row shows its checkbox and gets the tap-to-toggle
	 * listeners.
	 */
	int mListMode = LIST_MODE_NORMAL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_list);

		// 添加股票信息更新监听器
		((StockInfoChannel) mAction).setStockInfoUpdatedListener(new StockInfoClient.StockInfoUpdatedListener() {
			@Override
			public void onStockInfoUpdated(List<StockInfo> sil) {
				mStockInfoList = sil;
				mStockInfoListAdapter.notifyDataSetChanged();
			}
		});

		// Falls back to an empty list so that a stock added in onActivityResult always has a list
		// to be inserted into.
		mStockInfoList = ((StockInfoChannel) mAction).getStockInfoList();
		if (null == mStockInfoList) {
			mStockInfoList = new ArrayList<StockInfoClient.StockInfo>();
		}

		// Runs last so the adapter is attached only once mStockInfoList holds a list.
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 通知start事件
		EventDispatcher.notifyStart(this, "STOCK_LISTEN");
	}

	@Override
	protected void initView() {
		super.initView();

		setupActionBarText(((StockInfoChannel) mAction).getName());

		Button addNewItemButton = (Button) findViewById(ViewIds.button_add_item);
		addNewItemButton.setText(StringResourceIds.text_add_stock);
		addNewItemButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StockInfoChannelActivity.this,
						com.cyviren.carspirit.common.action.channel.stock.AddStockActivity.class);
				startActivityForResult(intent, SEARCH_STOCK_REQUEST_CODE);
			}
		});

		ListView listView = (ListView) findViewById(ViewIds.listview_content);

		// The footer is added before setAdapter, which older Android versions require for footer
		// views.
		View footerView = (View) getLayoutInflater().inflate(LayoutIds.layout_footer_item_list, null);
		TextView footerTextView = (TextView) footerView.findViewById(ViewIds.textview_footer_text);
		footerTextView.setText(StringResourceIds.text_footer_stock_info_list);
		listView.addFooterView(footerView);

		mStockInfoListAdapter = new StockEditableListAdapter(this);
		listView.setAdapter(mStockInfoListAdapter);

		// Wires the cancel, remove and select-all buttons of the bar that switchToEditMode shows.
		setupRemoveItemBar();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK from the add-stock request that carries data yields a new stock; its
		// code and name come from the intent extras.
		if (SEARCH_STOCK_REQUEST_CODE == requestCode) {
			if (resultCode == RESULT_OK) {
				if (null != data) {
					String code = data.getStringExtra("code");
					String name = data.getStringExtra("name");
					((StockInfoChannel) mAction).addStock(code);

					// The local row is built from the extras alone, with price fields left unset,
					// and put at index 0 so the new stock shows at the top until the channel sends
					// a fresh list.
					StockInfo si = new StockInfo();
					si.code = code;
					si.name = name;
					mStockInfoList.add(0, si);

					EventDispatcher.notifyStart(this, "STOCK_ADD");
					mStockInfoListAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Enters edit mode with no row selected: the holders are rebuilt from the current rows with
	 * every flag false, then the add button is hidden and the remove bar is shown with its
	 * animation. Callers that want a row preselected set its flag after this call, as the
	 * long-press handler does.
	 */
	final void switchToEditMode() {
		mIsRemoveSelectAll = false;
		setupPendingRemoveItemList(mIsRemoveSelectAll);
		mListMode = LIST_MODE_EDIT;
		findViewById(ViewIds.button_add_item).setVisibility(View.GONE);
		findViewById(ViewIds.layout_remove_item_bar).setVisibility(View.VISIBLE);
		findViewById(ViewIds.layout_remove_item_bar).startAnimation(
				AnimationUtils.loadAnimation(this, AnimationResources.edit_bottom_bar_show_effect));
	}

	/**
	 * Leaves edit mode; the pending flags are left as they are, since the next entry rebuilds
	 * them.
	 */
	final void switchToNormalMode() {
		mListMode = LIST_MODE_NORMAL;
		findViewById(ViewIds.button_add_item).setVisibility(View.VISIBLE);
		findViewById(ViewIds.layout_remove_item_bar).setVisibility(View.GONE);
		findViewById(ViewIds.layout_remove_item_bar).startAnimation(
				AnimationUtils.loadAnimation(this, AnimationResources.edit_bottom_bar_dismiss_effect));
	}

	private void setupRemoveItemBar() {
		findViewById(ViewIds.button_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switchToNormalMode();
			}
		});

		findViewById(ViewIds.button_remove).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// For each flagged holder, removes the stock from the channel by code and drops
				// the same StockInfo from the local list. Removal goes by object rather than
				// index, so earlier removals do not shift which rows later flags refer to.
				for (StockEditableListAdapterItem item : mPendingRemoveItemList) {
					if (item.mIsRemove) {
						((StockInfoChannel) mAction).removeStock(item.mStockInfo.code);
						mStockInfoList.remove(item.mStockInfo);
						mStockInfoListAdapter.notifyDataSetChanged();
					}
				}
				switchToNormalMode();
				mStockInfoListAdapter.notifyDataSetChanged();
				Toast.makeText(StockInfoChannelActivity.this, StringResourceIds.delete_success, Toast.LENGTH_SHORT)
						.show();
			}
		});

		findViewById(ViewIds.button_select_all).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each press flips between selecting and clearing all rows. The first press after
				// entering edit mode sets every flag true and the second sets them all false,
				// discarding any single checks.
				mIsRemoveSelectAll = !mIsRemoveSelectAll;
				setupPendingRemoveItemList(mIsRemoveSelectAll);
				mStockInfoListAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Rebuilds the holders so that index i pairs with mStockInfoList.get(i) and every flag equals
	 * isRemove; an empty stock list gives an empty holder list.
	 */
	final void setupPendingRemoveItemList(boolean isRemove) {
		mPendingRemoveItemList.clear();
		for (int i = 0; i < mStockInfoList.size(); ++i) {
			mPendingRemoveItemList.add(new StockEditableListAdapterItem(mStockInfoList.get(i), isRemove));
		}
	}

	/**
	 * Draws mStockInfoList by position, colouring each row by its price change and, in edit mode,
	 * showing a checkbox bound to the matching pending-remove holder.
	 */
	class StockEditableListAdapter extends BaseAdapter {

		private Context mContext = null;

		public StockEditableListAdapter(Context context) {
			super();
			this.mContext = context;
		}

		@Override
		public int getCount() {
			// Reports zero rows when no list is set.
			return null != mStockInfoList ? mStockInfoList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// New rows are inflated once and their views cached in a ViewHolder tag; recycled rows
			// reuse that tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(LayoutIds.item_stock_info_editable,
						null);

				viewHolder = new ViewHolder();
				viewHolder.mStockNameTextView = (TextView) convertView
						.findViewById(ViewIds.textview_stock_name);
				viewHolder.mStockCodeTextView = (TextView) convertView
						.findViewById(ViewIds.textview_stock_code);
				viewHolder.mStockPriceTextView = (TextView) convertView
						.findViewById(ViewIds.textview_stock_price);
				viewHolder.mStockPriceChangeTextView = (TextView) convertView
						.findViewById(ViewIds.textview_stock_price_change);
				viewHolder.mStockPriceChangePercentageTextView = (TextView) convertView
						.findViewById(ViewIds.textview_stock_price_change_percentage);
				viewHolder.mCheckBox = (CheckBox) convertView.findViewById(ViewIds.checkbox_item_select);
				// The layout's own text colors are captured at inflation, so a recycled row that
				// was coloured red or green can be restored when its new stock shows no change.
				viewHolder.mDefaultPriceColors = viewHolder.mStockPriceTextView.getTextColors();
				viewHolder.mDefaultPriceChangeColors = viewHolder.mStockPriceChangeTextView.getTextColors();
				viewHolder.mDefaultPercentageColors = viewHolder.mStockPriceChangePercentageTextView.getTextColors();

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.mStockNameTextView.setText(mStockInfoList.get(position).name);
			viewHolder.mStockCodeTextView.setText(mStockInfoList.get(position).code);
			viewHolder.mStockPriceTextView.setText(String.valueOf(mStockInfoList.get(position).price));
			viewHolder.mStockPriceChangeTextView.setText(String.valueOf(mStockInfoList.get(position).change));
			// A percentage of 1.25, for example, shows as "1.25%".
			viewHolder.mStockPriceChangePercentageTextView.setText(String
					.valueOf(mStockInfoList.get(position).percentage) + "%");

			// A rise is shown in red and a fall in green; a change of exactly 0 restores the
			// layout's original colors.
			if (mStockInfoList.get(position).change > 0.0) {
				int color = Color.RED;
				viewHolder.mStockPriceTextView.setTextColor(color);
				viewHolder.mStockPriceChangeTextView.setTextColor(color);
				viewHolder.mStockPriceChangePercentageTextView.setTextColor(color);
			} else if (mStockInfoList.get(position).change < 0.0) {
				int color = Color.GREEN;
				viewHolder.mStockPriceTextView.setTextColor(color);
				viewHolder.mStockPriceChangeTextView.setTextColor(color);
				viewHolder.mStockPriceChangePercentageTextView.setTextColor(color);
			} else {
				viewHolder.mStockPriceTextView.setTextColor(viewHolder.mDefaultPriceColors);
				viewHolder.mStockPriceChangeTextView.setTextColor(viewHolder.mDefaultPriceChangeColors);
				viewHolder.mStockPriceChangePercentageTextView.setTextColor(viewHolder.mDefaultPercentageColors);
			}

			// Set on every bind so the listener captures this call's position. A long press first
			// enters edit mode, which clears all flags, then flags the pressed row: pressing row 2
			// gives holders false, false, true and so on before the list redraws with checkboxes.
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					switchToEditMode();
					mPendingRemoveItemList.get(position).mIsRemove = true;
					mStockInfoListAdapter.notifyDataSetChanged();
					return true;
				}
			});

			// The checkbox is visible only in edit mode.
			if (mListMode == LIST_MODE_EDIT) {
				setupEditModeItemClickLIstener(convertView, position);
				viewHolder.mCheckBox.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mCheckBox.setVisibility(View.GONE);
			}

			return convertView;
		}

		/**
		 * Binds the row's checkbox to the holder at the same position and makes a tap anywhere on
		 * the row toggle it.
		 */
		private void setupEditModeItemClickLIstener(View parent, final int position) {
			final CheckBox checkBox = (CheckBox) parent.findViewById(ViewIds.checkbox_item_select);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
					mPendingRemoveItemList.get(position).mIsRemove = checked;
				}
			});

			parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					checkBox.toggle();
				}
			});

			// Comes after the new listener is attached. On a recycled row the old listener still
			// points at the previous position, so checking first would write this row's state into
			// that other holder. Here it fires the new listener, which writes the same value back.
			checkBox.setChecked(mPendingRemoveItemList.get(position).mIsRemove);

		}

		class ViewHolder {
			TextView mStockNameTextView;
			TextView mStockCodeTextView;
			TextView mStockPriceTextView;
			TextView mStockPriceChangeTextView;
			TextView mStockPriceChangePercentageTextView; // “涨跌幅X%” 形式
			CheckBox mCheckBox;
			/**
			 * Text colors taken from the inflated layout, used to reset rows whose change is
			 * exactly zero.
			 */
			ColorStateList mDefaultPriceColors;
			ColorStateList mDefaultPriceChangeColors;
			ColorStateList mDefaultPercentageColors;
		}
	}

	/**
	 * Pairs one StockInfo with its pending-remove flag for edit mode.
	 */
	class StockEditableListAdapterItem {
		public StockEditableListAdapterItem(StockInfo stockInfo, boolean isRemove) {
			super();
			this.mStockInfo = stockInfo;
			this.mIsRemove = isRemove;
		}
		public StockInfo mStockInfo = null;
		public boolean mIsRemove = false;
	}

}
