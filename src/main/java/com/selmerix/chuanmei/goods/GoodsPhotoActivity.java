/*
 * Shows a swipeable gallery of the image URLs passed in the "images" extra, opening at the "index"
 * extra. ensureUi inflates one page view per URL into pageViews and starts loading each image
 * through AsyncImageUtils at 320 by 320 with a placeholder drawable. It then builds
 * GoodsPhotoPagerAdapter, sizes the page indicator from the adapter's count and jumps to the start
 * page. Static getters hand out the indicator and pageViews for a given activity, and onDestroy
 * clears every page's background.
 */
package com.selmerix.chuanmei.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.widget.PagerIndicator;
import com.polites.android.GestureImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.GoodsPhotoFinishListener;
import unnamed.GoodsPhotoPageListener;
import unnamed.GoodsPhotoPagerAdapter;

public class GoodsPhotoActivity extends FLActivity {

	/**
	 * Page to show first; 0 when the intent has no "index" extra.
	 */
	int startIndex;
    LayoutInflater inflater;

	private Button backButton;
	private ViewPager viewPager;
	private PagerIndicator pagerIndicator;
	private ArrayList<String> imageUrls;
	
	private List<View> pageViews = new ArrayList<View>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TAG = TAG;
		setContentView(R.layout.photo_slide_layout);

        // Obtained before ensureUi runs, because ensureUi uses it to inflate every page.
        inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.title_tab_button);
		viewPager = (ViewPager) findViewById(R.id.photo_slide_view);
		pagerIndicator = (PagerIndicator) findViewById(R.id.photo_indicator_view);
        // The indicator gets the activity here, before ensureUi sets its page count.
        pagerIndicator.update(mActivity);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new GoodsPhotoFinishListener(this));
		viewPager.setOnPageChangeListener(new GoodsPhotoPageListener(this));
	}

    @Override
    public void ensureUi() {
        showLoadingLayout("努力加载中...");

		Intent intent = this.getIntent();

		imageUrls = intent.getStringArrayListExtra("images");
		startIndex = intent.getIntExtra("index", 0);

		if (imageUrls.size() != 0) {
			// One page is inflated per URL in list order, so page i shows imageUrls.get(i); with
			// no URLs, pageViews stays empty.
			for (int i = 0; i < imageUrls.size(); i++) {
                View slideview = inflater.inflate(R.layout.slide_page_image_item, null);
                GestureImageView imageView = (GestureImageView) slideview.findViewById(R.id.ss_imageview);
				AsyncImageUtils.setImagePicasso(mContext, imageView, imageUrls.get(i), R.drawable.default_ad_item_bg, 320, 320);
				pageViews.add(slideview);
			}
		}

		PagerAdapter pagerAdapter = new GoodsPhotoPagerAdapter(this);
        // The indicator is sized from the adapter's count before the adapter is attached to the
        // pager.
        pagerIndicator.setPagerCount(pagerAdapter.getCount());
		viewPager.setAdapter(pagerAdapter);
		// ViewPager clamps the index to the valid range, so with three images an "index" of 5
		// opens the third page.
		viewPager.setCurrentItem(startIndex);

		// The loading layout is removed once the pages exist; Picasso loads the images
		// asynchronously, so they may still be arriving.
		dismissLoadingLayout();
	}

	public static PagerIndicator getPagerIndicator(GoodsPhotoActivity activity) {
		return activity.pagerIndicator;
	}
	
	/**
	 * Returns the same list the activity fills, not a copy, typed as a raw List.
	 */
	public static List getPageViews(GoodsPhotoActivity activity) {
		return activity.pageViews;
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    	// Clears the background resource of each page view after the activity is destroyed.
    	for (int i = 0; i < pageViews.size(); i++) {
    		pageViews.get(i).setBackgroundResource(0);
    	}
        System.gc();
    }
}
