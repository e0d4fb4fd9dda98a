/*
 * Exercises the goods and shop screens with Robolectric, each opened the way the program opens it:
 * from the home strip, home rows, a goods detail or a shop. Before each test the city is set to
 * 201, 广州, which decides the home content and the share platforms. Tests find views by their shown
 * text with find and clickRow, follow each click's started intent with next or buildNext, and wait
 * on the asynchronous loads. The cart is read back from DBCart and viewing history from
 * DBHistory2, while favourites are checked by opening a fresh screen that reloads from the server.
 * Where a click's effect is posted to the main looper, the test idles it before checking.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.db.DBHistory2;
import com.selmerix.chuanmei.goods.GoodsDetailsActivity;
import com.selmerix.chuanmei.goods.GoodsPhotoActivity;
import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.shop.CategoryActivity;
import com.selmerix.chuanmei.shop.CountryListActivity;
import com.selmerix.chuanmei.shop.GoodsListActivity;
import com.selmerix.chuanmei.shop.KillListActivity;
import com.selmerix.chuanmei.shop.PakeageListActivity;
import com.selmerix.chuanmei.shop.SearchActivity;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.shop.WineListActivity;
import com.selmerix.chuanmei.tab.TabCartActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;
import com.selmerix.chuanmei.type.CartType;
import com.selmerix.chuanmei.user.ReplyListAcivity;

/** The goods and shop jobs (J18-J28), each from the screen that the program opens it from. */
public class GoodsJobsTest extends AppTestCase {

	/**
	 * Runs before each test, so every screen loads the same city's content.
	 */
	@Before
	public void inGuangzhou() {
		app.setPreference("city_id", "201");
		app.setPreference("city_name", "广州");
	}

	@Test
	public void j18ThemedListsFromTheHomeStrip() {
		TabHomeActivity2 home = Robolectric.buildActivity(TabHomeActivity2.class).setup().get();
		// homeData is set once the home request has been answered, after which the strip and rows
		// are usable.
		waitUntil(() -> home.tabhomeList.homeData != null);
		View strip = home.findViewById(R.id.headerContainer);

		strip.findViewById(R.id.home_banner_btn_bluewine).performClick();
		WineListActivity wine = next(home, WineListActivity.class);
		waitUntil(() -> wine.wineList != null && wine.wineList.mDataList.size() > 0);
		// The static accessor returns the pull-to-refresh wrapper; getRefreshableView gives the
		// ListView whose rows find searches.
		ListView list = WineListActivity.getListView(wine).getRefreshableView();
		assertNotNull(find(list, "茅台镇酱香型白酒"));
		// Tapping the kind label filters the list, so the first goods disappears and the Bordeaux
		// goods appears.
		find(wine.findViewById(R.id.kind), "红酒").performClick();
		waitUntil(() -> find(list, "法国波尔多干红葡萄酒") != null);
		assertNull(find(list, "茅台镇酱香型白酒"));
		clickRow(list, "法国波尔多干红葡萄酒", R.id.click_item);
		Intent detail = shadowOf(wine).getNextStartedActivity();
		assertEquals(GoodsViewActivity.class.getName(), detail.getComponent().getClassName());
		// The tapped row opens goods 2.
		assertEquals(2, detail.getIntExtra("goods_id", 0));

		strip.findViewById(R.id.home_banner_btn_fruitwine).performClick();
		PakeageListActivity gift = next(home, PakeageListActivity.class);
		ListView giftList = PakeageListActivity.getListView(gift).getRefreshableView();
		waitUntil(() -> find(giftList, "中秋团圆礼盒") != null);

		strip.findViewById(R.id.home_banner_btn_try).performClick();
		CountryListActivity weekend = next(home, CountryListActivity.class);
		ListView weekendList = CountryListActivity.getListView(weekend).getRefreshableView();
		waitUntil(() -> find(weekendList, "增城迟菜心") != null);
	}

	@Test
	public void j18LoginBeforeTheCategoriesArrive() {
		// The activities are only created, not started or resumed, so the login broadcast alone
		// must lead each to build its list.
		WineListActivity wine = Robolectric.buildActivity(WineListActivity.class).create().get();
		PakeageListActivity gift = Robolectric.buildActivity(PakeageListActivity.class).create().get();
		app.sendBroadcast(new Intent("com.selmerix.user.login"));
		waitUntil(() -> wine.wineList != null && gift.packageList != null);
	}

	@Test
	public void j19FlashSaleFromHome() {
		TabHomeActivity2 home = Robolectric.buildActivity(TabHomeActivity2.class).setup().get();
		ListView homeList = home.listView.getRefreshableView();
		waitUntil(() -> home.tabhomeList.homeData != null);
		// Row 0 of the home list holds the flash-sale entry.
		rows(homeList).get(0).findViewById(R.id.jiulan).performClick();
		KillListActivity kill = next(home, KillListActivity.class);
		ListView list = ((PullToRefreshListView) kill.findViewById(R.id.listview)).getRefreshableView();
		waitUntil(() -> find(list, "秒杀·阳澄湖大闸蟹") != null);
		assertNotNull(find(list, "限时秒杀·浓香型白酒"));
		// the time bar counts down the round that ends first (goods 3, two hours)
		View bar = rows(list).get(0);
		// Idling runs the posted countdown tick. Two hours less a moment reads 01:59:59, so the
		// hour field shows "01".
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("01", ((TextView) bar.findViewById(R.id.fl_activity_kill_time_text1)).getText().toString());
		// Tapping the liquor's block opens goods 3.
		clickRow(list, "限时秒杀·浓香型白酒", R.id.fl_list_view_param_block);
		assertEquals(3, shadowOf(kill).getNextStartedActivity().getIntExtra("goods_id", 0));
	}

	@Test
	public void j20GoodsDetailFromHome() {
		GoodsViewActivity view = goodsFromHome("茅台镇酱香型白酒");
		assertEquals("茅台镇酱香型白酒", text(view, R.id.titleText));
		assertEquals("168.00", text(view, R.id.salesText));
		// The discount shown beside the 168.00 sale price.
		assertEquals("5.6折", text(view, R.id.originText));
		assertEquals("120", text(view, R.id.weightText));
		assertEquals("星河酒业旗舰店", text(view, R.id.unitText));
		assertEquals("规格：", text(view, R.id.styleLabelText));
		View sizes = view.findViewById(R.id.sortContainer);
		// The first size starts chosen, and the gift-box size cannot be picked.
		assertTrue(find(sizes, "500ml").isSelected());
		assertFalse(find(sizes, "500ml×2 礼盒").isEnabled());
		assertNotNull(find(view.findViewById(R.id.stockContainer), "贵州仁怀"));
		assertTrue(view.findViewById(R.id.addToCartButton).isEnabled());
		assertEquals(View.VISIBLE, view.findViewById(R.id.descriptionText).getVisibility());
		// Opening the detail wrote one viewing-history row.
		assertEquals(1, new DBHistory2(app).getCount());
		Gallery gallery = (Gallery) view.findViewById(R.id.gallery);
		// Tapping picture 1 opens the photo screen with the goods' two image URLs.
		gallery.performItemClick(gallery.getAdapter().getView(1, null, gallery), 1, 1);
		Intent photos = shadowOf(view).getNextStartedActivity();
		assertEquals(GoodsPhotoActivity.class.getName(), photos.getComponent().getClassName());
		assertEquals(2, photos.getStringArrayListExtra("images").size());
		// couponContainer opens the goods' details screen.
		view.findViewById(R.id.couponContainer).performClick();
		assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
		// goods 10 is not on sale yet: no adding, the start countdown instead
		GoodsViewActivity soon = goods(10);
		assertFalse(soon.findViewById(R.id.addToCartButton).isEnabled());
		assertEquals(View.VISIBLE, soon.subtitleText.getVisibility());
	}

	@Test
	public void j21AddToCartFromDetail() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Builds the cart tab from the intent that MainActivity's tab spec holds, so the cart list
		// can be checked alongside the badge.
		Intent cartTab = shadowOf(shadowOf(main.getTabHost()).getSpecByTag("cart")).getContentAsIntent();
		TabCartActivity cart = Robolectric.buildActivity(TabCartActivity.class, cartTab).setup().get();
		GoodsViewActivity view = goods(1);
		add(view);
		assertEquals(1, new DBCart(app).getItems().size());
		// number(1, 101) counts goods 1 in standard 101, its preselected size.
		assertEquals(1, number(1, 101));
		// After an add, the detail shows the cart choice panel.
		assertEquals(View.VISIBLE, view.cartContainer.getVisibility());
		TextView badge = (TextView) main.findViewById(R.id.cartBadge);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());
		ListView cartList = ((PullToRefreshListView) cart.findViewById(R.id.cart_list)).getRefreshableView();
		waitUntil(() -> find(cartList, "茅台镇酱香型白酒") != null);

		// 继续购物, another goods, then this one again: its number goes up, the other's stays
		view.findViewById(R.id.shareButton).performClick();
		// The continue button only hides the panel.
		assertEquals(View.GONE, view.cartContainer.getVisibility());
		add(goods(4));
		// The badge counts cart rows, not units: after goods 1 is added again it holds two rows,
		// and with goods 6 it holds three rows for four units, so it shows "3".
		assertEquals("2", badge.getText().toString());
		add(view);
		assertEquals(2, number(1, 101));
		assertEquals(1, number(4, 401));
		// a flash-sale goods has its own detail screen (GoodsView2Activity)
		GoodsView2Activity kill = Robolectric.buildActivity(GoodsView2Activity.class,
				new Intent(app, GoodsView2Activity.class).putExtra("goods_id", 6)).setup().get();
		waitUntil(() -> GoodsView2Activity.getGoodsInfo(kill) != null);
		kill.findViewById(R.id.buy_button).performClick();
		// The flash-sale add is posted, so the looper is idled before reading the cart.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, number(6, 601));
		assertEquals("3", badge.getText().toString());
		assertEquals(View.VISIBLE, kill.quantityLayout.getVisibility());

		// opening the cart tab from the tab bar hides its badge
		main.getTabHost().setCurrentTabByTag("cart");
		// Switching to the cart tab hides the badge.
		assertEquals(View.GONE, badge.getVisibility());
		main.getTabHost().setCurrentTabByTag("home");

		// 去购物车
		view.findViewById(R.id.servicesButton).performClick();
		// The go-to-cart button's tab switch is posted, so the looper is idled first.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("cart", main.getTabHost().getCurrentTabTag());
		assertEquals(MainActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
		// The detail finishes after switching to the cart tab and restarting MainActivity.
		assertTrue(view.isFinishing());
	}

	@Test
	public void cartAddChecksTheStyleTheStockAndTheLimit() {
		// two styles, 颜色 and 杯数; the first option of each starts chosen
		GoodsViewActivity styled = goods(11);
		View styles = styled.findViewById(R.id.styleContainer);
		// Each style row starts with its first option chosen.
		assertTrue(find(styles, "天青").isSelected());
		find(styles, "六杯").performClick();
		styled.findViewById(R.id.addToCartButton).performClick();
		// The refusal toast names the chosen options, and nothing is added.
		assertEquals("天青 六杯 该规格商品已售完！请重新选择", ShadowToast.getTextOfLatestToast());
		assertEquals(0, new DBCart(app).getItems().size());
		find(styles, "月白").performClick();
		styled.findViewById(R.id.addToCartButton).performClick();
		// 月白 with 六杯 is standard 1104, which is in stock.
		assertEquals(1, number(11, 1104));

		// a goods whose styles are not set up: no style can be chosen
		goods(12).findViewById(R.id.addToCartButton).performClick();
		assertEquals("请先选择规格！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new DBCart(app).getItems().size());

		// goods 1 is limited to 5 a customer
		GoodsViewActivity limited = goods(1);
		for (int i = 0; i < 5; i++) {
			// Each click adds one unit, giving five; the sixth click is refused with the limit
			// toast and the count stays at 5.
			limited.findViewById(R.id.addToCartButton).performClick();
		}
		assertEquals(5, number(1, 101));
		limited.findViewById(R.id.addToCartButton).performClick();
		assertEquals("超出该商品的限购数量！", ShadowToast.getTextOfLatestToast());
		assertEquals(5, number(1, 101));
	}

	@Test
	public void j22FavouriteAGoodsAndTakeItBack() {
		// Favouriting needs a logged-in user.
		signUp();
		GoodsViewActivity view = goods(2);
		// The heart here is the view with id nextButton.
		View heart = view.findViewById(R.id.nextButton);
		assertFalse(heart.isSelected());
		heart.performClick();
		// The wait uses the button being enabled again as the sign that the reply was handled.
		waitUntil(() -> heart.isEnabled());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// A freshly loaded screen shows the server's state, not the state of the clicked view.
		assertTrue(goods(2).findViewById(R.id.nextButton).isSelected());
		heart.performClick();
		waitUntil(() -> heart.isEnabled());
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertFalse(goods(2).findViewById(R.id.nextButton).isSelected());
	}


	@Test
	public void j23ShareAGoodsAndAShop() {
		GoodsViewActivity view = goods(1);
		// prevButton opens the share dialog.
		view.findViewById(R.id.prevButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// in 广州 the platforms start with the WeChat moments, and QQ is hidden
		assertEquals("WechatMoments", dialog.getListView().getAdapter().getItem(0).toString());
		// Six platforms are listed in 广州.
		assertEquals(6, dialog.getListView().getAdapter().getCount());
		shadowOf(dialog).clickOnItem(1);
		// Picking a platform closes the dialog.
		assertFalse(dialog.isShowing());

		ViewActivity shop = shop(view);
		shop.findViewById(R.id.ibtn_share).performClick();
		AlertDialog shopDialog = ShadowAlertDialog.getLatestAlertDialog();
		// The shop opens its own share dialog, not the goods' one.
		assertTrue(shopDialog != dialog && shopDialog.isShowing());
		assertEquals(6, shopDialog.getListView().getAdapter().getCount());
	}

	@Test
	public void j24ReviewsFromDetail() {
		GoodsViewActivity view = goods(1);
		// buyContainer opens the goods' reviews.
		view.findViewById(R.id.buyContainer).performClick();
		ReplyListAcivity replies = next(view, ReplyListAcivity.class);
		ListView list = ((PullToRefreshListView) replies.findViewById(R.id.reply_list_view)).getRefreshableView();
		waitUntil(() -> find(list, "口感醇厚，回味悠长。") != null);
		assertNotNull(find(list, "包装不错，物流很快。"));
		assertNotNull(find(list, "酒友老王"));
	}

	@Test
	public void j25PromotionPageFromHome() {
		signUp();
		TabHomeActivity2 home = Robolectric.buildActivity(TabHomeActivity2.class).setup().get();
		ListView homeList = home.listView.getRefreshableView();
		waitUntil(() -> find(homeList, "品牌周·礼品专场") != null);
		clickRow(homeList, "品牌周·礼品专场", R.id.click_item);
		GoodsPromotionActivity promo = next(home, GoodsPromotionActivity.class);
		waitUntil(() -> promo.goodsType != null);
		assertEquals("品牌周·礼品专场", text(promo, R.id.title_text_view));
		WebView web = (WebView) promo.findViewById(R.id.webview);
		// The page address is the server base without its "/api/" part, followed by /promo/9.html.
		assertEquals(server.baseUrl().replace("/api/", "") + "/promo/9.html", shadowOf(web).getLastLoadedUrl());
		// the heart (title_cart_button) favourites, title_collect_button shares
		View heart = promo.findViewById(R.id.title_cart_button);
		heart.performClick();
		waitUntil(() -> heart.isEnabled());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(heart.isSelected());
		promo.findViewById(R.id.title_collect_button).performClick();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void j26SupplierShopFromDetail() {
		ViewActivity shop = shop(goods(1));
		// The shop is the goods' supplier shown on the detail.
		assertEquals("星河酒业旗舰店", text(shop, R.id.tv_title));
		ListView list = shop.listView.getRefreshableView();
		// the four newest goods of the shop fill the four slots
		View slots = rows(list).get(2);
		assertNotNull(find(slots, "新年酒礼·即将开售"));
		// The third slot opens goods 2.
		slots.findViewById(R.id.rl_product_3).performClick();
		assertEquals(2, shadowOf(shop).getNextStartedActivity().getIntExtra("goods_id", 0));
		View header = rows(list).get(1);
		// This header tab lists all of the shop's goods.
		header.findViewById(R.id.tv_shop_type_2).performClick();
		GoodsListActivity all = next(shop, GoodsListActivity.class);
		ListView allList = ((PullToRefreshListView) all.findViewById(R.id.listview)).getRefreshableView();
		waitUntil(() -> find(allList, "茅台镇酱香型白酒") != null);
		header.findViewById(R.id.tv_category).performClick();
		CategoryActivity categories = next(shop, CategoryActivity.class);
		View container = categories.findViewById(R.id.category_container);
		waitUntil(() -> find(container, "红酒") != null);
		assertNotNull(find(container, "全部商品"));
		((View) find(container, "红酒").getParent()).performClick();
		GoodsListActivity red = next(categories, GoodsListActivity.class);
		ListView redList = ((PullToRefreshListView) red.findViewById(R.id.listview)).getRefreshableView();
		waitUntil(() -> find(redList, "法国波尔多干红葡萄酒") != null);
		assertNull(find(redList, "茅台镇酱香型白酒"));
		// The list is filtered to the category and titled with its name.
		assertEquals("红酒", text(red, R.id.title));
	}

	@Test
	public void j27SearchWithinAShop() {
		ViewActivity shop = shop(goods(1));
		// The search button sits in the shop list's row 1.
		rows(shop.listView.getRefreshableView()).get(1).findViewById(R.id.tv_shop_search).performClick();
		SearchActivity search = next(shop, SearchActivity.class);
		// no goods of this shop matches: the search's empty view, and the screen stays usable
		((EditText) search.findViewById(R.id.input_search)).setText("没有这种商品");
		search.findViewById(R.id.btn_search).performClick();
		View empty = search.findViewById(R.id.empty_layout);
		waitUntil(() -> empty.getVisibility() == View.VISIBLE);
		// A search with no match shows the empty layout and hides the content layout.
		assertEquals(View.GONE, search.findViewById(R.id.content_layout).getVisibility());

		((EditText) search.findViewById(R.id.input_search)).setText("波尔多");
		search.findViewById(R.id.btn_search).performClick();
		ListView list = ((PullToRefreshListView) search.findViewById(R.id.packagelist)).getRefreshableView();
		waitUntil(() -> find(list, "法国波尔多干红葡萄酒") != null);
		// A search that matches hides the empty layout again.
		assertEquals(View.GONE, empty.getVisibility());
		assertNull(find(list, "茅台镇酱香型白酒"));
	}

	@Test
	public void j28FavouriteAShopAndTakeItBack() {
		signUp();
		ViewActivity shop = shop(goods(1));
		View heart = shop.findViewById(R.id.ibtn_collect);
		assertFalse(heart.isSelected());
		heart.performClick();
		waitUntil(() -> heart.isEnabled());
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// Reopening the shop shows the favourite stored on the server.
		assertTrue(shop(goods(1)).findViewById(R.id.ibtn_collect).isSelected());
		heart.performClick();
		waitUntil(() -> heart.isEnabled());
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		assertFalse(shop(goods(1)).findViewById(R.id.ibtn_collect).isSelected());
	}


	@Test
	public void shopSearchNeedsAKeyword() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
				new Intent(app, SearchActivity.class).putExtra("id", 1)).setup().get();
		((EditText) search.findViewById(R.id.input_search)).setText("   ");
		search.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入要搜索的商品！", ShadowToast.getTextOfLatestToast());
		assertNull(search.goodsList);
	}

	@Test
	public void favouritingLoggedOutAsksToLogIn() {
		GoodsViewActivity view = goods(1);
		view.findViewById(R.id.nextButton).performClick();
		// Logged out, the heart starts the login dialog screen and stays unselected.
		assertEquals(DialogActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
		assertFalse(view.findViewById(R.id.nextButton).isSelected());

		ViewActivity shop = shop(view);
		shop.findViewById(R.id.ibtn_collect).performClick();
		assertEquals(DialogActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

		GoodsPromotionActivity promo = Robolectric.buildActivity(GoodsPromotionActivity.class,
				new Intent(app, GoodsPromotionActivity.class).putExtra("goods_id", 9)).setup().get();
		waitUntil(() -> promo.goodsType != null);
		promo.findViewById(R.id.title_cart_button).performClick();
		assertEquals(DialogActivity.class.getName(), shadowOf(promo).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aShopTheServerDoesNotKnowShowsItsWord() {
		// Shop 99 is unknown to the server, whose refusal text is shown as a toast.
		Robolectric.buildActivity(ViewActivity.class, new Intent(app, ViewActivity.class).putExtra("id", 99)).setup();
		waitUntil(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	// ---- helpers ----

	/** The supplier's shop, entered from a goods detail. */
	private ViewActivity shop(GoodsViewActivity view) {
		// contactContainer opens the supplier's shop.
		view.findViewById(R.id.contactContainer).performClick();
		ActivityController<ViewActivity> screen = buildNext(view, ViewActivity.class);
		ViewActivity shop = screen.get();
		waitUntil(() -> shop.shopInfo != null);
		// back from another screen: the shop reloads and the list lays its rows out again
		shop.shopInfo = null;
		screen.pause().resume();
		waitUntil(() -> shop.shopInfo != null);
		// Gives the list 100 ms of looper time to lay out its rows, so goodsContainer sits inside
		// the list view.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(shop.listView.getRefreshableView(), shop.goodsContainer.getParent());
		return shop;
	}

	private GoodsViewActivity goodsFromHome(String title) {
		TabHomeActivity2 home = Robolectric.buildActivity(TabHomeActivity2.class).setup().get();
		ListView homeList = home.listView.getRefreshableView();
		// Waits for the home row showing title, then taps its click_item.
		waitUntil(() -> find(homeList, title) != null);
		clickRow(homeList, title, R.id.click_item);
		GoodsViewActivity view = next(home, GoodsViewActivity.class);
		// getGoods stays null until the goods request has been answered.
		waitUntil(() -> GoodsViewActivity.getGoods(view) != null);
		return view;
	}

	private GoodsViewActivity goods(int id) {
		// Opens the detail directly from a "goods_id" extra, as other screens do.
		GoodsViewActivity view = Robolectric.buildActivity(GoodsViewActivity.class,
				new Intent(app, GoodsViewActivity.class).putExtra("goods_id", id)).setup().get();
		waitUntil(() -> GoodsViewActivity.getGoods(view) != null);
		return view;
	}

	private static void add(GoodsViewActivity view) {
		view.findViewById(R.id.addToCartButton).performClick();
		// Idles the main looper so the posted parts of the add, such as the badge update, have run
		// before checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How many of the goods' standard the cart holds (0: no such row). */
	private int number(int goodsId, int standardId) {
		// Matches a row's shop_id against goodsId together with its standard_id; a goods absent
		// from the cart gives 0.
		for (CartType row : new DBCart(app).getItems()) {
			if (row.shop_id == goodsId && row.standard_id == standardId) {
				return row.number;
			}
		}
		return 0;
	}

	/** The text view showing text within root (or within the rows when root is a list), else null. */
	private static TextView find(View root, String text) {
		// A list is searched row by row, because its rows come from its adapter and may not be
		// child views.
		if (root instanceof ListView) {
			for (View row : rows((ListView) root)) {
				TextView found = find(row, text);
				if (found != null) {
					return found;
				}
			}
			return null;
		}
		// Only a text view whose whole text equals text matches; a longer text containing it does
		// not.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			// Searches the children in order, depth first, and returns the first match.
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void clickRow(ListView list, String text, int clickId) {
		// Clicks clickId in the first row that shows text, and throws AssertionError if no row
		// shows it.
		for (View row : rows(list)) {
			if (find(row, text) != null) {
				row.findViewById(clickId).performClick();
				return;
			}
		}
		throw new AssertionError("no row shows " + text);
	}
}
