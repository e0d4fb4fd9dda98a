/*
 * Gson type token that keeps the generic type ArrayList<EventSortType> at runtime, so a JSON array
 * can be parsed into event sort entries.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.selmerix.chuanmei.tab.TabEventActivity;
import com.selmerix.chuanmei.type.EventSortType;

import java.util.ArrayList;

public final class EventSortTypeToken extends
		TypeToken<ArrayList<EventSortType>> {

	final TabEventActivity activity;

	public EventSortTypeToken(final TabEventActivity tabEventActivity) {
		activity = tabEventActivity;
	}
}
