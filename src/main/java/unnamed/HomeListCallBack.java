package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.TabhomeList;
import com.selmerix.chuanmei.type.HomeType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

/**
 * Builds the home feed from one HomeType object. Order: "title" header, on page 1 coupons then hot
 * entries, then recommend entries, then "bottom".
 */
public final class HomeListCallBack extends CallBack {
    final TabhomeList homeList;

    public HomeListCallBack(TabhomeList tabhomeList) {
        this.homeList = tabhomeList;
    }

    @Override
    public final void onSuccess(String t) {
        Gson gson = new Gson();
        try {
            this.homeList.homeData = gson.fromJson(t, HomeType.class);
            // If the reply parses to null, items keeps its earlier value.
            if (this.homeList.homeData != null) {
                this.homeList.items = this.homeList.homeData.recommend;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Types 1 and 2 clear the existing rows and fall through into 3. Type 3 alone appends.
        switch (this.homeList.actionType) {
            case 1:
            case 2:
                this.homeList.mLVIsList.clear();
                this.homeList.mDataList.clear();
            case 3:
                if (!this.homeList.mDataList.contains("title")) {
                    this.homeList.mDataList.add("title");
                }
                // Coupons and hot entries go in on page 1 only. Later pages add recommend entries
                // alone.
                if (this.homeList.page == 1) {
                    if (!(this.homeList.homeData == null || this.homeList.homeData.coupon_list == null)) {
                        this.homeList.mDataList.addAll(this.homeList.homeData.coupon_list);
                    }
                    if (!(this.homeList.homeData == null || this.homeList.homeData.hot == null)) {
                        this.homeList.mDataList.addAll(this.homeList.homeData.hot);
                    }
                }
                if (this.homeList.items != null) {
                    this.homeList.mDataList.addAll(this.homeList.items);
                    // Fewer than 10 recommend entries sets noMoreData. The paging check below
                    // clears it on a full page.
                    if (this.homeList.items.size() < 10 && this.homeList.items.size() > 0) {
                        this.homeList.noMoreData = true;
                    }
                }
                this.homeList.mDataList.add("bottom");
                break;
        }
        // Paging stays on only when items holds at least mPerpage entries.
        if (this.homeList.items == null || this.homeList.items.size() < this.homeList.mPerpage) {
            this.homeList.setMorePage(false);
        } else {
            this.homeList.setMorePage(true);
            this.homeList.noMoreData = false;
        }
        this.homeList.setFinish();
        ((FLActivity) this.homeList.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String t) {
        this.homeList.showMessage(t);
        this.homeList.setFinish();
        ((FLActivity) this.homeList.mActivity).dismissLoadingLayout();
    }
}
