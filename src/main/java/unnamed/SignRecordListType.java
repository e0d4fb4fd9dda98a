/*
 * Gson type token for an ArrayList of SignRecord, made by subclassing so the generic type survives
 * erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.type.SignRecord;

import java.util.ArrayList;

final class SignRecordListType extends TypeToken<ArrayList<SignRecord>> {
    final FirstLoginCalendarCallback callback;

    SignRecordListType(FirstLoginCalendarCallback callback) {
        this.callback = callback;
    }
}
