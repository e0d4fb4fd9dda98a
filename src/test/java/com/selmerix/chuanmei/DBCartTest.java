/*
 * Exercises DBCart against a Robolectric application context in one ordered sequence: rows are
 * added, one is re-added and one updated, then the listing, a single delete and a clear are
 * checked, each assertion depending on the steps before it.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.type.CartType;

@RunWith(RobolectricTestRunner.class)
public class DBCartTest {

	@Test
	public void addChangeCountAndClear() {
		DBCart cart = new DBCart(RuntimeEnvironment.getApplication());
		cart.newItem(7, 1, 70, 5);
		cart.newItem(8, 2, 80, 5);
		// the same goods and standard replaces its row
		cart.newItem(7, 3, 70, 5);
		cart.update(8, 4, 80, 1);

		ArrayList<CartType> items = cart.getItems();
		// Three newItem calls leave two rows, because the repeat call for shop 7 replaced its
		// earlier row instead of adding one, and its number became 3.
		assertEquals(2, items.size());
		for (CartType item : items) {
			if (item.shop_id == 7) {
				assertEquals(3, item.number);
				assertEquals(0, item.flag);
			} else {
				assertEquals(4, item.number);
				assertEquals(1, item.flag);
			}
		}

		cart.delete(7, 70);
		assertEquals(1, cart.getItems().size());
		cart.clear();
		assertEquals(0, cart.getItems().size());
	}
}
