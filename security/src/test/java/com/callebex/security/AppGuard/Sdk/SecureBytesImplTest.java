/*
 * Checks that SecureBytesImpl copies on the way in and on the way out, replaces its content on
 * set, and stores and returns null.
 */
package com.callebex.security.AppGuard.Sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SecureBytesImplTest {
	@Test
	public void keepsItsOwnCopy() {
		byte[] bs = { 1, 2, 3 };
		SecureBytesImpl secure = new SecureBytesImpl(bs);
		bs[0] = 9;
		// Writing into a returned copy must not reach the stored bytes.
		secure.get()[1] = 9;
		assertArrayEquals(new byte[] { 1, 2, 3 }, secure.get());
		secure.set(new byte[] { 4 });
		assertArrayEquals(new byte[] { 4 }, secure.get());
	}

	@Test
	public void holdsNull() {
		assertNull(new SecureBytesImpl(null).get());
		SecureBytesImpl secure = new SecureBytesImpl(new byte[] { 1 });
		secure.set(null);
		assertNull(secure.get());
	}
}
