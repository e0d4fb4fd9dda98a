/*
 * Click handler that picks one bank card for a withdrawal. When tapped, it hands the activity's
 * set method the bound button and the Card found at the stored index of the captured list.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.selmerix.chuanmei.type.Card;
import com.selmerix.chuanmei.user.UserWithdarActivity;

import java.util.ArrayList;

public final class BankCardSelectListener implements View.OnClickListener {
    final UserWithdarActivity activity;
    private final Button button;
    private final ArrayList cards;
    /**
     * The index is fixed at construction, but the list is read only when clicked. Removing items
     * after construction can leave the index out of range.
     */
    private final int index;

    public BankCardSelectListener(final UserWithdarActivity activity, final Button button, final ArrayList cards, final int index) {
        super();
        this.activity = activity;
        this.button = button;
        this.cards = cards;
        this.index = index;
    }

    public void onClick(final View view) {
        this.activity.set(this.button, (Card) this.cards.get(this.index));
    }
}
