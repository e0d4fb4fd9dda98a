/*
 * Hosts a pull-to-refresh list of goods with an empty-state placeholder. After the layout is set,
 * linkUiVar finds the views, bindListener wires the two title buttons, and ensureUi hands the list
 * view and this activity to GoodsKillList. showEmpty and disshowEmpty swap the empty layout and
 * the content layout, so after either call exactly one of the two is visible.
 */
package com.selmerix.chuanmei.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.GoodsKillList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.GoodsKillFinishListener;
import unnamed.GoodsKillSearchListener;

public class GoodsKillActivity extends FLActivity {
    private Button 			 backButton;
    Button			 tabButton;
    private PullToRefreshListView listView;
    private LinearLayout     emptyLayout;
    private LinearLayout     contentLayout;

    /**
     * Created in ensureUi and given both the list view and this activity.
     */
    GoodsKillList      killList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(R.layout.goods_kill_layout);

        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
    	tabButton      = (Button)                   findViewById(R.id.title_tab_button);
        backButton     = (Button)             		findViewById(R.id.search_close);
    	listView       = (PullToRefreshListView)    findViewById(R.id.goods_list);
    	emptyLayout    = (LinearLayout)             findViewById(R.id.empty_layout);
    	contentLayout  = (LinearLayout)             findViewById(R.id.content_layout);
    }

    @Override
    public void bindListener() {
        // The button with id search_close gets GoodsKillSearchListener, and the title tab button
        // gets GoodsKillFinishListener.
        backButton.setOnClickListener(new GoodsKillSearchListener(this));
    	tabButton.setOnClickListener(new GoodsKillFinishListener(this));
    }

    @Override
    public void ensureUi() {
        killList = new GoodsKillList(listView, this);
    }

    /**
     * Public, so any code holding the activity can switch to the placeholder; disshowEmpty undoes
     * it.
     */
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    public void disshowEmpty() {
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }
}
