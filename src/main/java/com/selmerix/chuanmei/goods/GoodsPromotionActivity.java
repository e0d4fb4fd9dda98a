/*
 * Shows a promotion either for a product id or for a plain web page. ensureUi first hides the
 * bottom bar and disables the collect and cart buttons. With a nonzero "goods_id" extra it
 * requests shop_info, and the result goes to infoCallBack. Otherwise it loads the "url" extra in a
 * JavaScript-enabled WebView under the "title" extra and turns the controls back on at once.
 * onCreate registers a receiver for the "com.selmerix.user.login" broadcast, and onDestroy
 * unregisters it. Public fields and static getters expose the product state and the private views
 * to code holding the activity.
 */
package com.selmerix.chuanmei.goods;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.FavResponse;
import com.selmerix.chuanmei.type.GoodsType2;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.GoodsPromotionCallback;
import unnamed.GoodsPromotionFavCallback;
import unnamed.GoodsPromotionLoginReceiver;
import unnamed.GoodsPromotionFinishListener;
import unnamed.GoodsPromotionFavoriteListener;
import unnamed.GoodsPromotionShareListener;
import unnamed.GoodsPromotionWebViewClient;

public class GoodsPromotionActivity extends FLActivity {
    /**
     * 0 means no product; in that case ensureUi takes the web-page branch.
     */
    public int          goodsId;
    public FavResponse  favResponse;
	public GoodsType2   goodsType;
	/**
	 * Both callbacks are built with this activity during field initialisation, before onCreate
	 * runs.
	 */
	public CallBack     infoCallBack = new GoodsPromotionCallback(this);
	public CallBack     favCallBack  = new GoodsPromotionFavCallback(this);


	private TextView    titleView;
    private Button      buyButton;
	private ImageButton collectButton;
	private ImageButton cartButton;
	private WebView     webView;
	private LinearLayout  bottomLayout;

	private BroadcastReceiver loginReceiver;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TAG = TAG;
		setContentView(R.layout.goods_promotion_layout);

		linkUiVar();
		bindListener();
		ensureUi();

		// Registered only after the views are set up and released in onDestroy; unregisterReceiver
		// throws if the receiver was never registered, so the two calls have to stay paired.
		loginReceiver = new GoodsPromotionLoginReceiver(this);
		IntentFilter loginFilter = new IntentFilter();
		loginFilter.addAction("com.selmerix.user.login");
		registerReceiver(loginReceiver, loginFilter);
	}

	@Override
	public void linkUiVar() {
		titleView       = (TextView)    findViewById(R.id.title_text_view);
		buyButton       = (Button)      findViewById(R.id.title_tab_button);
		collectButton   = (ImageButton) findViewById(R.id.title_collect_button);
		cartButton      = (ImageButton) findViewById(R.id.title_cart_button);
		webView         = (WebView)     findViewById(R.id.webview);
		bottomLayout    = (LinearLayout) findViewById(R.id.goods_bottom_layout);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(loginReceiver);
    }

	@Override
	public void bindListener() {
		buyButton    .setOnClickListener(new GoodsPromotionFinishListener(this));
		// The cart button is given GoodsPromotionFavoriteListener and the collect button
		// GoodsPromotionShareListener.
		cartButton   .setOnClickListener(new GoodsPromotionFavoriteListener(this));
		collectButton.setOnClickListener(new GoodsPromotionShareListener(this));
	}

	@Override
	public void ensureUi() {
        showLoadingLayout("努力加载中...");
        // Controls start hidden and disabled; on the goods-id branch, nothing in this method turns
        // them back on.
        bottomLayout.setVisibility(View.GONE);
		collectButton.setEnabled(false);
		cartButton   .setEnabled(false);

		Intent intent = this.getIntent();
		goodsId = intent.getIntExtra("goods_id", 0);
		String hrefUrl = intent.getStringExtra("url");
		String title   = intent.getStringExtra("title");

		// Without a "goods_id" extra the id is 0 and the web-page branch runs; that branch calls
		// length() on "url" and "title", so both extras need to be present.
		if (goodsId != 0) {
            // The request is made with infoCallBack and the application object; its result is
            // handled in that callback, not here.
            new Api(infoCallBack, mApp).shop_info(goodsId);
        } else {
			if (hrefUrl.length() > 0 && title.length() == 0) {
				
			}
			titleView.setText(title);
			webView.loadUrl(hrefUrl);
			webView.setWebViewClient(new GoodsPromotionWebViewClient(this));
			webView.getSettings().setJavaScriptEnabled(true);
            // On this branch the loading layout goes away and the controls return right after
            // loadUrl is called, without waiting for the page to finish.
            dismissLoadingLayout();
            collectButton.setEnabled(true);
            cartButton.setEnabled(true);
            bottomLayout.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Static getters like this one give code holding the activity access to views that are
	 * otherwise private.
	 */
	public static TextView getTitleView(GoodsPromotionActivity activity) {
		return activity.titleView;
	}

	public static ImageButton getCartButton(GoodsPromotionActivity activity) {
		return activity.cartButton;
	}

	public static ImageButton getCollectButton(GoodsPromotionActivity activity) {
		return activity.collectButton;
	}

    public static WebView getWebView(GoodsPromotionActivity activity) {
        return activity.webView;
    }

	public static LinearLayout getBottomLayout(GoodsPromotionActivity activity) {
		return activity.bottomLayout;
	}
}
