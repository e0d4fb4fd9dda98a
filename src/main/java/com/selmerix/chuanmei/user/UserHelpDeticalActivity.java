/*
 * Shows one help entry whose title and body arrive as the intent extras title and intro. The title
 * fills two text views. The body is treated as an HTML fragment, wrapped in a full page and loaded
 * into a zoomable WebView.
 */
package com.selmerix.chuanmei.user;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.HelpDetailCloseListener;

/**
 * 帮助内容详情
 */
public class UserHelpDeticalActivity extends FLActivity {

	TextView headerView, titleView, subTitleView;
	WebView contentWebView;
	// 返回
	private Button backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.act_user_help_detical);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		// 返回
		backButton = (Button) findViewById(R.id.button_back_header);
		titleView = (TextView) findViewById(R.id.header_title);
		subTitleView = (TextView) findViewById(R.id.title);
		headerView = (TextView) findViewById(R.id.user_help_title);
		contentWebView = (WebView) findViewById(R.id.user_help_content);
	}

	@Override
	public void bindListener() {
		// 关闭帮助页面
		backButton.setOnClickListener(new HelpDetailCloseListener(this));
	}

	@Override
	public void ensureUi() {

		// The loading layout is dismissed at the end of this same method, right after the load
		// starts, so it does not wait for the page to render.
		showLoadingLayout("努力加载……");
		Intent infoIntent = getIntent();
		String title = infoIntent.getStringExtra("title");
		String intro = infoIntent.getStringExtra("intro");

		headerView.setText(title);

		titleView.setText(title);

		// The wrapper fits the page to the device width and allows pinch zoom up to 5x. It
		// stretches every image to full width as a block and centers the body at 98% width. A
		// missing intro extra is concatenated as the text null.
		intro = "<html><head><meta name=\"viewport\" content=\"width=device-width, "
				+ "initial-scale=1.0, maximum-scale=5.0, user-scalable=1\">"
				+ "<style>img { display:block;width:100%; margin:0 0 0 0;}"
				+ "</style></head><body style=\"width:98%;margin: auto;padding:0px;\">"
				+ intro + "</body></html>";
		contentWebView.getSettings().setSupportZoom(true);
		contentWebView.loadDataWithBaseURL(null, intro, "text/html", "utf-8",
				null);
		dismissLoadingLayout();
	}

}
