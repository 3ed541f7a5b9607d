/*
 * Runs a stock search screen where the user types digits and picks one suggestion to return to the
 * caller. Each non-empty edit of the search box sends the text to StockInfoClient.searchStock. The
 * suggestion listener then swaps in the returned list and redraws the ListView through
 * StockListAdapter. Three views take turns being shown: the suggestion list, the loading progress
 * bar and the network-error panel. Tapping a suggestion's name puts its code and name into the
 * result Intent and finishes the activity.
 */
package com.cyviren.carspirit.common.action.channel.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyviren.carspirit.common.LayoutIds;
import com.cyviren.carspirit.common.StringResourceIds;
import com.cyviren.carspirit.common.ViewIds;
import com.cyviren.carspirit.common.action.channel.stock.StockInfoClient.StockSuggestionInfo;
import com.cyviren.carspirit.common.action.channel.stock.StockInfoClient.StockSuggestionListener;

import java.util.ArrayList;
import java.util.List;

public class AddStockActivity extends Activity
{

    ListView            mStockSuggestionListView   = null;
    StockListAdapter    mStockListAdapter          = null;

    ProgressBar         mLoadingProgressBar        = null;
    View                mNetworkErrorLinearLayout  = null;
    private EditText    mSearchInputTextView       = null;

    /**
     * The adapter reads this field directly on every redraw, so the listener can replace it with a
     * new list. It stays null until onCreate has finished initView, which is why getCount checks
     * for null.
     */
    List<StockSuggestionInfo> mStockList           = null;
    /**
     * Holds the last non-empty query. Clearing the box does not reset it, so the refresh button
     * can still repeat the earlier search.
     */
    String              mSearchKeyword             = "";

    StockInfoClient     mStockInfoClient           = null;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(LayoutIds.activity_search_stock);

        // Views have to exist before the listener below is installed, because its callback touches
        // them.
        initView();
        
        mStockList = new ArrayList<StockInfoClient.StockSuggestionInfo>();
        mStockInfoClient = new StockInfoClient();
        mStockInfoClient.setStockSuggestionListener(new StockSuggestionListener() {
            @Override
            public void onStockSuggestionResult(List<StockSuggestionInfo> stockList) {
                // Replaces the list reference rather than copying into it. notifyDataSetChanged
                // then makes the adapter read the new list.
                mStockList = stockList;
                mStockListAdapter.notifyDataSetChanged();
                mNetworkErrorLinearLayout.setVisibility(View.GONE);
                mLoadingProgressBar.setVisibility(View.GONE);
                mStockSuggestionListView.setVisibility(View.VISIBLE);
            }
        });
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mStockInfoClient != null) {
            // Detaching the listener keeps a late search result from reaching views of a destroyed
            // activity.
            mStockInfoClient.setStockSuggestionListener(null);
        }
    }

    private void initView()
    {
        mStockSuggestionListView = (ListView)findViewById(ViewIds.listview_content);
        mStockListAdapter = new StockListAdapter(this);
        mStockSuggestionListView.setAdapter(mStockListAdapter);
        mStockSuggestionListView.setVisibility(View.GONE);

        mLoadingProgressBar = (ProgressBar)findViewById(ViewIds.progressbar_loading);
        // INVISIBLE hides the spinner but keeps its layout space, unlike the GONE used for the
        // other two views.
        mLoadingProgressBar.setVisibility(View.INVISIBLE);

        mNetworkErrorLinearLayout = findViewById(ViewIds.linearlayout_network_error);
        mNetworkErrorLinearLayout.setVisibility(View.GONE);
        View refreshButton = findViewById(ViewIds.button_refresh);
        // Runs the last query again without changing the box text, after switching the screen to
        // the loading state.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStockSuggestionListView.setVisibility(View.GONE);
                mLoadingProgressBar.setVisibility(View.VISIBLE);
                mNetworkErrorLinearLayout.setVisibility(View.GONE);
                mStockInfoClient.searchStock(mSearchKeyword);
            }
        });

        mSearchInputTextView = (EditText)findViewById(ViewIds.edittext_searchbox_search_input);
        // Only a numeric keyboard is offered, so queries are digit strings.
        mSearchInputTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        mSearchInputTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A search starts on every keystroke. Typing "600" sends three queries ("6", "60",
                // "600"), and each result that arrives replaces the list shown.
                if (s != null && (!s.toString().isEmpty())) {
                    mStockSuggestionListView.setVisibility(View.GONE);
                    mLoadingProgressBar.setVisibility(View.VISIBLE);
                    mNetworkErrorLinearLayout.setVisibility(View.GONE);
                    mSearchKeyword = s.toString();
                    // Clearing the old suggestions first stops rows for the previous query from
                    // showing while the new one loads.
                    mStockList.clear();
                    mStockListAdapter.notifyDataSetChanged();
                    mStockInfoClient.searchStock(mSearchKeyword);
                } else {
                    // With an empty box no request is sent. The list is shown empty and loading
                    // and error views are hidden.
                    mStockList.clear();
                    mStockListAdapter.notifyDataSetChanged();
                    mNetworkErrorLinearLayout.setVisibility(View.GONE);
                    mLoadingProgressBar.setVisibility(View.GONE);
                    mStockSuggestionListView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        View closeButton = findViewById(ViewIds.imagebutton_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        mSearchInputTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Returning true marks the search key as handled, so the IME does nothing more.
                // Searching already happens on each edit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                else {
                    return false;
                }
            }
        });
    }

    class StockListAdapter extends BaseAdapter
    {
        private Context mContext = null;

        public StockListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mStockList != null ? mStockList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Rows are known only by position. Selection goes through the click listener on the
            // name view in getView, not ListView item clicks.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused, and a new row is inflated only when none is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(LayoutIds.item_stock, null);
            }
            final StockSuggestionInfo info = mStockList.get(position);

            TextView textView = (TextView)convertView.findViewById(ViewIds.textview_stock_code);
            textView.setText(info.displayCode);

            textView = (TextView)convertView.findViewById(ViewIds.textview_stock_type);
            textView.setText(getType(info.type));

            textView = (TextView)convertView.findViewById(ViewIds.textview_stock_name);
            textView.setText(info.name);
            // The listener is rebound on every getView call, so a recycled row always captures its
            // current info. In this adapter only the name view is clickable.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The caller reads the chosen stock from the "code" and "name" extras when the
                    // result is RESULT_OK.
                    intent.putExtra("code", info.code);
                    intent.putExtra("name", info.name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

            return convertView;
        }

        /**
         * Maps the numeric type to a localized label through string resources. Any code without a
         * case returns "", which leaves the type cell blank.
         */
        private String getType(int type)
        {
            String typeStr = "";
            switch (type) {
                case 11:
                    typeStr = getString(StringResourceIds.stock_type_11);
                    break;
                case 12:
                    typeStr = getString(StringResourceIds.stock_type_12);
                    break;
                case 13:
                    typeStr = getString(StringResourceIds.stock_type_13);
                    break;
                case 14:
                    typeStr = getString(StringResourceIds.stock_type_14);
                    break;
                case 15:
                    typeStr = getString(StringResourceIds.stock_type_15);
                    break;

                case 21:
                    typeStr = getString(StringResourceIds.stock_type_21);
                    break;
                case 22:
                    typeStr = getString(StringResourceIds.stock_type_22);
                    break;
                case 23:
                    typeStr = getString(StringResourceIds.stock_type_23);
                    break;
                case 24:
                    typeStr = getString(StringResourceIds.stock_type_24);
                    break;
                case 25:
                    typeStr = getString(StringResourceIds.stock_type_25);
                    break;
                case 26:
                    typeStr = getString(StringResourceIds.stock_type_11);
                    break;

                case 31:
                    typeStr = getString(StringResourceIds.stock_type_31);
                    break;
                case 32:
                    typeStr = getString(StringResourceIds.stock_type_32);
                    break;
                case 33:
                    typeStr = getString(StringResourceIds.stock_type_33);
                    break;

                case 41:
                    typeStr = getString(StringResourceIds.stock_type_41);
                    break;
                case 42:
                    typeStr = getString(StringResourceIds.stock_type_42);
                    break;

                case 81:
                    typeStr = getString(StringResourceIds.stock_type_81);
                    break;
                case 82:
                    typeStr = getString(StringResourceIds.stock_type_82);
                    break;                    

                default:
                    ;
            }
            return typeStr;
        }
    }
}
