/*
 * Declares an integer value type whose arithmetic, comparison and conversion methods each take
 * either a plain int or another SecureInteger. Arithmetic, min, max, abs and step methods return a
 * SecureInteger, so calls can be chained.
 */
package com.callebex.security.Interface;

public interface SecureInteger {
	public SecureInteger add(int s);
	public SecureInteger add(SecureInteger s);

	public SecureInteger subtract(int s);
	public SecureInteger subtract(SecureInteger s);

	public SecureInteger multiply(int s);
	public SecureInteger multiply(SecureInteger s);

	public SecureInteger divide(int s);
	public SecureInteger divide(SecureInteger s);

	public SecureInteger mod(int s);
	public SecureInteger mod(SecureInteger s);

	public SecureInteger pow(int s);
	public SecureInteger pow(SecureInteger s);

	public SecureInteger min(int m);
	public SecureInteger min(SecureInteger m);

	public SecureInteger max(int m);
	public SecureInteger max(SecureInteger m);
	
	public SecureInteger decrease();
	public SecureInteger increase();

	public SecureInteger abs();
	public SecureInteger nagate();

	public boolean isZero();
	/**
	 * Value comparison is declared as equal, a separate method from Object.equals.
	 */
	public boolean equal(int s);
	public boolean equal(SecureInteger s);

	public String toString();

	public int intValue();
	public short shortValue();
	public double floatValue();
	public double doubleValue();

	/**
	 * set changes the held value and returns nothing, unlike the chainable arithmetic methods.
	 */
	public void set(int s);
	public void set(SecureInteger s);
}
