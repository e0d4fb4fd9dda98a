/*
 * Click handler that finishes the goods search activity it was built with, so the user goes back
 * to the previous screen.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.goods.GoodsSearchActivity;

public final class CloseSearchClickListener implements View.OnClickListener
{
    public CloseSearchClickListener(GoodsSearchActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    public final void onClick(View view)
    {
        activity.finish();
    }
    
    final GoodsSearchActivity activity;
}
