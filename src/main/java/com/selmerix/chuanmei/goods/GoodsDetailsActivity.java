/*
 * Shows one product's detail page. onCreate sets the layout, then finds the views, attaches the
 * click handler and fills the screen, in that order, because each step uses fields set by the one
 * before. The title comes from the "goods_name" extra, and the "goods_desc" extra becomes the body
 * of a small HTML page rendered in a WebView.
 */
package com.selmerix.chuanmei.goods;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.GoodsDetailsFinishListener;

public class GoodsDetailsActivity extends FLActivity {
    private WebView	 webView;
    private Button   buyButton;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(R.layout.goods_details_layout);

        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
        webView   = (WebView)    findViewById(R.id.webview);
        buyButton = (Button)     findViewById(R.id.title_tab_button);
        titleView = (TextView)   findViewById(R.id.details_title);
    }

    @Override
    public void bindListener() {
        // The title tab button's clicks go to GoodsDetailsFinishListener, which is given this
        // activity.
        buyButton.setOnClickListener(new GoodsDetailsFinishListener(this));
    }

    @Override
    public void ensureUi() {
        Intent intent = this.getIntent();
        String name = intent.getStringExtra("goods_name");
        String desc = intent.getStringExtra("goods_desc");
        // The viewport meta allows pinch zoom up to five times, and the style makes every image
        // fill the page width with no margins; desc is inserted as markup, so its HTML is
        // rendered, not shown as text.
        String body = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=5.0, user-scalable=1\"><style>img { display:block;width:100%; margin:0 0 0 0;}</style></head><body style=\"width:98%;margin: auto;padding:0px;\">"
        		+ desc + "</body></html>";
        titleView.setText(name);
        webView.getSettings().setSupportZoom(true);
        // With a null base URL the page loads as about:blank, so relative links or image paths
        // inside desc have no server to resolve against.
        webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
    }
}
