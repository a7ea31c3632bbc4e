/*
 * Drives every SecureIntegerImpl method through chains and checks overflow, float narrowing and
 * division by zero.
 */
package com.callebex.security.AppGuard.Sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.callebex.security.Interface.SecureInteger;

public class SecureIntegerImplTest {
	@Test
	public void chainsEveryMethod() {
		SecureInteger two = new SecureIntegerImpl(2);
		SecureIntegerImpl gold = new SecureIntegerImpl(100);
		assertSame(gold, gold.add(50).multiply(2));
		assertEquals(300, gold.intValue());
		// Starting from 300 the chain gives 302, 298, 296, 592, 148, 74, 24, 3, 27, 729, 729, 500,
		// 500, 600, 599 and 600, and nagate then gives -600.
		gold.add(two).subtract(4).subtract(two).multiply(two).divide(4).divide(two).mod(50)
				.mod(new SecureIntegerImpl(7)).pow(3).pow(two).min(1000).min(new SecureIntegerImpl(500)).max(10)
				.max(new SecureIntegerImpl(600)).decrease().increase().nagate();
		assertTrue(gold.equal(-600));
		gold.abs();
		assertEquals("600", gold.toString());
		assertTrue(gold.equal(new SecureIntegerImpl(600)));
		assertFalse(gold.isZero());
		gold.set(two);
		assertEquals(2, gold.shortValue());
		assertEquals(2.0, gold.floatValue(), 0);
		assertEquals(2.0, gold.doubleValue(), 0);
		gold.set(0);
		assertTrue(gold.isZero());
	}

	@Test
	public void wrapsAsJavaIntDoes() {
		assertEquals(Integer.MIN_VALUE, new SecureIntegerImpl(Integer.MAX_VALUE).increase().intValue());
		// 3^40 overflows int, so the expected value is the wrapped result of the same loop.
		assertEquals(689956897, new SecureIntegerImpl(3).pow(40).intValue());
		// 16777217 needs 25 bits, more than a float's 24-bit significand holds, so it rounds to
		// 16777216.
		assertEquals(16777216.0, new SecureIntegerImpl(16777217).floatValue(), 0);
	}

	@Test(expected = ArithmeticException.class)
	public void divideByZeroThrows() {
		new SecureIntegerImpl(1).divide(new SecureIntegerImpl(0));
	}
}
