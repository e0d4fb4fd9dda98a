/*
 * Checks how Api routes server answers into a CallBack, using the account seeded on the stub
 * server. A good sign-in gives data with a token and no message. A wrong password gives a message,
 * no data and code 0. An order check to an address the supplier doesn't serve gives code 500 and a
 * non-empty message.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import com.selmerix.chuanmei.type.CartType;

/** The response rule: success 1 goes to onSuccess with data, else onFailure with the message; code to setCode. */
public class ApiTest extends AppTestCase {

	@Test
	public void successGivesDataAndFailureGivesMessage() {
		Answer ok = ask(api -> api.signin("13800138000", "123456"));
		assertNull(ok.message);
		assertTrue(ok.data, ok.data.contains("\"token\""));

		Answer wrong = ask(api -> api.signin("13800138000", "000000"));
		assertNull(wrong.data);
		assertEquals("密码错误", wrong.message);
		assertEquals(0, wrong.getCode());
	}

	@Test
	public void codeGoesToSetCode() {
		Answer login = ask(api -> api.signin("13800138000", "123456"));
		// Cuts the token value out of the raw JSON and stores it under the preference the app
		// reads, so the following order_check is made as this user.
		String token = login.data.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
		app.setPreference("com.selmerix.local.token", token);

		// the seeded user's second address is in a city the supplier doesn't deliver to
		ArrayList<CartType> cart = new ArrayList<CartType>();
		CartType row = new CartType();
		row.shop_id = 1;
		row.standard_id = 101;
		row.number = 1;
		cart.add(row);
		Answer check = ask(api -> api.order_check(cart, 2));
		assertEquals(500, check.getCode());
		assertTrue(check.message, check.message.length() > 0);
	}
}
