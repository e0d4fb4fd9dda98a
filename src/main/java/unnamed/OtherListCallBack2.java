/*
 * Parses a recommendation array into list.recommendList and shows it in the OtherList under one
 * "title" header row, followed by a "bottom" marker. A batch of 1 to 9 items sets reachedEnd.
 * Unlike the other list callbacks here, it does not call setMorePage.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.OtherList;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class OtherListCallBack2 extends CallBack
{
	final OtherList list;
	
	public OtherListCallBack2(OtherList list)
	{
		this.list = list;
	}

	public final void onSuccess(String paramString)
	{
		Gson localGson = new Gson();

		Type localType = new OtherListTypeToken2(this).getType();

		try
		{
			ArrayList<HotRecommendType> tempArrayList = null;
			tempArrayList = (ArrayList<HotRecommendType>)localGson.fromJson(paramString,localType);
			// The assignment follows parsing, so malformed JSON leaves the previous recommendList
			// in place.
			this.list.recommendList = tempArrayList;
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
			// The contains check keeps an appended page from adding a second header.
			if (!this.list.mDataList.contains("title"))
				this.list.mDataList.add("title");

			if (this.list.recommendList != null)
			{
				this.list.mDataList.addAll(this.list.recommendList);
				if (this.list.recommendList.size() < 10 && this.list.recommendList.size() > 0)
				{
					this.list.reachedEnd = true;
				}
				this.list.mDataList.add("bottom");
			}
		}

		this.list.setFinish();
		((FLActivity) this.list.mActivity).dismissLoadingLayout();
	}

	public final void onFailure(String paramString)
	{
		this.list.showMessage(paramString);
		this.list.setFinish();
	}
}
