/*
 * Shows a page of GoodsListType items in a PakeageList. Items are parsed with PackageListTypeToken
 * and placed under one "title" row with a "bottom" marker after them, or the empty view is shown
 * when the first page is empty. Paging flags, setFinish and closing the loading layout follow as
 * in the other list callbacks.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.PakeageList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class PackageListCallBack extends CallBack
{
	final PakeageList list;
	
	public PackageListCallBack(PakeageList paramPakeageList)
	{
		this.list = paramPakeageList;
	}

	public final void onSuccess(String paramString)
	{
		Gson localGson = new Gson();

		Type localType = new PackageListTypeToken(this).getType();
		ArrayList localArrayList = null;
		try
		{
			localArrayList = (ArrayList) localGson.fromJson(paramString, localType);
		}
		catch (JsonSyntaxException localJsonSyntaxException)
		{
			localJsonSyntaxException.printStackTrace();
		}

		switch (this.list.actionType)
		{
		case 1:
		case 2:
			this.list.mLVIsList.clear();
			this.list.mDataList.clear();
		case 3:
			if (localArrayList != null)
			{
				if(localArrayList.size() == 0)
				{
					// An empty later page changes nothing, so earlier rows stay visible.
					if(this.list.page == 1)
					{
						this.list.showEmpty();
					}
				}
				else
				{
					// The empty view is hidden only when no filterKey is set.
					if(this.list.filterKey == null)
						this.list.DisShowEmpty();
					
					if (!this.list.mDataList.contains("title"))
						this.list.mDataList.add("title");

					this.list.mDataList.addAll(localArrayList);
					if (localArrayList.size() < 10 && localArrayList.size() > 0)
						this.list.reachedEnd = true;
					
					this.list.mDataList.add("bottom");
				}
				
			}
			break;
		}

		// With an mPerpage of 10, 10 items enable paging and clear reachedEnd, while 6 items leave
		// reachedEnd set and disable paging.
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
		((FLActivity) this.list.mActivity).dismissLoadingLayout();
	}

	public final void onFailure(String paramString)
	{
		this.list.showMessage(paramString);
		this.list.setFinish();
		((FLActivity) this.list.mActivity).dismissLoadingLayout();
	}
}
