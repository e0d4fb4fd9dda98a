/*
 * Plain holder of public fields (retained states keyed by string, a fragment list, keyed extras,
 * and two untyped item references), with no behaviour of its own.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.util.SimpleArrayMap;

import java.util.ArrayList;

public final class ActivityStateHolder {

    public SimpleArrayMap<String, RetainedState> fragmentStates;
    public ArrayList<Fragment> fragments;
    public SimpleArrayMap<String, Object> extras;
    public Object primaryItem;
    public Object currentItem;

}
