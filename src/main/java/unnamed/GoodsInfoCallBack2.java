/*
 * Fills GoodsViewActivity from the goods-info response, which is parsed into a GoodsType and
 * stored on the activity. From it the callback sets the text fields, sets the add-to-cart button
 * and countdowns from sale state and times, loads the gallery and pager indicator, and builds
 * either the style selector or rows of standard buttons. It also lists the information entries and
 * loads the description HTML into the web view. Only after a good parse is the raw response saved
 * to the history database, the loading layout dismissed and the content revealed. A JSON syntax
 * error goes to onFailure, whose retry tip uses RetryClickListener3; that listener,
 * ImageItemClickListener2 and PagerSelectListener all reach the activity through this callback's
 * activity field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.db.DBHistory2;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.type.GoodsType;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GoodsInfoCallBack2 extends CallBack
{
	final GoodsViewActivity activity;
	public GoodsInfoCallBack2(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public final void onSuccess(String t) {
		Gson gson = new Gson();
		try {
			// Everything below depends on this parse; when the JSON is malformed the exception
			// skips the UI setup and the history write afterwards, and the failure tips are shown.
			GoodsViewActivity.setGoods(activity, gson.fromJson(t, GoodsType.class));
			// The points text is shown only when points_deduction_num is above 0.
			if(GoodsViewActivity.getGoods(activity).points_deduction_num > 0){
				activity.summaryText.setVisibility(View.VISIBLE);
			}else{
				activity.summaryText.setVisibility(View.GONE);
			};
			GoodsViewActivity.getTitleText(activity).setText(GoodsViewActivity.getGoods(activity).title);
			GoodsViewActivity.getPriceText(activity).setText(GoodsViewActivity.getGoods(activity).title);
			GoodsViewActivity.getMarketPriceText(activity).setText(GoodsViewActivity.getGoods(activity).promotion_tag);
			GoodsViewActivity.getSalesText(activity).setText(GoodsViewActivity.getGoods(activity).current_price);
			GoodsViewActivity.getStockText(activity).setText("\uffe5"+GoodsViewActivity.getGoods(activity).shop_price);
			// setFlags replaces the paint's flags with strike-through plus antialiasing, which
			// draws a line through the price.
			GoodsViewActivity.getStockText(activity).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG	); 
			GoodsViewActivity.getWeightText(activity).setText(GoodsViewActivity.getGoods(activity).sale_num + "");
			GoodsViewActivity.getStyleLabelText(activity).setText((GoodsViewActivity.getGoods(activity).standard_name + "\uff1a"));
			GoodsViewActivity.getUnitText(activity).setText(GoodsViewActivity.getGoods(activity).supplier_name);
	
			// activity.startTime holds the current time in seconds here, and every time compared
			// below is in seconds.
			activity.startTime = System.currentTimeMillis() / 1000;
			activity.endTime = (long) GoodsViewActivity.getGoods(activity).end_time;
			Long startTime = Long.valueOf(GoodsViewActivity.getGoods(activity).start_time);
			//判断是否上架
			if(0 == GoodsViewActivity.getGoods(activity).is_sale){
				GoodsViewActivity.getAddToCartButton(activity).setBackgroundResource(R.drawable.button_gray_selector);
				GoodsViewActivity.getAddToCartButton(activity).setEnabled(false);
				GoodsViewActivity.getAddToCartButton(activity).setTextColor(R.color.font_gray_color);
				
				if(startTime > activity.startTime){
					//小于开始时间
					activity.goodsTime = startTime - activity.startTime;//距离开始的时间差
					Message message = activity.handler.obtainMessage(1);
					activity.handler.sendMessage(message);
				}
				activity.subtitleText.setVisibility(View.VISIBLE);
				GoodsViewActivity.getDescriptionText(activity).setVisibility(View.GONE);
			}else{
				
				// While on sale, the description counts down to endTime if it lies ahead;
				// otherwise it shows the ended text and the button is disabled.
				if (activity.endTime > activity.startTime) {
					
					long countdownTime = activity.endTime - activity.startTime;
					GoodsViewActivity.getDescriptionText(activity).StartTearDown(countdownTime);
					
				} else {
					GoodsViewActivity.getDescriptionText(activity).setText("\u62a2\u8d2d\u5df2\u7ed3\u675f");
					GoodsViewActivity.getAddToCartButton(activity).setBackgroundResource(R.drawable.button_gray_selector);
					GoodsViewActivity.getAddToCartButton(activity).setEnabled(false);
					GoodsViewActivity.getAddToCartButton(activity).setTextColor(R.color.font_gray_color);
				}
				
				activity.subtitleText.setVisibility(View.GONE);
				GoodsViewActivity.getDescriptionText(activity).setVisibility(View.VISIBLE);
			}
	
			
			GoodsViewActivity.getBrandText(activity).setText(GoodsViewActivity.getGoods(activity).no);
			GoodsViewActivity.getFreightText(activity).setText(GoodsViewActivity.getGoods(activity).current_price);
			GoodsViewActivity.getRatingText(activity).setText("\uffe5" + GoodsViewActivity.getGoods(activity).shop_price);
			GoodsViewActivity.getRatingText(activity).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG	); 
			// This is the ratio current_price / shop_price after Validate.format, times 10; prices
			// 85 and 100 give 0.85, or 8.5 if Validate.format returns the ratio as is.
			double discount = Validate.format(Double.valueOf(GoodsViewActivity.getGoods(activity).current_price) / Double.valueOf(GoodsViewActivity.getGoods(activity).shop_price)) * 10;

			String strDs = String.valueOf(discount);
			
			// It keeps the first three characters of the number's text, so 8.5 shows as "8.5"
			// followed by a suffix.
			GoodsViewActivity.getOriginText(activity).setText(strDs.subSequence(0, 3)+"\u6298");
			// A flag of 1 marks the next button as selected, which the collect toggle reads as
			// already collected.
			if(1==GoodsViewActivity.getGoods(activity).flag)
				GoodsViewActivity.getNextButton(activity).setSelected(true);
			else
				GoodsViewActivity.getNextButton(activity).setSelected(false);
			
			// 图片
			String[] tempImages = GoodsViewActivity.getGoods(activity).images.split(",");
			// images is a comma-separated list, and each part becomes one gallery page; the count
			// of parts sets the indicator size.
			activity.imageUrls = new ArrayList<String>(Arrays.asList(tempImages));
			((FLActivity) activity.mActivity).setImages(activity.imageUrls);
			GoodsViewActivity.getGallery(activity).setAdapter(activity.new MyImageAdapter(activity.mContext));

			GoodsViewActivity.getPagerIndicator(activity).setPagerCountForGray(activity.imageUrls.size());
			GoodsViewActivity.getPagerIndicator(activity).setVisibility(View.VISIBLE);

			GoodsViewActivity.getGallery(activity).setOnItemClickListener(new ImageItemClickListener2(this));
			GoodsViewActivity.getGallery(activity).setOnItemSelectedListener(new PagerSelectListener(this));

			// Whatever the sale state, the button is disabled when getStore over standard_info
			// returns 0.
			if (activity.getStore(GoodsViewActivity.getGoods(activity).standard_info) == 0) {
				GoodsViewActivity.getAddToCartButton(activity).setBackgroundResource(R.drawable.button_gray_selector);
				GoodsViewActivity.getAddToCartButton(activity).setEnabled(false);
				GoodsViewActivity.getAddToCartButton(activity).setTextColor(R.color.font_gray_color);
			}
			
			// standard_info is split into rows of three, with the last row taking the rest, so 7
			// standards give rows of 3, 3 and 1; each row is a subList view of standard_info.
			ArrayList standardGroups = new ArrayList();
			for (int m = 0; m < GoodsViewActivity.getGoods(activity).standard_info.size(); m += 3) {
				List subStandards = null;
				if ((m + 3) > GoodsViewActivity.getGoods(activity).standard_info.size()) {
					subStandards = GoodsViewActivity.getGoods(activity).standard_info.subList(m,  GoodsViewActivity.getGoods(activity).standard_info.size());
				} else {
					subStandards = GoodsViewActivity.getGoods(activity).standard_info.subList(m, m + 3);
				}
				standardGroups.add(subStandards);
			}
			
			/*------------规格分类结构显示-------------*/
			
			if(GoodsViewActivity.getGoods(activity).style_category != null && GoodsViewActivity.getGoods(activity).standard_info != null)
			{
				// With both style_category and standard_info present, the style selector replaces
				// the promo container, and the activity's standards and styleCategories are set
				// before setStyleinfo builds it.
				activity.promoContainer.setVisibility(View.GONE);
				activity. styleContainer.setVisibility(View.VISIBLE);
				activity.standards = GoodsViewActivity.getGoods(activity).standard_info;
				activity.styleCategories = GoodsViewActivity.getGoods(activity).style_category;
				
				activity.setStyleinfo(GoodsViewActivity.getGoods(activity).style_info, GoodsViewActivity.getGoods(activity).style_category);
			}else
			{
				// Otherwise the rows of three standards become buttons in the promo container.
				GoodsViewActivity.addSortButtons(activity, standardGroups);
				activity.promoContainer.setVisibility(View.VISIBLE);
				activity.styleContainer.setVisibility(View.GONE);
			}
			
			// Earlier rows are cleared first, so a retried load does not add them twice.
			GoodsViewActivity.getStockContainer(activity).removeAllViews();
			if (GoodsViewActivity.getGoods(activity).information.size() > 0) {
				for (int i = 0; i < GoodsViewActivity.getGoods(activity).information.size(); i++) {
					// There is one inflated row per information entry: the name with a suffix and
					// the value beside it.
					View informationView = GoodsViewActivity.getInflater(activity).inflate(R.layout.goods_view_stock_item, null);
					TextView name = (TextView) informationView.findViewById(R.id.detailname);
					TextView value = (TextView) informationView.findViewById(R.id.detailvalue);
					name.setText(GoodsViewActivity.getGoods(activity).information.get(i).name + "\uff1a");
					value.setText(GoodsViewActivity.getGoods(activity).information.get(i).value);
					GoodsViewActivity.getStockContainer(activity).addView(informationView);
				}
			}
			
			// 图文详情
			String data = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=5.0, user-scalable=1\"><style>img { display:block;width:100%; margin:0 0 0 0;}</style></head><body style=\"width:98%;margin: auto;padding:0px;\">"
					+ GoodsViewActivity.getGoods(activity).desc + "</body></html>";
			activity.webView.getSettings().setSupportZoom(true);
			// With a null base URL and history URL, the HTML is loaded as inline data.
			activity.webView.loadDataWithBaseURL((String) null, data, "text/html", "utf-8", (String) null);
			
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			onFailure(e.getMessage());
			return;
		}
		
		DBHistory2 dbHistory = new DBHistory2(activity.mContext);
		// The raw response t is stored under the goods id as a string.
		dbHistory.newItem(String.valueOf(GoodsViewActivity.getGoods(activity).id), t);
		
		activity.dismissLoadingLayout();
		// Prev and next are enabled only here, once the content is in place.
		GoodsViewActivity.getPrevButton(activity).setEnabled(true);
		GoodsViewActivity.getNextButton(activity).setEnabled(true);
		GoodsViewActivity.getDetailScrollView(activity).setVisibility(View.VISIBLE);
		GoodsViewActivity.getReviewScrollView(activity).setVisibility(View.VISIBLE);
		GoodsViewActivity.getSizeContainer(activity).setVisibility(View.VISIBLE);
		
	}
	
	@Override
	public final void onFailure(String strMsg) {
		super.onFailure(strMsg);
		// The retry listener gets this callback so it can reach the activity and request the goods
		// again.
		activity.showTipsLayout("\u8fde\u63a5\u5931\u8d25", "\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u662f\u5426\u53ef\u7528", "\u91cd\u8bd5", new RetryClickListener3(GoodsInfoCallBack2.this));
	}
}
