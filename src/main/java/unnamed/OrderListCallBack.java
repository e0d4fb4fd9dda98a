/*
 * Parses an order-list JSON array through OrderListTypeToken and either replaces or extends the
 * OrderList rows, ending each batch with a "bottom" marker row. It then updates the paging flags.
 * Success and failure both finish with setFinish and by closing the FLActivity loading layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.OrderList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class OrderListCallBack extends CallBack
{
	final OrderList list;
	
	public OrderListCallBack(OrderList list)
	{
		this.list = list;
	}

	public final void onSuccess(String paramString)
	{
		Gson localGson = new Gson();

		Type localType = new OrderListTypeToken(this).getType();
		// This stays null on malformed JSON, so the switch adds nothing and paging is turned off.
		ArrayList localArrayList = null;
		try
		{
			localArrayList = (ArrayList) localGson.fromJson(paramString, localType);
		}
		catch (JsonSyntaxException localJsonSyntaxException)
		{
			localJsonSyntaxException.printStackTrace();
		}

		// An actionType of 1 or 2 clears both lists first, 3 appends, and any other value leaves
		// the data alone.
		switch (this.list.actionType)
		{
		case 1:
		case 2:
			this.list.mLVIsList.clear();
			this.list.mDataList.clear();
			if (localArrayList != null)
			{
				this.list.mDataList.addAll(localArrayList);
				if (localArrayList.size() < 10 && localArrayList.size() > 0)
					this.list.noMore = true;
				this.list.mDataList.add("bottom");
			}

			break;
		case 3:
			if (localArrayList != null)
			{
				this.list.mDataList.addAll(localArrayList);
				if (localArrayList.size() < 10 && localArrayList.size() > 0)
					this.list.noMore = true;
				this.list.mDataList.add("bottom");
			}
		}

		// With an mPerpage of 10, a batch of 10 enables the next page and resets noMore, while a
		// batch of 4 sets noMore and disables paging.
		if ((localArrayList != null) && (localArrayList.size() >= this.list.mPerpage))
		{
			this.list.setMorePage(true);
			this.list.noMore = false;
		}
		else
		{
			this.list.setMorePage(false);
		}

		this.list.setFinish();
		((FLActivity) this.list.mActivity).dismissLoadingLayout();
	}

	public final void onFailure(String paramString)
	{
		this.list.showMessage(paramString);
		this.list.setFinish();
		((FLActivity) this.list.mActivity).dismissLoadingLayout();
	}
}
