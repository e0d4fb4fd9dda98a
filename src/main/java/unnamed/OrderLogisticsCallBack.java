/*
 * Loads logistics entries into an OrderLogisticsList. The JSON array is parsed with
 * OrderLogisticsTypeToken and replaces or extends the rows, followed by a "bottom" marker, and the
 * paging flags are set. A failure with a code above 400 calls the LogisticsActivity's loadWap
 * instead of showing a message.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.OrderLogisticsList;
import com.selmerix.chuanmei.order.LogisticsActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class OrderLogisticsCallBack extends CallBack
{
	final OrderLogisticsList list;
	
	public OrderLogisticsCallBack(OrderLogisticsList list)
	{
		this.list = list;
	}

	public final void onSuccess(String paramString)
	{
		Gson localGson = new Gson();

		Type localType = new OrderLogisticsTypeToken(this).getType();
		ArrayList localArrayList = null;

		try
		{
			localArrayList = (ArrayList) localGson.fromJson(paramString,localType);
		}
		catch (JsonSyntaxException localJsonSyntaxException)
		{
			localJsonSyntaxException.printStackTrace();
		}

		switch (this.list.actionType)
		{
		// Cases 1 and 2 clear the lists and fall through into 3, so a refresh and an append share
		// the same adding code.
		case 1:
		case 2:
			this.list.mLVIsList.clear();
			this.list.mDataList.clear();
		case 3:
			if (localArrayList != null)
			{
				this.list.mDataList.addAll(localArrayList);
				if (localArrayList.size() < 10 && localArrayList.size() > 0)
					this.list.noMore = true;
				this.list.mDataList.add("bottom");
			}

			break;
		}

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
		this.list.setFinish();
		((FLActivity) this.list.mActivity).dismissLoadingLayout();

		// For example, a code of 404 calls loadWap, while 400 or below shows the message;
		// mActivity must be a LogisticsActivity here.
		if (getCode() > 400)
			((LogisticsActivity) this.list.mActivity).loadWap();
		else
			this.list.showMessage(paramString);
	}
}
