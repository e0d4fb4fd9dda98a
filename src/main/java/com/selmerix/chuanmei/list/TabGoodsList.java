/*
 * Feeds a pull-to-refresh list of goods, two per row and ten per page, from one of three requests:
 * by category id, by keyword search or by tag. searchKey picks the mode. When it is null, a
 * TabGoodsActivity owns the list; otherwise a GoodsSearchActivity does, and inGetView and the
 * empty-state helpers use the matching activity. Rows arrive as lists of one or two GoodsListType
 * entries plus the "title" and "bottom" marker strings. matchListItem turns each into a row
 * description with prices, a discount label and click listeners. inGetView then loads images into
 * the real view and makes each half square.
 */
package com.selmerix.chuanmei.list;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.goods.GoodsSearchActivity;
import com.selmerix.chuanmei.tab.TabGoodsActivity;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.List;

import unnamed.GoodsEmptyClickListener;
import unnamed.GoodsListCallBack;
import unnamed.GoodsRowClickListener;
import unnamed.GoodsRowFirstClickListener;
import unnamed.GoodsRowSecondClickListener;

/**
 * 商品列表
 */
public class TabGoodsList extends MSPullListView {

    /**
     * Label string for this list.
     */
    private final String tagName = "TabGoodsList";
    /**
     * Refreshed from the city_id preference on every asyncData call, then sent with whichever
     * request is made.
     */
    public int cityId;
    /**
     * Chooses the boolean passed with the footer text in matchListItem.
     */
    public boolean isEnd = false;
    /**
     * Chooses whether the title row's description and check button are passed with true or false.
     */
    public boolean titleSelected = false;
    public int requestType = 0; //1为分类列表，2为查询列表，3为标签列表
    private MainApplication app;
    private View.OnClickListener clickListener;
    //商品列表的字段
    public String searchKey = null;
    /**
     * Set only by the tag constructor. asyncData uses the tag request only when searchKey equals
     * this value.
     */
    String tagKey;
    GoodsSearchActivity goodsSearchActivity;
    TabGoodsActivity goodsActivity;
    /**
     * Category sent by the category request; 0 unless the category constructor or searchbyid sets
     * it.
     */
    int categoryId = 0;
    int searchCategory;

    /**
     * Gives code outside this class access to the private app of the given list.
     */
    public static MainApplication getApp(TabGoodsList tabShopList) {
        return tabShopList.app;
    }

    public TabGoodsList(PullToRefreshListView listView, TabGoodsActivity activity) {
        super(listView, 2, activity);
        app = activity.mApp;
        goodsActivity = activity;
        initStart();
    }

    public TabGoodsList(PullToRefreshListView listView, TabGoodsActivity activity,
                        int category_id) {
        super(listView, 2, activity);
        app = activity.mApp;
        goodsActivity = activity;
        categoryId = category_id;
        initStart();
    }

    public TabGoodsList(PullToRefreshListView listView, GoodsSearchActivity searchActivity,
                        String key, int searchCategory) {
        super(listView, 2, searchActivity);
        app = searchActivity.mApp;
        this.goodsSearchActivity = searchActivity;
        this.searchKey = key;
        this.searchCategory = searchCategory;
        initStart();
    }

    /**
     * 按标签查询
     */
    public TabGoodsList(PullToRefreshListView listView, GoodsSearchActivity searchActivity,
                        String key, String tag) {
        super(listView, 2, searchActivity);
        app = searchActivity.mApp;
        this.goodsSearchActivity = searchActivity;
        this.searchKey = key;
        this.tagKey = tag;
        initStart();
    }

    /**
     * Replaces the category id and reloads, so the next fetch lists that category.
     */
    public void searchbyid(int id) {
        categoryId = id;
        refreshStart();
    }

    /**
     * Each request made in asyncData reports to this GoodsListCallBack, which holds a reference to
     * this list.
     */
    public CallBack callBack = new GoodsListCallBack(this);

    /**
     * 初始化
     */
    @Override
    public void ensureUi() {
        // Sets the page size of 10 sent with every request before the base ensureUi call runs.
        mPerpage = 10;
        super.ensureUi();
        clickListener = new GoodsEmptyClickListener(this);

    }

    /**
     * 处理每条Item
     */
    @Override
    public MSListViewItem matchListItem(Object obj, int position) {
        // Stays null for an object that is none of the "title" marker, a List or the "bottom"
        // marker.
        MSListViewItem item = null;
        // Checks for the title marker first. A List never equals "title", so goods rows fall
        // through to the next branch.
        if (obj.equals("title")) {
            item = new MSListViewItem(position, mActivity, R.layout.tab_item_goods_fragment_title, clickListener);
            if (titleSelected) {
                item.add(new MSListViewParam(R.id.tv_goods_fragment_title_desc, "",
                        true));
                item.add(new MSListViewParam(R.id.bt_check, "", true));
            } else {
                item.add(new MSListViewParam(R.id.tv_goods_fragment_title_desc, "",
                        false));
                item.add(new MSListViewParam(R.id.bt_check, "", false));
            }
        } else if (obj instanceof List) {
            // The data rows are lists of one or two goods. Any other size leaves the item without
            // parameters.
            List<GoodsListType> data = (List<GoodsListType>) obj;
            item = new MSListViewItem(position, mActivity,
                    R.layout.tab_item_goods_list_item, clickListener);
            if (data.size() == 2) {
                MSListViewParam vp =
                        new MSListViewParam(R.id.iv_goods_item_left,
                                R.drawable.common_default, true);
                vp.setImgAsync(true, mContext);
                // When images is null, this one-element array keeps a null first entry, so the
                // resize tag gets null. Otherwise the first comma-separated entry is the cover
                // image.
                String[] images = new String[1];
                if (data.get(0).images != null) {
                    images = data.get(0).images.split(",");
                }
                vp.setItemResizeTag(images[0], 320, 320);
                // The left image opens the first entry of this row through its own listener.
                vp.setOnclickLinstener(new GoodsRowFirstClickListener(this, data));
                item.add(vp);
                item.add(new MSListViewParam(R.id.tv_goods_item_left_desc,
                        data.get(0).title, true));
                item.add(new MSListViewParam(R.id.tv_goods_item_left_price_1,
                        data.get(0).promotion_tag, true));
                item.add(new MSListViewParam(R.id.tv_goods_item_left_price_2,
                        data.get(0).current_price, true));

                MSListViewParam vp1 =
                        new MSListViewParam(R.id.tv_goods_item_left_price_5,
                                "￥" + data.get(0).shop_price, true);
                // The original shop price is drawn struck through next to the current price.
                vp1.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                item.add(vp1);
                double discount;
                String discountString;
                // Both prices are parsed from strings, so a non-numeric price throws
                // NumberFormatException. The ratio of current to shop price goes through
                // Validate.format and is multiplied by 10. The first three characters of its text
                // then form the label. For example, if format yields 0.85, the label is "8.5折".
                discount = Double.valueOf(data.get(0).current_price)
                        / Double.valueOf(data.get(0).shop_price);
                discount = Validate.format(discount) * 10;
                discountString = String.valueOf(discount);

                item.add(new MSListViewParam(R.id.tv_goods_item_left_price_7, discountString
                        .subSequence(0, 3) + "折", true));
                MSListViewParam vp3 =
                        new MSListViewParam(R.id.iv_goods_item_right,
                                R.drawable.common_default, true);
                vp3.setImgAsync(true, mContext);
                String[] images2 = new String[1];
                if (data.get(1).images != null) {
                    images2 = data.get(1).images.split(",");
                }
                vp3.setItemResizeTag(images2[0], 320, 320);
                // The right image gets a separate listener for the second entry of the row.
                vp3.setOnclickLinstener(new GoodsRowSecondClickListener(this, data));
                item.add(vp3);
                item.add(new MSListViewParam(R.id.tv_goods_item_right_desc,
                        data.get(1).title, true));
                item.add(new MSListViewParam(R.id.tv_goods_item_right_price_1,
                        data.get(1).promotion_tag, true));
                item.add(new MSListViewParam(R.id.tv_goods_item_right_price_2,
                        data.get(1).current_price, true));

                MSListViewParam vp2 =
                        new MSListViewParam(R.id.tv_goods_item_right_price_5,
                                "￥" + data.get(1).shop_price, true);
                vp2.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                item.add(vp2);
                discount = Double.valueOf(data.get(1).current_price)
                        / Double.valueOf(data.get(1).shop_price);
                discount = Validate.format(discount) * 10;
                discountString = String.valueOf(discount);

                item.add(new MSListViewParam(R.id.tv_goods_item_right_price_7,
                        discountString.subSequence(0, 3) + "折", true));
            } else if (data.size() == 1) {
                MSListViewParam vp =
                        new MSListViewParam(R.id.iv_goods_item_left,
                                R.drawable.common_default, true);
                vp.setImgAsync(true, mContext);
                String[] images1 = new String[1];
                if (data.get(0).images != null) {
                    images1 = data.get(0).images.split(",");
                }
                vp.setItemResizeTag(images1[0], 320, 320);
                // A one-entry row uses GoodsRowClickListener and not the first-of-two listener.
                vp.setOnclickLinstener(new GoodsRowClickListener(this, data));
                item.add(vp);
                item.add(new MSListViewParam(R.id.tv_goods_item_left_desc,
                        data.get(0).title, true));
                item.add(new MSListViewParam(R.id.tv_goods_item_left_price_1,
                        data.get(0).promotion_tag, true));
                item.add(new MSListViewParam(R.id.tv_goods_item_left_price_2,
                        data.get(0).current_price, true));
                MSListViewParam vp2 =
                        new MSListViewParam(R.id.tv_goods_item_left_price_5,
                                "￥" + data.get(0).shop_price, true);
                vp2.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                item.add(vp2);
                double discount;
                String discountString;
                discount = Double.valueOf(data.get(0).current_price)
                        / Double.valueOf(data.get(0).shop_price);
                discount = Validate.format(discount) * 10;
                discountString = String.valueOf(discount);

                item.add(new MSListViewParam(R.id.tv_goods_item_left_price_7, discountString
                        .subSequence(0, 3) + "折", true));

                item.add(new MSListViewParam(R.id.iv_goods_item_right,
                        R.drawable.common_default, false));
                item.add(new MSListViewParam(R.id.tv_goods_item_right_desc, "",
                        false));
                item.add(new MSListViewParam(R.id.tv_goods_item_right_price_1,
                        "", false));
                item.add(new MSListViewParam(R.id.tv_goods_item_right_price_2,
                        "", false));
                item.add(new MSListViewParam(R.id.tv_goods_item_right_price_5,
                        "", false));
                item.add(new MSListViewParam(R.id.tv_goods_item_right_price_7,
                        "", false));

                // The right container, the left background and the view with the raw id below are
                // also passed with false for a one-entry row.
                item.add(new MSListViewParam(R.id.rl_goods_right, "", false));
                item.add(new MSListViewParam(R.id.rl_goods_left_bg, "", false));

                item.add(new MSListViewParam(2131230806, "", false));
            }

        } else if (obj.equals("bottom")) {
            item = new MSListViewItem(position, mActivity,
                    R.layout.listview_bottom_text, clickListener);

            // Same end-of-list text either way. Only the boolean passed with it follows isEnd.
            if (isEnd) {
                item.add(new MSListViewParam(R.id.bottom_text,
                        "萌萌哒，已经不能再往下看了哦！", Boolean.valueOf(true)));
            } else {
                item.add(new MSListViewParam(R.id.bottom_text,
                        "萌萌哒，已经不能再往下看了哦！", Boolean.valueOf(false)));
            }
        }
        return item;
    }

    /**
     * 处理listView中，对单个的View进行处理
     */
    @Override
    public void inGetView(View view, int position) {
        // Only goods rows need view work. The title and footer rows are left as matchListItem
        // built them.
        if (mDataList.get(position) instanceof List) {
            List<GoodsListType> data = (List<GoodsListType>) mDataList.get(position);
            RelativeLayout rl_left = (RelativeLayout) view.findViewById(R.id.rl_goods_left);
            RelativeLayout rl_right = (RelativeLayout) view.findViewById(R.id.rl_goods_right);

            ImageView left_imageView = (ImageView) view.findViewById(R.id.iv_goods_item_left);
            String[] images1 = new String[1];
            // The same null handling as in matchListItem: with no images string, a null address is
            // passed, and the common_default drawable is given as the fallback.
            if (data.get(0).images != null) {
                images1 = data.get(0).images.split(",");
            }
            AsyncImageUtils.setImagePicasso(mContext, left_imageView, images1[0], R.drawable.common_default);
            // The second image is loaded only when the row has a second entry.
            if (data.size() > 1) {
                ImageView right_imageView = (ImageView) view.findViewById(R.id.iv_goods_item_right);
                String[] images2 = new String[1];
                if (data.get(1).images != null) {
                    images2 = data.get(1).images.split(",");
                }
                AsyncImageUtils.setImagePicasso(mContext, right_imageView, images2[0], R.drawable.common_default);
            }
            int width;
            float density;
            if (searchKey != null) {
                width = goodsSearchActivity.getWidth();
                density = goodsSearchActivity.getMetricsDensity();
            } else {
                width = goodsActivity.getWidth();
                density = goodsActivity.getMetricsDensity();
            }
            // Two items share the screen width after 24 density-scaled pixels are taken off. For
            // example, a width of 1080 at density 3 gives (1080 - 72) / 2 = 504 pixels per item.
            // Each half is then set to that square size.
            int itemWidth = (int) ((width - 24 * density) / 2);
            // 设置项的宽高
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    itemWidth, itemWidth);

            // The size is applied only when both containers exist in the view.
            if (rl_left != null && rl_right != null) {
                rl_left.setLayoutParams(layoutParams);
                rl_right.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void asyncData() {
        ((FLActivity) mActivity).showLoadingLayout("努力加载……");

        // The city_id preference must hold an integer string, or Integer.valueOf throws before any
        // request is made.
        cityId = Integer.valueOf(app.getPreference("city_id"));
        if (searchKey != null) {
            // The tag request is used only when the tag constructor stored the same string as key
            // and tag. Otherwise a non-null key means a keyword search with searchCategory. A null
            // key means the category list for categoryId.
            if (searchKey.equals(tagKey)) {
                requestType = 3;
                new Api(callBack, app).shop_lists_by_tag(tagKey, cityId, page, mPerpage);
            } else {
                new Api(callBack, app).shop_search_lists(searchCategory, searchKey, page, mPerpage, cityId);
                requestType = 2;
            }
        } else {
            new Api(callBack, app).shop_lists(categoryId, page, mPerpage, cityId);
            requestType = 1;
        }

    }

    /**
     * These forward to the tab activity. The two search variants below forward to the search
     * activity.
     */
    public void showEmpty() {
        goodsActivity.showEmpty();
    }

    public void DisShowEmpty() {
        goodsActivity.disshowEmpty();
    }

    public void showSearchEmpty() {
        goodsSearchActivity.showEmpty();
    }

    public void DisSearchEmpty() {
        goodsSearchActivity.disshowEmpty();
    }

}
