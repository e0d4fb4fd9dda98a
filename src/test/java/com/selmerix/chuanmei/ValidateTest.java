/*
 * Tests Validate: isMobile takes only an eleven-digit, all-digit string beginning with 1, and the
 * money helpers round to cents.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selmerix.chuanmei.utils.Validate;

public class ValidateTest {

	@Test
	public void isMobileTakesElevenDigitNumbersStartingWithOne() {
		assertTrue(Validate.isMobile("13800138000"));
		assertFalse(Validate.isMobile("1380013800"));
		assertFalse(Validate.isMobile("23800138000"));
		assertFalse(Validate.isMobile("1380013800a"));
		assertFalse(Validate.isMobile(""));
	}

	@Test
	public void moneyIsRoundedToCents() {
		// A zero delta demands the exact double; 12.345 gives 12.35, so a five in the third
		// decimal rounds up.
		assertEquals(12.35, Validate.format(12.345), 0);
		assertEquals(12.5, Validate.format(12.499999), 0);
		// Unparsable text yields 0.00 rather than an exception.
		assertEquals("12.50", Validate.formateRate("12.5"));
		assertEquals("0.00", Validate.formateRate("abc"));
	}
}
