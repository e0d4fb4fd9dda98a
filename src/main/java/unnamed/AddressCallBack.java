/*
 * Callback that turns a JSON array of pickup addresses into rows in the activity's pickup layout,
 * one inflated item view per entry showing title, address and phone. On success it parses the
 * whole array first, then empties the layout and appends the rows, so a parse error leaves the
 * earlier rows in place. On failure it only shows the message.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.order.MentioningActivity;
import com.selmerix.chuanmei.type.AddressType;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AddressCallBack extends CallBack{
    final MentioningActivity activity;

    public AddressCallBack(MentioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        // The token subclass supplies the generic list type Gson needs to build AddressType
        // elements.
        final Type type = new AddressListTypeToken(this).getType();
        try {
            final ArrayList<AddressType> addresslist = gson.fromJson(json, type);
            // Clearing before the loop makes each success replace the rows rather than add to
            // them; an empty array leaves the layout empty.
            MentioningActivity.getPickupLayout(activity).removeAllViews();
            for (int i = 0; i < addresslist.size(); i++) {
                AddressType addressType = addresslist.get(i);
                View line = MentioningActivity.getInflater(activity).inflate(R.layout.item_pickup, null);
                TextView title = (TextView) line.findViewById(R.id.title);
                TextView address = (TextView) line.findViewById(R.id.address);
                TextView tel = (TextView) line.findViewById(R.id.tel);
                title.setText(addressType.title);
                address.setText(addressType.address);
                tel.setText(addressType.tel);
                MentioningActivity.getPickupLayout(activity).addView(line);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String message) {
        activity.showMessage(message);
    }

}
