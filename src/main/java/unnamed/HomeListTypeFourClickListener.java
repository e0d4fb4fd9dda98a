package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.list.TabhomeList;
import com.selmerix.chuanmei.other.OtherListActivity;

/**
 * Opens OtherListActivity with "type" 4. The sibling listeners differ only in passing 2, 3 or 5.
 */
public final class HomeListTypeFourClickListener implements View.OnClickListener {
    final TabhomeList homeList;

    public HomeListTypeFourClickListener(TabhomeList tabhomeList) {
        this.homeList = tabhomeList;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.homeList.mContext, OtherListActivity.class);
        intent.putExtra("type", 4);
        this.homeList.mActivity.startActivity(intent);
    }
}
