/*
 * Shows a page of point records in a PointList, replacing or extending its rows with a trailing
 * "bottom" marker and updating the paging flags. On failure it shows a tips layout with a retry
 * button, handled by PointListRetryClickListener, that sends the request again.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.PointList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PointListCallBack extends CallBack
{
	final PointList list;

	public PointListCallBack(PointList paramPointList)
	{
		this.list = paramPointList;
	}

	public final void onSuccess(String paramString)
	{
		Gson localGson = new Gson();

		Type localType = new PointListTypeToken(this).getType();
		ArrayList localArrayList;
		try
		{
			localArrayList = (ArrayList) localGson.fromJson(paramString, localType);
		}
		catch (JsonSyntaxException localJsonSyntaxException)
		{
			localJsonSyntaxException.printStackTrace();
			// A parse error is treated like an empty reply: no rows are added and paging is turned
			// off.
			localArrayList = null;
		}
		switch (this.list.actionType)
		{
		// Cases 1 and 2 clear the lists, then fall into the appending case 3.
		case 1:
		case 2:
			this.list.mLVIsList.clear();
			this.list.mDataList.clear();
		case 3:
			if (localArrayList != null)
			{
				this.list.mDataList.addAll(localArrayList);
				if (localArrayList.size() < 10 && localArrayList.size() > 0)
					this.list.reachedEnd = true;
				this.list.mDataList.add("bottom");
			}

		}

		if ((localArrayList != null) && (localArrayList.size() >= this.list.mPerpage))
		{
			this.list.setMorePage(true);
			this.list.reachedEnd = false;
		}
		else
		{
			this.list.setMorePage(false);
		}
		
		this.list.setFinish();
		((FLActivity)this.list.mActivity).dismissLoadingLayout();

	}

	public final void onFailure(String paramString)
	{
		((FLActivity)this.list.mActivity).showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new PointListRetryClickListener(this));
	}
}
