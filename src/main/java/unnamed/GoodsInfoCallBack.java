/*
 * Fills the goods view from the goods-info JSON response. onSuccess parses a GoodsType and stores
 * it on the activity. It then sets the text fields, the sale state and countdown, the image
 * gallery and pager indicator, the style or sort panel, the information rows and the description
 * web view. Sale timing uses epoch seconds: before the start it posts a what-1 message to
 * activity.handler, during the sale it starts the teardown timer, and after the end it disables
 * buying. Only a complete run of the try saves the raw JSON to DBHistory2; onFailure shows a retry
 * tips layout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.db.DBHistory2;
import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.type.GoodsType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;
import java.util.Arrays;

public final class GoodsInfoCallBack extends CallBack {
	public GoodsInfoCallBack(GoodsView2Activity activity) {
		super();
		this.activity = activity;
	}

	@SuppressLint({ "ResourceAsColor", "ResourceAsColor" })
	public final void onSuccess(String paramString) {

		Gson gson = new Gson();
		// parsed becomes true only at the end of the try, so a syntax error leaves the history
		// untouched.
		boolean parsed = false;
		try {
			GoodsView2Activity.setGoodsInfo(this.activity, (GoodsType) gson.fromJson(
					paramString, GoodsType.class));
			// The share text shows only when points_deduction_num is positive; zero or a negative
			// value hides it.
			if (GoodsView2Activity.getGoodsInfo(this.activity).points_deduction_num > 0)
				this.activity.shareText.setVisibility(View.VISIBLE);
			else
				this.activity.shareText.setVisibility(View.GONE);

			GoodsView2Activity.getNameText(this.activity).setText(GoodsView2Activity.getGoodsInfo(this.activity).title);
			GoodsView2Activity.getPriceText(this.activity).setText(
					GoodsView2Activity.getGoodsInfo(this.activity).title);
			GoodsView2Activity.getMarketPriceText(this.activity).setText(
					GoodsView2Activity.getGoodsInfo(this.activity).promotion_tag);
			GoodsView2Activity.getSalesText(this.activity).setText(
					GoodsView2Activity.getGoodsInfo(this.activity).current_price);
			GoodsView2Activity.getStoreText(this.activity).setText("￥"
					+ GoodsView2Activity.getGoodsInfo(this.activity).shop_price);
			GoodsView2Activity.getStoreText(this.activity).getPaint()
					.setFlags(17);
			// The current time in whole epoch seconds, the same unit as the end_time and
			// start_time values compared below.
			this.activity.currentSeconds = (System.currentTimeMillis() / 1000L);
			this.activity.endSeconds = GoodsView2Activity.getGoodsInfo(this.activity).end_time;
			Long startTime = Long.valueOf(GoodsView2Activity.getGoodsInfo(this.activity).start_time);
			// When is_sale is 0, buying starts disabled. A countdown is set only if start_time is
			// later than now: for example, start 1060 and now 1000 give countdownSeconds 60.
			if (GoodsView2Activity.getGoodsInfo(this.activity).is_sale == 0) {
				GoodsView2Activity.getBuyButton(this.activity).setBackgroundResource(2130837587);
				GoodsView2Activity.getBuyButton(this.activity).setEnabled(false);
				GoodsView2Activity.getBuyButton(this.activity).setTextColor(this.activity.getResources().getColor(2131034136));
				if (startTime > this.activity.currentSeconds) {
					this.activity.countdownSeconds = (startTime - this.activity.currentSeconds);
					Message handlerMsg = this.activity.handler.obtainMessage(1);
					this.activity.handler.sendMessage(handlerMsg);
				}
				this.activity.brandNameText.setVisibility(View.VISIBLE);
				GoodsView2Activity.getTearDownText(this.activity).setVisibility(View.GONE);
			} else {
				// While the end is still ahead, the teardown gets the seconds left: end 1300 and
				// now 1000 give 300. Otherwise the ended text shows and buying is disabled.
				if (this.activity.endSeconds > this.activity.currentSeconds) {
					long remainingTimeInSeconds = this.activity.endSeconds - this.activity.currentSeconds;
					GoodsView2Activity.getTearDownText(this.activity).StartTearDown(remainingTimeInSeconds);
				} else {
					GoodsView2Activity.getTearDownText(this.activity).setText("抢购已结束");
					GoodsView2Activity.getBuyButton(this.activity).setBackgroundResource(2130837587);
					GoodsView2Activity.getBuyButton(this.activity).setEnabled(false);
					GoodsView2Activity.getBuyButton(this.activity).setTextColor(this.activity.getResources().getColor(2131034136));
				}
				this.activity.brandNameText.setVisibility(View.GONE);
				GoodsView2Activity.getTearDownText(this.activity).setVisibility(View.VISIBLE);
			}

			// images is a comma-separated string, so "a,b" gives two URLs; split drops trailing
			// empty pieces.
			String[] images = GoodsView2Activity.getGoodsInfo(this.activity).images.split(",");
			this.activity.imageUrls = new ArrayList<String>(Arrays.asList(images));
			((FLActivity) this.activity.mActivity).setImages(this.activity.imageUrls);
			GoodsView2Activity.getImageGallery(this.activity).setAdapter(
					this.activity.new MyImageAdapter(this.activity.mContext));
			// The indicator count matches the number of image URLs.
			GoodsView2Activity.getPagerIndicator(this.activity).setPagerCountForGray(this.activity.imageUrls.size());

			GoodsView2Activity.getPagerIndicator(this.activity).setVisibility(View.VISIBLE);
			// Both gallery listeners hold this callback and reach the activity through its
			// activity field.
			GoodsView2Activity.getImageGallery(this.activity).setOnItemClickListener(
					new ImageItemClickListener(this));
			GoodsView2Activity.getImageGallery(this.activity).setOnItemSelectedListener(
					new ImageItemSelectedListener(this));
			// A store count of 0 from the standards disables buying, overriding the sale state set
			// above.
			if (this.activity.getStore(GoodsView2Activity.getGoodsInfo(this.activity).standard_info) == 0) {
				GoodsView2Activity.getBuyButton(this.activity).setBackgroundResource(2130837587);
				GoodsView2Activity.getBuyButton(this.activity).setEnabled(false);
				GoodsView2Activity.getBuyButton(this.activity).setTextColor(this.activity.getResources().getColor(2131034136));
			}
			// group the standards into rows of three
			ArrayList arrayList = new ArrayList();
			// The loop steps by three. For example, 7 standards give sublists [0,3), [3,6) and
			// [6,7), the last one cut short by the break branch. A null standard_info skips the
			// loop.
			for (int i = 0; GoodsView2Activity.getGoodsInfo(this.activity).standard_info != null
					&& i < GoodsView2Activity.getGoodsInfo(this.activity).standard_info.size(); i += 3) {
				if (i + 3 > GoodsView2Activity.getGoodsInfo(this.activity).standard_info.size()) {
					arrayList.add(GoodsView2Activity.getGoodsInfo(this.activity).standard_info.subList(
							i,
							GoodsView2Activity.getGoodsInfo(this.activity).standard_info.size()));
					break;
				}
				arrayList.add(GoodsView2Activity.getGoodsInfo(this.activity).standard_info.subList(i, i + 3));

			}
			// The style panel is used only when both style_category and standard_info are present;
			// the activity then keeps both lists.
			if ((GoodsView2Activity.getGoodsInfo(this.activity).style_category != null)
					&& (GoodsView2Activity.getGoodsInfo(this.activity).standard_info != null)) {
				this.activity.sortContainer.setVisibility(View.GONE);
				this.activity.styleContainer.setVisibility(View.VISIBLE);
				this.activity.standards = GoodsView2Activity.getGoodsInfo(this.activity).standard_info;
				this.activity.styleCategories = GoodsView2Activity.getGoodsInfo(this.activity).style_category;
			}
			else {
				this.activity.sortContainer.setVisibility(View.VISIBLE);
				this.activity.styleContainer.setVisibility(View.GONE);
				// Nothing here shows the standard groups built above, so the first standard stays
				// chosen, as the first sort button is on GoodsViewActivity.
				if (GoodsView2Activity.getGoodsInfo(this.activity).standard_info != null
						&& GoodsView2Activity.getGoodsInfo(this.activity).standard_info.size() > 0)
					this.activity.selectedStandardId = GoodsView2Activity.getGoodsInfo(this.activity).standard_info.get(0).id;
			}
			// The layout is cleared first, so a repeated response does not append a second set of
			// rows.
			GoodsView2Activity.getStockLayout(this.activity).removeAllViews();
			// information must be non-null here. Each entry inflates one row that shows its name,
			// a full-width colon and its value.
			if (GoodsView2Activity.getGoodsInfo(this.activity).information.size() > 0) {
				for (int i = 0; i < GoodsView2Activity.getGoodsInfo(this.activity).information
						.size(); i++) {
					View localView2 = GoodsView2Activity.getLayoutInflater(this.activity).inflate(
							2130903140, null);
					TextView localTextView1 = (TextView) localView2.findViewById(R.id.stock_name);
					TextView localTextView2 = (TextView) localView2.findViewById(R.id.stock_value);
					localTextView1.setText(GoodsView2Activity.getGoodsInfo(this.activity).information.get(i).name
							+ "：");
					localTextView2.setText(GoodsView2Activity.getGoodsInfo(this.activity).information.get(i).value);
					GoodsView2Activity.getStockLayout(this.activity).addView(localView2);
				}
			}
			// desc is placed raw as the HTML body. The style makes images full width, and the
			// viewport allows zoom up to 5x.
			String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=5.0, user-scalable=1\"><style>img { display:block;width:100%; margin:0 0 0 0;}</style></head><body style=\"width:98%;margin: auto;padding:0px;\">"
					+ GoodsView2Activity.getGoodsInfo(this.activity).desc
					+ "</body></html>";
			this.activity.detailWebView.getSettings().setSupportZoom(true);
			// The content is loaded as UTF-8 text/html with no base URL and no history URL.
			this.activity.detailWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			parsed = true;
		} catch (JsonSyntaxException localJsonSyntaxException) {
			localJsonSyntaxException.printStackTrace();
		}
		// The history entry is keyed by the goods id as a string and holds the raw response.
		if (parsed)
			new DBHistory2(this.activity.mContext).newItem(
					String.valueOf(GoodsView2Activity.getGoodsInfo(this.activity).id), paramString);
		// This runs after a syntax error too, so the loading layout is dismissed and the prev/next
		// buttons and scroll view come back.
		this.activity.dismissLoadingLayout();
		GoodsView2Activity.getPrevImageButton(this.activity).setEnabled(true);
		GoodsView2Activity.getNextImageButton(this.activity).setEnabled(true);
		GoodsView2Activity.getMainScrollView(this.activity).setVisibility(View.VISIBLE);
	}

	public final void onFailure(String paramString) {
		super.onFailure(paramString);
		// The tips layout offers a retry action backed by a listener built from this callback.
		this.activity.showTipsLayout(
				"连接失败",
				"请检查您的网络是否可用",
				"重试",
				new GoodsInfoRetryClickListener(this));
	}

	final GoodsView2Activity activity;
}
