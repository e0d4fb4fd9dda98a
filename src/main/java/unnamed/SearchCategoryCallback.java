/*
 * Builds the category tag cloud on the goods search screen from a JSON array of categories. Each
 * category becomes a TextView tag, which is measured and added to horizontal row layouts inside
 * the search loading layout. The rows wrap to a new row when the next tag would go past the screen
 * width less a side margin. Clicking a tag goes to CategoryTagClickListener, which shows the
 * results area. After parsing, or after a syntax error, the tag area is shown and the content area
 * is hidden.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.goods.GoodsSearchActivity;
import com.selmerix.chuanmei.type.CategoryType;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class SearchCategoryCallback extends CallBack
{
    public SearchCategoryCallback(GoodsSearchActivity activity)
    {  this.activity = activity;
    }
    
    public final void onSuccess(String t)
    {
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic element type, so Gson builds CategoryType
        // objects rather than generic maps.
        Type type = new CategoryListTypeToken(this).getType();
        try
        {
            ArrayList categoryList = (ArrayList)gson.fromJson(t, type);
            // All sizes are dp values scaled by density. At density 2 the margin is 28 px, so a
            // 1080 px screen leaves 1052 px per row.
            int sideMargin = (int)(14.0f * activity.metrics.density);
            int displayWidth = activity.metrics.widthPixels - sideMargin;
            LinearLayout tempLayout = new LinearLayout(activity.mContext);
            tempLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tempLayout.setOrientation(0);
            // The first row is added before the loop, so an empty list still leaves one empty row.
            GoodsSearchActivity.getLoadingLayout(activity).addView(tempLayout);
            int lineWidth = 0;
    
            for (int index = 0; index < categoryList.size(); index++)
            {
                TextView textview = new TextView(activity.mContext);
                LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(-2, (int)(38.0f * activity.metrics.density));
                llparams.leftMargin = (int)(6.0f * activity.metrics.density);
                textview.setLayoutParams(llparams);
                textview.setBackgroundResource(2130837569);
                textview.setPadding((int)(12.0f * activity.metrics.density), 1, (int)(12.0f * activity.metrics.density), 1);
                textview.setTextColor(activity.mContext.getResources().getColorStateList(2131034158));
                textview.setGravity(17);
                // The tag text comes from CategoryType.toString, which is also what the click
                // listener reads back as the search term.
                textview.setText(((CategoryType)categoryList.get(index)).toString());
                textview.setOnClickListener(new CategoryTagClickListener(this, textview));
                // The tag is measured before it is attached, so its width is known for the wrap
                // test. itemWidth adds the 6 dp left margin.
                textview.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                int itemWidth = textview.getMeasuredWidth() + (int)(6.0f * activity.metrics.density);
                // start a new row when the tag would not fit on the current one
                if(lineWidth + itemWidth > displayWidth)
                {
                    // For example, with a row width of 1000 px, a tag of 80 px and a limit of
                    // 1052, the sum of 1080 exceeds the limit. So a new row with a 6 dp top margin
                    // starts and the width count resets.
                    tempLayout = new LinearLayout(activity.mContext);
                    llparams = new LinearLayout.LayoutParams(-2, -2);
                    llparams.topMargin = (int)(6.0f * activity.metrics.density);
                    tempLayout.setLayoutParams(llparams);
                    tempLayout.setOrientation(0);
                    GoodsSearchActivity.getLoadingLayout(activity).addView(tempLayout);
                    lineWidth = 0;
                }
                tempLayout.addView(textview);
                // lineWidth includes each tag's margin, so it matches the space the tag takes in
                // the row.
                lineWidth += itemWidth;
            }
        }
        catch(JsonSyntaxException tempException)
        {
            tempException.printStackTrace();
        }
        // The area is shown even after a syntax error; it then holds only the rows added before
        // the failure.
        GoodsSearchActivity.getLoadingLayout(activity).setVisibility(View.VISIBLE);
        GoodsSearchActivity.getContentLayout(activity).setVisibility(View.GONE);
    }
    public final void onFailure(String reason)
    {
        // A failure only runs the base CallBack handling and leaves the screen as it was.
        super.onFailure(reason);
    }
    final GoodsSearchActivity activity;
}
