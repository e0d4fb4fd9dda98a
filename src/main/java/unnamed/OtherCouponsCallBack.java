/*
 * Fills an OtherCouponsList with a page of coupons. The parsed array is stored in list.coupons and
 * shown as rows with a "bottom" marker, or replaced by an empty-state message on the first page.
 * In a non-zero selectMode, coupons already held by a suborder are flagged as selected before
 * display. Paging flags and the loading layout are handled as in the other list callbacks.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.OtherCouponsList;
import com.selmerix.chuanmei.type.Coupon;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class OtherCouponsCallBack extends CallBack
{
	final OtherCouponsList list;
	
	public OtherCouponsCallBack(OtherCouponsList list)
	{
		this.list = list;
	}

	public final void onSuccess(String paramString)
	{
		Gson localGson = new Gson();

		Type localType = new OtherCouponsTypeToken(this).getType();
		try
		{
			ArrayList<Coupon> tempCoupons = null;
			// The assignment comes after fromJson, so on malformed JSON list.coupons keeps its
			// previous contents, and the code below uses those.
			tempCoupons = (ArrayList)localGson.fromJson(paramString, localType);
			this.list.coupons = tempCoupons;
			int i = this.list.coupons.size();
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
			if(this.list.coupons != null)
			{
				if(this.list.coupons.size() == 0)
				{
					// An empty later page adds nothing and keeps the rows already shown.
					if(this.list.page == 1)
					{
						if(this.list.selectMode != 0)
						{
							this.list.showEmpty("没有可使用的代金券");
							
						}
						else
						{
							this.list.showEmpty("萌萌哒，快去领取代金券吧！");
						}
						
						this.list.disBtn();
					}
				}
				else
				{
					this.list.DisShowEmpty();
					if(this.list.selectMode != 0)
					{
						// Sets select to 1 on each coupon whose id equals any suborder's
						// cash_coupon_id, checking every pair.
						for(int i=0;i<this.list.coupons.size();i++)
						{
							for(int x=0;x<this.list.suborders.size();x++)
							{
								if(this.list.coupons.get(i).coupon_id == this.list.suborders.get(x).cash_coupon_id)
									this.list.coupons.get(i).select = 1;
							}
						}
					}
					
					this.list.mDataList.addAll(this.list.coupons);
					
					if (this.list.coupons.size() < 10 && this.list.coupons.size() > 0)
						this.list.noMore = true;
					this.list.mDataList.add("bottom");
				}
			}

			break;
		}

		if ((list.coupons != null) && (list.coupons.size() >= this.list.mPerpage))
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
