package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.CartType;
import com.zalritor.api.CallBack;

/** The response rule: success 1 goes to onSuccess with data, else onFailure with the message; code to setCode. */
public class ApiTest extends AppTestCase {

	static class Answer extends CallBack {
		String data;
		String message;
		boolean done;

		@Override
		public void onSuccess(String data) {
			this.data = data;
			done = true;
		}

		@Override
		public void onFailure(String message) {
			this.message = message;
			done = true;
		}
	}

	private Answer call(Answer answer) {
		waitUntil(() -> answer.done);
		return answer;
	}

	@Test
	public void successGivesDataAndFailureGivesMessage() {
		Answer ok = new Answer();
		new Api(ok, app).signin("13800138000", "123456");
		call(ok);
		assertNull(ok.message);
		assertTrue(ok.data, ok.data.contains("\"token\""));

		Answer wrong = new Answer();
		new Api(wrong, app).signin("13800138000", "000000");
		call(wrong);
		assertNull(wrong.data);
		assertEquals("密码错误", wrong.message);
		assertEquals(0, wrong.getCode());
	}

	@Test
	public void codeGoesToSetCode() {
		Answer login = new Answer();
		new Api(login, app).signin("13800138000", "123456");
		call(login);
		String token = login.data.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
		app.setPreference("com.selmerix.local.token", token);

		// the seeded user's second address is in a city the supplier doesn't deliver to
		ArrayList<CartType> cart = new ArrayList<CartType>();
		CartType row = new CartType();
		row.shop_id = 1;
		row.standard_id = 101;
		row.number = 1;
		cart.add(row);
		Answer check = new Answer();
		new Api(check, app).order_check(cart, 2);
		call(check);
		assertEquals(500, check.getCode());
		assertTrue(check.message, check.message.length() > 0);
	}
}
