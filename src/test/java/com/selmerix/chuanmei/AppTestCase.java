package com.selmerix.chuanmei;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

import stub.shop.ShopServer;

/**
 * Runs the app under Robolectric against the stand-in shop server, started once per sandbox on a
 * free port; the app's Client reads the server's address from the chuanmei.api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected static ShopServer server;
	protected MainApplication app;

	@Before
	public void startServer() {
		if (server == null) {
			server = ShopServer.start(0);
			System.setProperty("chuanmei.api.url", server.baseUrl());
		}
		app = (MainApplication) RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
	protected void waitUntil(Callable<Boolean> condition) {
		try {
			for (int i = 0; i < 500; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(10);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		fail("timed out waiting for the server's answer");
	}
}
