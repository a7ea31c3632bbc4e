/*
 * Keeps an int only as its value XOR-ed with a per-instance key. Every operation decodes with
 * intValue, computes in plain int arithmetic and stores the result back through set. The mutating
 * methods return this so calls chain. Each SecureInteger overload decodes its argument and defers
 * to the int form, and results wrap as Java int arithmetic does.
 */
package com.callebex.security.AppGuard.Sdk;

import java.security.SecureRandom;

import com.callebex.security.Interface.SecureInteger;

/**
 * Holds an int XOR-ed with a random key of its own. Arithmetic changes this value and returns this.
 */
public class SecureIntegerImpl implements SecureInteger {
	/**
	 * Field initializers run before the constructor body, so the key already exists when the
	 * constructor calls set.
	 */
	private final int mKey = new SecureRandom().nextInt();
	private int mMasked;

	public SecureIntegerImpl(int s) {
		set(s);
	}

	public SecureInteger add(int s) {
		set(intValue() + s);
		return this;
	}
	public SecureInteger add(SecureInteger s) {
		return add(s.intValue());
	}

	public SecureInteger subtract(int s) {
		set(intValue() - s);
		return this;
	}
	public SecureInteger subtract(SecureInteger s) {
		return subtract(s.intValue());
	}

	public SecureInteger multiply(int s) {
		set(intValue() * s);
		return this;
	}
	public SecureInteger multiply(SecureInteger s) {
		return multiply(s.intValue());
	}

	public SecureInteger divide(int s) {
		set(intValue() / s);
		return this;
	}
	public SecureInteger divide(SecureInteger s) {
		return divide(s.intValue());
	}

	public SecureInteger mod(int s) {
		set(intValue() % s);
		return this;
	}
	public SecureInteger mod(SecureInteger s) {
		return mod(s.intValue());
	}

	public SecureInteger pow(int s) {
		// Square-and-multiply. For 3^5, bit 1 of 101 gives res 3, base squares to 9 and then 81,
		// and the top bit gives res 3*81 = 243. An exponent of zero or below skips the loop and
		// yields 1.
		int res = 1, base = intValue();
		for(; s > 0; s >>= 1, base *= base) {
			if((s & 1) != 0)
				res *= base;
		}
		set(res);
		return this;
	}
	public SecureInteger pow(SecureInteger s) {
		return pow(s.intValue());
	}

	public SecureInteger min(int m) {
		set(Math.min(intValue(), m));
		return this;
	}
	public SecureInteger min(SecureInteger m) {
		return min(m.intValue());
	}

	public SecureInteger max(int m) {
		set(Math.max(intValue(), m));
		return this;
	}
	public SecureInteger max(SecureInteger m) {
		return max(m.intValue());
	}

	public SecureInteger decrease() {
		return subtract(1);
	}
	public SecureInteger increase() {
		return add(1);
	}

	public SecureInteger abs() {
		set(Math.abs(intValue()));
		return this;
	}
	public SecureInteger nagate() {
		set(-intValue());
		return this;
	}

	public boolean isZero() {
		return intValue() == 0;
	}
	public boolean equal(int s) {
		return intValue() == s;
	}
	public boolean equal(SecureInteger s) {
		return equal(s.intValue());
	}

	public String toString() {
		return Integer.toString(intValue());
	}

	public int intValue() {
		return mMasked ^ mKey;
	}
	public short shortValue() {
		return (short) intValue();
	}
	public double floatValue() {
		// The value is rounded through float first, so 16777217 comes back as 16777216.0.
		return (float) intValue();
	}
	public double doubleValue() {
		return intValue();
	}

	public void set(int s) {
		mMasked = s ^ mKey;
	}
	public void set(SecureInteger s) {
		set(s.intValue());
	}
}
