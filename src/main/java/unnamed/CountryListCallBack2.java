package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.CountryList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

/**
 * 接口回调 
 * 
 * @Description: CountryList类的CallBack
 * @File: CountryListCallBack2.java
 * @Package unnamed
 */
public final class CountryListCallBack2 extends CallBack {

	final CountryList list;

	public CountryListCallBack2(CountryList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onSuccess(String _result) {
		Gson gson = new Gson();
		ArrayList _data = null;
		// The raw ArrayList takes whatever element type this token gives.
		java.lang.reflect.Type type = new GoodsListTypeToken(this).getType();
		try {
			_data = gson.fromJson(_result, type);
			// A null parse is left as null and handled below.
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		switch (list.actionType) {
		case 1:
		case 2:
			list.mLVIsList.clear();
			list.mDataList.clear();
		case 3:
			if (_data != null) {
				////// 判断是否显示空数据提示
				if (_data.size()==0) {
					// The empty hint shows only when page 1 is empty; an empty later page just
					// stops paging.
					if (list.page==1) {						
						list.showEmpty();
					}
				}else {
					// The hint is hidden only when category is null.
					if (list.category==null) {
						list.DisShowEmpty();
					}				
					// "title" is added once, ahead of the first items.
					if (!list.mDataList.contains("title")) {
						list.mDataList.add("title");
					}					
					list.mDataList.addAll(_data);
					// noMoreData marks a partial page of 1 to 9 items and is cleared below on a full page.
					if (_data.size() < 10 && _data.size() > 0) {
						list.noMoreData = true;
					}
					list.mDataList.add("bottom");
				}
			}
			break;

		default:
			break;
		}

		////// 判断是否有更多页面可供加载
		if (_data != null && _data.size() >= list.mPerpage) {
			list.setMorePage(true);
			list.noMoreData = false;
		} else {
			list.setMorePage(false);
		}

		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
	}

	@Override
	public final void onFailure(String msg_error) {
		// Failure only hides loading; no retry prompt is shown.
		list.showMessage(msg_error);
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();		
	}

}
