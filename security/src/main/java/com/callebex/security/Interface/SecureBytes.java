/*
 * Declares a holder for a byte array: callers store it with set and read it back with get.
 */
package com.callebex.security.Interface;

public interface SecureBytes {
	public void set(byte[] bs);
	public byte[] get();
}
