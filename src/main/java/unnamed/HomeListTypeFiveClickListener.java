package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.list.TabhomeList;
import com.selmerix.chuanmei.other.OtherListActivity;

/**
 * Opens OtherListActivity with "type" 5. The sibling listeners differ only in passing 2, 3 or 4.
 */
public final class HomeListTypeFiveClickListener implements View.OnClickListener {
    final TabhomeList homeList;

    public HomeListTypeFiveClickListener(TabhomeList tabhomeList) {
        this.homeList = tabhomeList;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.homeList.mContext, OtherListActivity.class);
        intent.putExtra("type", 5);
        this.homeList.mActivity.startActivity(intent);
    }
}
