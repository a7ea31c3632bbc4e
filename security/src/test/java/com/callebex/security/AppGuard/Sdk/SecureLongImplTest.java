/*
 * Drives every SecureLongImpl method, including the bitwise ones, and checks wrapping, narrowing
 * and a zero modulus.
 */
package com.callebex.security.AppGuard.Sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.callebex.security.Interface.SecureLong;

public class SecureLongImplTest {
	@Test
	public void chainsEveryMethod() {
		SecureLong two = new SecureLongImpl(2);
		SecureLongImpl gold = new SecureLongImpl(100);
		assertSame(gold, gold.add(50).multiply(2));
		// This is the same chain as in the int test, so 300 ends at -600.
		gold.add(two).subtract(4).subtract(two).multiply(two).divide(4).divide(two).mod(50)
				.mod(new SecureLongImpl(7)).pow(3).pow(two).min(1000).min(new SecureLongImpl(500)).max(10)
				.max(new SecureLongImpl(600)).decrease().increase().nagate();
		assertTrue(gold.equal(-600));
		// abs gives 600 (0x258), then the steps give 0x58, 0x50, 0x51, 0x53, 0x03 and finally
		// 0x0C, which is 12.
		gold.abs().and(0xFF).and(new SecureLongImpl(0xF0)).or(1).or(two).xor(0x50).xor(new SecureLongImpl(0x0F));
		assertEquals("12", gold.toString());
		assertTrue(gold.equal(new SecureLongImpl(12)));
		assertFalse(gold.isZero());
		gold.set(two);
		assertEquals(2L, gold.longValue());
		assertEquals(2.0, gold.doubleValue(), 0);
		gold.set(0);
		assertTrue(gold.isZero());
	}

	@Test
	public void wrapsAndNarrowsAsJavaDoes() {
		assertEquals(Long.MIN_VALUE, new SecureLongImpl(Long.MAX_VALUE).increase().longValue());
		assertEquals(6048575297968530377L, new SecureLongImpl(3).pow(50).longValue());
		// For 2^31 + 5, the int view wraps to Integer.MIN_VALUE + 5 and the short view keeps the
		// low 16 bits, which are 5. The float view rounds to 2^31, and the double view is exact.
		SecureLong big = new SecureLongImpl((1L << 31) + 5);
		assertEquals(Integer.MIN_VALUE + 5, big.intValue());
		assertEquals(5, big.shortValue());
		assertEquals(2147483648.0, big.floatValue(), 0);
		assertEquals(2147483653.0, big.doubleValue(), 0);
	}

	@Test(expected = ArithmeticException.class)
	public void divideByZeroThrows() {
		// A zero modulus throws ArithmeticException, just as a zero divisor does.
		new SecureLongImpl(1).mod(0);
	}
}
