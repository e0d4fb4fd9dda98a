/*
 * Shows shipment tracking for an order. ensureUi reads the carrier name and waybill number from
 * the intent, puts them in the title, builds a kuaidi100 tracking URL and attaches an
 * OrderLogisticsList to the list view. loadWap loads that URL into the WebView and switches from
 * the list to the web page. loadWap reads wapUrl, which is only set in ensureUi, so it has to run
 * after ensureUi.
 */
package com.selmerix.chuanmei.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.OrderLogisticsList;
import com.selmerix.chuanmei.widget.FLActivity;

import java.net.URLEncoder;

import unnamed.LogisticsBackListener;
import unnamed.LogisticsWebViewClient;

public class LogisticsActivity extends FLActivity {
	
	private Button backButton;
	private TextView expressTitle;
	
	private WebView webView;
	private PullToRefreshListView listView;
	
	OrderLogisticsList logisticsList;
	
	private String wapUrl = null;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		TAG = TAG;
		setContentView(2130903065);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {

		backButton = (Button) this.findViewById(R.id.back_cancel);
		expressTitle = (TextView) this.findViewById(R.id.title_txt);
		
		listView = (PullToRefreshListView) findViewById(2131230847);
		webView = (WebView) findViewById(R.id.iWap);
	}

	@Override
	public void bindListener() {
		
		backButton.setOnClickListener(new LogisticsBackListener(this));
	}

	@Override
	public void ensureUi() {
		
		Intent intent = mActivity.getIntent();
		String no = intent.getStringExtra("express_no");
		String name = intent.getStringExtra("express_name");
		
		expressTitle.setText( name + " 运单号："+no );
		String encodedName = null;
		try {
			// If name is null or encoding throws, the exception is only printed and encodedName
			// stays null. String concatenation then writes the text "null" into the type
			// parameter.
			encodedName = URLEncoder.encode(name, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		wapUrl = "http://m.kuaidi100.com/index_all.html?type=" + encodedName + "&postid=" + no + "&callbackurl=http://finish";

		logisticsList = new OrderLogisticsList(listView, mActivity);
	}
	
	
	

	/**
	 * The annotation silences the lint warning about enabling JavaScript a few lines below.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void loadWap() {

		WebSettings settings = webView.getSettings();
		settings.setSupportZoom(true);
		settings.setJavaScriptEnabled(true);
		
		WebViewClient wvc=new LogisticsWebViewClient(this);
		webView.setWebViewClient(wvc);	     
		webView.loadUrl(wapUrl);
		
		// After loading, only the web page is visible. The list and the title are hidden, and
		// nothing here switches them back.
		webView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		expressTitle.setVisibility(View.GONE);
		
	}
	
	
 }
