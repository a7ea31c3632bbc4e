/*
 * Declares the long-valued counterpart of SecureInteger, with the same arithmetic, comparison,
 * conversion and set methods, each taking a long or another SecureLong. It adds bitwise operations
 * and a longValue conversion. Methods returning SecureLong allow chained calls.
 */
package com.callebex.security.Interface;

public interface SecureLong {
	public SecureLong add(long s);
	public SecureLong add(SecureLong s);

	public SecureLong subtract(long s);
	public SecureLong subtract(SecureLong s);

	public SecureLong multiply(long s);
	public SecureLong multiply(SecureLong s);

	public SecureLong divide(long s);
	public SecureLong divide(SecureLong s);

	public SecureLong mod(long s);
	public SecureLong mod(SecureLong s);

	public SecureLong pow(long s);
	public SecureLong pow(SecureLong s);

	public SecureLong min(long m);
	public SecureLong min(SecureLong m);

	public SecureLong max(long m);
	public SecureLong max(SecureLong m);
	
	public SecureLong decrease();
	public SecureLong increase();

	public SecureLong abs();
	public SecureLong nagate();

	/**
	 * Bitwise and, or and xor are declared only on this long type, not on SecureInteger.
	 */
	public SecureLong and(long s);
	public SecureLong and(SecureLong s);

	public SecureLong or(long s);
	public SecureLong or(SecureLong s);

	public SecureLong xor(long s);
	public SecureLong xor(SecureLong s);

	public boolean isZero();
	public boolean equal(long s);
	public boolean equal(SecureLong s);

	public String toString();

	public long longValue();
	public int intValue();
	public short shortValue();
	public double floatValue();
	public double doubleValue();

	public void set(long s);
	public void set(SecureLong s);
}
