/*
 * Probes IsCriticalLevelDectection at the edges shown: 1, 31 and 35 count as critical, while 0, 32
 * and 36 do not.
 */
package com.callebex.security.Common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SecurityEventTypeTest {
	@Test
	public void criticalLevelAtItsEdges() {
		assertFalse(SecurityEventType.IsCriticalLevelDectection(0));
		assertTrue(SecurityEventType.IsCriticalLevelDectection(1));
		assertTrue(SecurityEventType.IsCriticalLevelDectection(31));
		assertFalse(SecurityEventType.IsCriticalLevelDectection(32));
		assertTrue(SecurityEventType.IsCriticalLevelDectection(35));
		assertFalse(SecurityEventType.IsCriticalLevelDectection(36));
	}
}
