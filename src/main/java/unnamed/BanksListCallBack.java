/*
 * Parses the server's card array with Gson and merges it into the bank list. An actionType of 1 or
 * 2 clears both lists and falls into 3, which appends the cards and at most one "bottom" row. A
 * page shorter than mPerpage, or a failed parse, turns off further paging. Success and failure
 * both finish the list and hide the loading layout, and failure also shows the message.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.BanksList;
import com.selmerix.chuanmei.type.Card;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

/**
 * 
 * @Title: BanksListCallBack.java 
 * @Package unnamed 
 * @Description: 银行卡管理-其手机绑定的银行卡
 */
public final class BanksListCallBack extends CallBack {
	
	final BanksList list;
	public BanksListCallBack(BanksList list) {
		super();
		this.list = list;		
	}
	
	@Override
	public final void onSuccess(String _result) {
		
		Gson gson = new Gson();
		ArrayList<Card> array = null;
		java.lang.reflect.Type type = new BanksListTypeToken(this).getType();
		try {
			array = gson.fromJson(_result, type);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		switch (list.actionType) {
		case 1:
		case 2:
			list.mLVIsList.clear();
			list.mDataList.clear();
		case 3:
			if (array != null) {
				list.mDataList.addAll(array);
				if (!list.mDataList.contains("bottom")) {
					list.mDataList.add("bottom");
				}
			}
			break;

		default:
			break;
		}
		// With mPerpage 10, 7 cards stop paging and 10 cards keep it on.
		if (array==null|| array.size()<list.mPerpage) {
			list.setMorePage(false);
		}else{
			list.setMorePage(true);
		}
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
	}
	
	@Override
	public final void onFailure(String msg_error) {
		list.showMessage(msg_error);
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
	}
}
