/*
 * Handles the answer to a collect request. It parses the body with Gson into a FavResponse, stores
 * it on the activity and shows its message. Success and failure both re-enable the next button, so
 * the toggle works again whatever the outcome.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.type.FavResponse;
import com.zalritor.api.CallBack;

public final class FavCallBack2 extends CallBack
{
	final GoodsViewActivity activity;
	public FavCallBack2(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	  public final void onSuccess(String t)
	  {
	    Gson gson = new Gson();
	    try
	    {
	      this.activity.favResponse = ((FavResponse)gson.fromJson(t, FavResponse.class));
	      this.activity.showMessage(this.activity.favResponse.message);
	    } catch (JsonSyntaxException e) {
	    	// On malformed JSON only the stack trace is printed and no message is shown, but the
	    	// button is still re-enabled below.
	    	e.printStackTrace();
	    };
	   GoodsViewActivity.getNextButton(activity).setEnabled(true);
	  }
	  
	  public final void onFailure(String strMsg)
	  {
	    super.onFailure(strMsg);
	    this.activity.showMessage(strMsg);
	    GoodsViewActivity.getNextButton(activity).setEnabled(true);
	  }
}
