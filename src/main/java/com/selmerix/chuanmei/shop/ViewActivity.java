/*
 * Shows a shop page: a banner, a supplier header and up to four featured goods above a
 * pull-to-refresh list. onCreate reads the display metrics, gets a LayoutInflater, binds views and
 * attaches listeners. Each onResume shows a loading layout and asks Api for supplier info, using
 * the shop id from the intent; the answer goes to supplierCallBack. The static helpers
 * addBannerImage, addSupplierView and fillGoodsList inflate views into the containers found by
 * linkUiVar, so they depend on onCreate having run. Public fields hold the shop data, the favorite
 * state and the callbacks passed to listener and callback classes built with this activity.
 */
package com.selmerix.chuanmei.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.FavResponse;
import com.selmerix.chuanmei.type.ShopGoodsType;
import com.selmerix.chuanmei.type.ShopType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.BannerLayout;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.ViewFavCallBack;
import unnamed.ViewShopType2ClickListener;
import unnamed.ViewShopType1ClickListener;
import unnamed.ViewFirstGoodsClickListener;
import unnamed.ViewFirstGoodsAltClickListener;
import unnamed.ViewSecondGoodsClickListener;
import unnamed.ViewFirstGoodsOtherClickListener;
import unnamed.ShopGoodsOpenListener;
import unnamed.ShopGoodsOpenListener2;
import unnamed.ShopGoodsOpenListener0;
import unnamed.ShopGoodsOpenListener1;
import unnamed.ShopInfoCallBack;
import unnamed.ShopGoodsOpenListener3;
import unnamed.ShopGoodsOpenListener4;
import unnamed.ShopListAdapter;
import unnamed.GoodsViewFinishListener;
import unnamed.CollectToggleListener;
import unnamed.ShareShopListener;
import unnamed.ShopRefreshListener;
import unnamed.CategoryOpenListener;
import unnamed.SearchOpenListener;

public class ViewActivity extends FLActivity {

    private LayoutInflater inflater;

    /**
     * Created with a reference to this activity when the object is constructed, before any view
     * exists.
     */
    public BaseAdapter listAdapter = new ShopListAdapter(this);
    public boolean favorited = false;
    public boolean isListAttached = false;
    DisplayMetrics displayMetrics;

    // 供应商id 商品id
    public int supplierId = 0;
    public int goodsId;

    public FavResponse favResponse;
    public ShopType shopInfo;
    public ArrayList<Object> items;
    // 收藏接口
    public CallBack favCallBack = new ViewFavCallBack(this);
    // 商家详情请求接口
    public CallBack supplierCallBack = new ShopInfoCallBack(this);

    // 列表 头文件布局
    public PullToRefreshListView listView;
    public LinearLayout topLayout;
    public BannerLayout bannerLayout;
    public LinearLayout bannerImageContainer;
    LinearLayout supplierContainer;
    public LinearLayout goodsContainer;

    // 返回按钮
    Button backButton;
    // 收藏或取消收藏
    public ImageButton collectButton;
    ImageButton leftImageButton;

    // 标题
    public TextView titleView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = TAG;

        super.setContentView(R.layout.layout_fl_shop);
        // 获取屏幕密度
        displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Every static helper below inflates through this inflater, so calling one before onCreate
        // fails on a null inflater.
        inflater = (LayoutInflater) ViewActivity.this.mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // linkUiVar must run before bindListener, which attaches listeners to the views linkUiVar
        // finds.
        linkUiVar();
        bindListener();
        ensureUi();
    }

    public void linkUiVar() {
        listView = (PullToRefreshListView) findViewById(R.id.shop_list);
        // 初始化广告
        bannerLayout = (BannerLayout) findViewById(R.id.banner_layout);
        // update runs as soon as the banner is found, during layout binding and before the
        // supplier request in onResume is sent.
        bannerLayout.update(mActivity);
        topLayout = (LinearLayout) findViewById(R.id.ll_shop_above);
        bannerImageContainer = (LinearLayout) findViewById(R.id.banner_image_container);
        supplierContainer = (LinearLayout) findViewById(R.id.supplier_container);
        goodsContainer = (LinearLayout) findViewById(R.id.goods_container);
        backButton = (Button) findViewById(R.id.btn_back);
        // The share button is held as leftImageButton; bindListener gives it ShareShopListener.
        leftImageButton = (ImageButton) findViewById(R.id.ibtn_share);
        collectButton = (ImageButton) findViewById(R.id.ibtn_collect);
        titleView = (TextView) findViewById(R.id.tv_title);

    }

    public void bindListener() {
        backButton.setOnClickListener(new GoodsViewFinishListener(this));
        // 收藏或取消收藏事件
        collectButton.setOnClickListener(new CollectToggleListener(this));
        leftImageButton.setOnClickListener(new ShareShopListener(this));// 分享
        listView.setOnRefreshListener(new ShopRefreshListener(this));// 刷新

    }

    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation, so returning to this screen shows
        // the loading layout again and repeats the supplier request.
        showLoadingLayout("努力加载中...");
        // 请求店铺的信息
        Intent intent = getIntent();
        // Both extras default to 0 when absent, and the request below is then sent for shop id 0.
        this.supplierId = intent.getIntExtra("id", 0);
        this.goodsId = intent.getIntExtra("goods_id", 0);
        // 获取店铺信息
        Api api = new Api(supplierCallBack, mApp);
        // The response is delivered to supplierCallBack, which was built with this activity.
        api.supplier_info(this.supplierId);
    }

    public void ensureUi() {

    }


    public static void addBannerImage(ViewActivity self, ShopType shopInfo) {
        // Inflated with a null parent, so layout_ attributes on the root of list_shop_banner are
        // ignored and the container's defaults apply. The container is not cleared, so each call
        // appends one more banner.
        View view = self.inflater.inflate(R.layout.list_shop_banner, null);
        // 在这个容器中添加广告
        self.bannerImageContainer.addView(view);
        ImageView image = (ImageView) view.findViewById(R.id.img_shop_banner);
        AsyncImageUtils.setImagePicasso(self.mContext, image, shopInfo.picture, 2130837597);
    }


    /**
     * Like addBannerImage, this appends without clearing, so two calls show two headers. It
     * returns the inflated view so the caller can keep or change it.
     */
    public static View addSupplierView(ViewActivity self, ShopType shopInfo) {
        View view = self.inflater.inflate(R.layout.view_supplier_item, null);
        self.supplierContainer.addView(view);
        TextView shopType1View = (TextView) view.findViewById(R.id.tv_shop_type_1);
        TextView searchView = (TextView) view.findViewById(R.id.tv_shop_search);
        TextView shopType2View = (TextView) view.findViewById(R.id.tv_shop_type_2);
        TextView categoryView = (TextView) view.findViewById(R.id.tv_category);
        ImageView logoView = (ImageView) view.findViewById(R.id.img_order_product_pic);
        TextView titleView = (TextView) view.findViewById(R.id.tv_order_product_name);
        titleView.setText(shopInfo.shop_title);
        AsyncImageUtils.setImagePicasso(self.mContext, logoView, shopInfo.logo, 2130837622);
        // 分类监听
        categoryView.setOnClickListener(new CategoryOpenListener(self,shopInfo));
        // 搜索监听
        searchView.setOnClickListener(new SearchOpenListener(self,shopInfo));
        shopType2View.setOnClickListener(new ViewShopType2ClickListener(self,shopInfo));
        shopType1View.setOnClickListener(new ViewShopType1ClickListener(self,shopInfo));
        return view;
    }


    /**
     * Rebuilds the goods block from scratch. The container is emptied, then one view_shop_goods
     * layout with four fixed slots is inflated if the list is non-empty. A count of 1 to 4 fills
     * that many slots in order and hides the rest, and any larger count hides all four slots and
     * their outlines. A null or empty list hides the container. Elements are cast to
     * ShopGoodsType, so any other element type throws ClassCastException.
     */
    public static void fillGoodsList(final ViewActivity self, ArrayList goodsList) {
        self.goodsContainer.removeAllViews();
        if (goodsList != null && goodsList.size() > 0) {
            // Made visible again here, because an earlier call with an empty list may have hidden
            // the container.
            self.goodsContainer.setVisibility(View.VISIBLE);
            int goodsCount = goodsList.size();
            View view = self.inflater.inflate(R.layout.view_shop_goods, null);
            self.goodsContainer.addView(view);
            ImageView p1i = (ImageView) view.findViewById(R.id.img_product_1);
            TextView p1t = (TextView) view.findViewById(R.id.tv_product_1_title);
            TextView p1s1 = (TextView) view.findViewById(R.id.shop_one_dic);
            TextView p1s2 = (TextView) view.findViewById(R.id.shop_one_new_price);
            TextView p1s3 = (TextView) view.findViewById(R.id.shop_one_original_price);
            TextView p1s4 = (TextView) view.findViewById(R.id.shop_one_discount_price);
            RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.rl_product_1);
            RelativeLayout layout11 = (RelativeLayout) view.findViewById(R.id.rl_product_1_outline);

            ImageView p2i = (ImageView) view.findViewById(R.id.img_product_2);
            TextView p2t = (TextView) view.findViewById(R.id.tv_product_2_title);
            TextView p2s1 = (TextView) view.findViewById(R.id.shop_two_dic);
            TextView p2s2 = (TextView) view.findViewById(R.id.shop_two_new_price);
            TextView p2s3 = (TextView) view.findViewById(R.id.shop_two_original_price);
            TextView p2s4 = (TextView) view.findViewById(R.id.shop_two_discount_price);
            RelativeLayout layout2 = (RelativeLayout) view.findViewById(R.id.rl_product_2);
            RelativeLayout layout22 = (RelativeLayout) view.findViewById(R.id.relativeLayout_two);


            ImageView p3i = (ImageView) view.findViewById(R.id.img_product_3);
            TextView p3t = (TextView) view.findViewById(R.id.tv_product_3_title);
            TextView p3s1 = (TextView) view.findViewById(R.id.shop_three_dic);
            TextView p3s2 = (TextView) view.findViewById(R.id.shop_three_new_price);
            TextView p3s3 = (TextView) view.findViewById(R.id.shop_three_original_price);
            TextView p3s4 = (TextView) view.findViewById(R.id.shop_three_discount_price);
            RelativeLayout layout3 = (RelativeLayout) view.findViewById(R.id.rl_product_3);
            RelativeLayout layout33 = (RelativeLayout) view.findViewById(R.id.relativeLayout_three);

            ImageView p4i = (ImageView) view.findViewById(R.id.img_product_4);
            TextView p4t = (TextView) view.findViewById(R.id.tv_product_4_title);
            TextView p4s1 = (TextView) view.findViewById(R.id.shop_four_dic);
            TextView p4s2 = (TextView) view.findViewById(R.id.shop_four_new_price);
            TextView p4s3 = (TextView) view.findViewById(R.id.shop_four_original_price);
            TextView p4s4 = (TextView) view.findViewById(R.id.shop_four_discount_price);
            RelativeLayout layout4 = (RelativeLayout) view.findViewById(R.id.rl_product_4);
            RelativeLayout layout44 = (RelativeLayout) view.findViewById(R.id.relativeLayout_four);
            // 动态设置商品的高度
            int windowWidth = self.getWidth();
            // Height is windowWidth * 148 / 320 in integer math: a width of 720 gives 106560 / 320
            // = 333. One params object is shared by all four slots, so they keep the same height.
            LinearLayout.LayoutParams wrapperLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, windowWidth * 148 / 320);
            layout1.setLayoutParams(wrapperLp);
            layout2.setLayoutParams(wrapperLp);
            layout3.setLayoutParams(wrapperLp);
            layout4.setLayoutParams(wrapperLp);
            // Each branch attaches its own listener class to each filled slot, and each listener
            // is built with the whole goodsList.
            if (goodsCount == 1) {
                //1个商品
                String tmpImages = ((ShopGoodsType) goodsList.get(0)).images;
                // images holds comma-separated addresses, and only the first entry is loaded. When
                // the field is null no load starts and the slot keeps what its layout shows.
                String[] images = null;
                if (tmpImages != null) {
                    // 获取图片地址
                    images = tmpImages.split(",");
                }
                if (images != null) AsyncImageUtils.setImagePicasso(self.mContext, p1i, images[0], 2130837598);
                layout1.setOnClickListener(new ViewFirstGoodsClickListener(self,goodsList));
                p1t.setText(((ShopGoodsType) goodsList.get(0)).title);
                p1s1.setText(((ShopGoodsType) goodsList.get(0)).promotion_tag);
                p1s2.setText(((ShopGoodsType) goodsList.get(0)).current_price);
                p1s3.setText("￥" + ((ShopGoodsType) goodsList.get(0)).shop_price);
                // setFlags replaces every paint flag with strike-through plus anti-aliasing, so
                // the original price is drawn crossed out.
                p1s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // current_price and shop_price are strings parsed by Double.valueOf, which throws
                // NumberFormatException on non-numeric text. The ratio goes through
                // Validate.format and is then multiplied by 10: if format returns 0.75, d1 is 7.5.
                Double d1 = Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(0)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(0)).shop_price)) * 10;
                String i1 = String.valueOf(d1);
                // The label keeps the first three characters of the number's text. 7.5 becomes
                // "7.5折", 7.56 is cut to "7.5折", and 12.0 (current price above shop price) becomes
                // "12.折".
                p1s4.setText(i1.subSequence(0, 3).toString() + "折");
                // With one item only slot 1 remains. Slots 2 to 4 and their outlines are hidden,
                // and slot 1's outline layout11 keeps the visibility set in the layout file.
                layout2.setVisibility(View.GONE);
                layout22.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                layout33.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);
                layout44.setVisibility(View.GONE);
            } else if (goodsCount == 2) {
                //2个商品
                String tmpImages = ((ShopGoodsType) goodsList.get(0)).images;
                String[] images = null;
                if (tmpImages != null) {
                    // 获取图片地址
                    images = tmpImages.split(",");
                }
                if (images != null) AsyncImageUtils.setImagePicasso(self.mContext, p1i, images[0], 2130837598);

                // Slot 1 uses a different listener class here than in the one-item branch; filling
                // the text and the discount label works the same way.
                layout1.setOnClickListener(new ViewFirstGoodsAltClickListener(self,goodsList));
                p1t.setText(((ShopGoodsType) goodsList.get(0)).title);
                p1s1.setText(((ShopGoodsType) goodsList.get(0)).promotion_tag);
                p1s2.setText(((ShopGoodsType) goodsList.get(0)).current_price);
                p1s3.setText("￥" + ((ShopGoodsType) goodsList.get(0)).shop_price);
                p1s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Same three-character discount label as in the one-item branch, computed inline
                // for item 0.
                p1s4.setText(String.valueOf(Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(0)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(0)).shop_price)) * 10).subSequence(0, 3) + "折");

                String tmpImages1 = ((ShopGoodsType) goodsList.get(1)).images;
                String[] images1 = null;
                if (tmpImages1 != null) {
                    // 获取图片地址
                    images1 = tmpImages1.split(",");
                }
                // Each item's image field is split separately, so an item without images does not
                // stop the others from loading.
                if (images1 != null) AsyncImageUtils.setImagePicasso(self.mContext, p2i, images1[0], 2130837598);

                layout2.setOnClickListener(new ViewSecondGoodsClickListener(self,goodsList));
                p2t.setText(((ShopGoodsType) goodsList.get(1)).title);
                p2s1.setText(((ShopGoodsType) goodsList.get(1)).promotion_tag);
                p2s2.setText(((ShopGoodsType) goodsList.get(1)).current_price);
                p2s3.setText("￥" + ((ShopGoodsType) goodsList.get(1)).shop_price);
                p2s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                p2s4.setText(String.valueOf(Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(1)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(1)).shop_price)) * 10).subSequence(0, 3) + "折");

                // With two items, slots 3 and 4 and their outlines are hidden, and slots 1 and 2
                // stay visible.
                layout3.setVisibility(View.GONE);
                layout33.setVisibility(View.GONE);

                layout4.setVisibility(View.GONE);
                layout44.setVisibility(View.GONE);
            } else if (goodsCount == 3) {
                //3个商品
                String tmpImages = ((ShopGoodsType) goodsList.get(0)).images;
                String[] images = null;
                if (tmpImages != null) {
                    // 获取图片地址
                    images = tmpImages.split(",");
                }
                if (images != null) AsyncImageUtils.setImagePicasso(self.mContext, p1i, images[0], 2130837598);

                // With three items, slots 1 to 3 each get their own listener class, and only slot
                // 4 is hidden further down.
                layout1.setOnClickListener(new ViewFirstGoodsOtherClickListener(self,goodsList));
                p1t.setText(((ShopGoodsType) goodsList.get(0)).title);
                p1s1.setText(((ShopGoodsType) goodsList.get(0)).promotion_tag);
                p1s2.setText(((ShopGoodsType) goodsList.get(0)).current_price);
                p1s3.setText("￥" + ((ShopGoodsType) goodsList.get(0)).shop_price);
                p1s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                p1s4.setText(String.valueOf(Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(0)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(0)).shop_price)) * 10).subSequence(0, 3) + "折");

                String tmpImages1 = ((ShopGoodsType) goodsList.get(1)).images;
                String[] images1 = null;
                if (tmpImages1 != null) {
                    // 获取图片地址
                    images1 = tmpImages1.split(",");
                }
                if (images1 != null) AsyncImageUtils.setImagePicasso(self.mContext, p2i, images1[0], 2130837598);
                layout2.setOnClickListener(new ShopGoodsOpenListener(self,goodsList));
                p2t.setText(((ShopGoodsType) goodsList.get(1)).title);
                p2s1.setText(((ShopGoodsType) goodsList.get(1)).promotion_tag);
                p2s2.setText(((ShopGoodsType) goodsList.get(1)).current_price);
                p2s3.setText("￥" + ((ShopGoodsType) goodsList.get(1)).shop_price);
                p2s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                p2s4.setText(String.valueOf(Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(1)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(1)).shop_price)) * 10).subSequence(0, 3) + "折");

                String tmpImages2 = ((ShopGoodsType) goodsList.get(2)).images;
                String[] images2 = null;
                if (tmpImages2 != null) {
                    // 获取图片地址
                    images2 = tmpImages2.split(",");
                }
                // Item 2 fills slot 3 in the same way, loading only the first of its
                // comma-separated images.
                if (images2 != null) AsyncImageUtils.setImagePicasso(self.mContext, p3i, images2[0], 2130837598);
                layout3.setOnClickListener(new ShopGoodsOpenListener2(self,goodsList));
                p3t.setText(((ShopGoodsType) goodsList.get(2)).title);
                p3s1.setText(((ShopGoodsType) goodsList.get(2)).promotion_tag);
                p3s2.setText(((ShopGoodsType) goodsList.get(2)).current_price);
                p3s3.setText("￥" + ((ShopGoodsType) goodsList.get(2)).shop_price);
                p3s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                p3s4.setText(String.valueOf(Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(2)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(2)).shop_price)) * 10).subSequence(0, 3) + "折");

                // Slot 4 and its outline are the only parts hidden when there are three items.
                layout4.setVisibility(View.GONE);
                layout44.setVisibility(View.GONE);
            } else if (goodsCount == 4) {
                //4个商品
                String tmpImages = ((ShopGoodsType) goodsList.get(0)).images;
                String[] images = null;
                if (tmpImages != null) {
                    // 获取图片地址
                    images = tmpImages.split(",");
                }
                if (images != null) AsyncImageUtils.setImagePicasso(self.mContext, p1i, images[0], 2130837598);
                // With four items every slot is filled and nothing is hidden; the listener classes
                // differ from those in the three-item branch.
                layout1.setOnClickListener(new ShopGoodsOpenListener0(self,goodsList));
                p1t.setText(((ShopGoodsType) goodsList.get(0)).title);
                p1s1.setText(((ShopGoodsType) goodsList.get(0)).promotion_tag);
                p1s2.setText(((ShopGoodsType) goodsList.get(0)).current_price);
                p1s3.setText("￥" + ((ShopGoodsType) goodsList.get(0)).shop_price);
                p1s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Same discount calculation as in the one-item branch, kept in named locals.
                Double d1 = Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(0)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(0)).shop_price)) * 10;
                String i1 = String.valueOf(d1);
                p1s4.setText(i1.subSequence(0, 3).toString() + "折");


                String tmpImages1 = ((ShopGoodsType) goodsList.get(1)).images;
                String[] images1 = null;
                if (tmpImages1 != null) {
                    // 获取图片地址
                    images1 = tmpImages1.split(",");
                }
                if (images1 != null) AsyncImageUtils.setImagePicasso(self.mContext, p2i, images1[0], 2130837598);
                layout2.setOnClickListener(new ShopGoodsOpenListener1(self,goodsList));
                p2t.setText(((ShopGoodsType) goodsList.get(1)).title);
                p2s1.setText(((ShopGoodsType) goodsList.get(1)).promotion_tag);
                p2s2.setText(((ShopGoodsType) goodsList.get(1)).current_price);
                p2s3.setText("￥" + ((ShopGoodsType) goodsList.get(1)).shop_price);
                p2s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                p2s4.setText(String.valueOf(Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(1)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(1)).shop_price)) * 10).subSequence(0, 3) + "折");

                String tmpImages2 = ((ShopGoodsType) goodsList.get(2)).images;
                String[] images2 = null;
                if (tmpImages2 != null) {
                    // 获取图片地址
                    images2 = tmpImages2.split(",");
                }
                if (images2 != null) AsyncImageUtils.setImagePicasso(self.mContext, p3i, images2[0], 2130837598);
                layout3.setOnClickListener(new ShopGoodsOpenListener3(self,goodsList));
                p3t.setText(((ShopGoodsType) goodsList.get(2)).title);
                p3s1.setText(((ShopGoodsType) goodsList.get(2)).promotion_tag);
                p3s2.setText(((ShopGoodsType) goodsList.get(2)).current_price);
                p3s3.setText("￥" + ((ShopGoodsType) goodsList.get(2)).shop_price);
                p3s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                p3s4.setText(String.valueOf(Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(2)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(2)).shop_price)) * 10).subSequence(0, 3) + "折");

                String tmpImages3 = ((ShopGoodsType) goodsList.get(3)).images;
                String[] images3 = null;
                if (tmpImages3 != null) {
                    // 获取图片地址
                    images3 = tmpImages3.split(",");
                }
                if (images3 != null) AsyncImageUtils.setImagePicasso(self.mContext, p4i, images3[0], 2130837598);
                // Last slot: after this, all four slots show goods.
                layout4.setOnClickListener(new ShopGoodsOpenListener4(self,goodsList));
                p4t.setText(((ShopGoodsType) goodsList.get(3)).title);
                p4s1.setText(((ShopGoodsType) goodsList.get(3)).promotion_tag);
                p4s2.setText(((ShopGoodsType) goodsList.get(3)).current_price);
                p4s3.setText("￥" + ((ShopGoodsType) goodsList.get(3)).shop_price);
                p4s3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                p4s4.setText(String.valueOf(Validate.format(Double.valueOf(((ShopGoodsType) goodsList.get(3)).current_price) / Double.valueOf(((ShopGoodsType) goodsList.get(3)).shop_price)) * 10).subSequence(0, 3) + "折");
            } else {
                // More than four items: every slot and outline is hidden, so the container stays
                // visible but none of its slots shows goods.
                layout1.setVisibility(View.GONE);
                layout11.setVisibility(View.GONE);

                layout2.setVisibility(View.GONE);
                layout22.setVisibility(View.GONE);

                layout3.setVisibility(View.GONE);
                layout33.setVisibility(View.GONE);

                layout4.setVisibility(View.GONE);
                layout44.setVisibility(View.GONE);

            }

        } else {
            // A null or empty list hides the whole goods block; removeAllViews above has already
            // dropped any earlier content.
            self.goodsContainer.setVisibility(View.GONE);
        }
    }


}
