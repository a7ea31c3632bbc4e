/*
 * Keeps a long only as its value XOR-ed with a per-instance key, decoding with longValue and
 * re-encoding through set around each operation. Arithmetic, bitwise and/or/xor, min and max all
 * change this object and return it for chaining. Long overflow wraps as Java does, and the
 * SecureLong overloads decode the argument and reuse the long form.
 */
package com.callebex.security.AppGuard.Sdk;

import java.security.SecureRandom;

import com.callebex.security.Interface.SecureLong;

/**
 * Holds a long XOR-ed with a random key of its own. Arithmetic changes this value and returns this.
 */
public class SecureLongImpl implements SecureLong {
	/**
	 * This runs before the constructor body, so the first set already uses the final key.
	 */
	private final long mKey = new SecureRandom().nextLong();
	private long mMasked;

	public SecureLongImpl(long s) {
		set(s);
	}

	public SecureLong add(long s) {
		set(longValue() + s);
		return this;
	}
	public SecureLong add(SecureLong s) {
		return add(s.longValue());
	}

	public SecureLong subtract(long s) {
		set(longValue() - s);
		return this;
	}
	public SecureLong subtract(SecureLong s) {
		return subtract(s.longValue());
	}

	public SecureLong multiply(long s) {
		set(longValue() * s);
		return this;
	}
	public SecureLong multiply(SecureLong s) {
		return multiply(s.longValue());
	}

	public SecureLong divide(long s) {
		set(longValue() / s);
		return this;
	}
	public SecureLong divide(SecureLong s) {
		return divide(s.longValue());
	}

	public SecureLong mod(long s) {
		set(longValue() % s);
		return this;
	}
	public SecureLong mod(SecureLong s) {
		return mod(s.longValue());
	}

	public SecureLong pow(long s) {
		// Square-and-multiply over the exponent's bits. An exponent of zero or below leaves res at
		// 1, and large powers keep only the low 64 bits.
		long res = 1, base = longValue();
		for(; s > 0; s >>= 1, base *= base) {
			if((s & 1) != 0)
				res *= base;
		}
		set(res);
		return this;
	}
	public SecureLong pow(SecureLong s) {
		return pow(s.longValue());
	}

	public SecureLong min(long m) {
		set(Math.min(longValue(), m));
		return this;
	}
	public SecureLong min(SecureLong m) {
		return min(m.longValue());
	}

	public SecureLong max(long m) {
		set(Math.max(longValue(), m));
		return this;
	}
	public SecureLong max(SecureLong m) {
		return max(m.longValue());
	}

	public SecureLong decrease() {
		return subtract(1);
	}
	public SecureLong increase() {
		return add(1);
	}

	public SecureLong abs() {
		set(Math.abs(longValue()));
		return this;
	}
	public SecureLong nagate() {
		set(-longValue());
		return this;
	}

	public SecureLong and(long s) {
		set(longValue() & s);
		return this;
	}
	public SecureLong and(SecureLong s) {
		return and(s.longValue());
	}

	public SecureLong or(long s) {
		set(longValue() | s);
		return this;
	}
	public SecureLong or(SecureLong s) {
		return or(s.longValue());
	}

	public SecureLong xor(long s) {
		set(longValue() ^ s);
		return this;
	}
	public SecureLong xor(SecureLong s) {
		return xor(s.longValue());
	}

	public boolean isZero() {
		return longValue() == 0;
	}
	public boolean equal(long s) {
		return longValue() == s;
	}
	public boolean equal(SecureLong s) {
		return equal(s.longValue());
	}

	public String toString() {
		return Long.toString(longValue());
	}

	public long longValue() {
		return mMasked ^ mKey;
	}
	public int intValue() {
		// Keeps the low 32 bits, so 2^31 + 5 becomes Integer.MIN_VALUE + 5.
		return (int) longValue();
	}
	public short shortValue() {
		return (short) longValue();
	}
	public double floatValue() {
		// The value goes through float first, so 2^31 + 5 comes back as 2147483648.0.
		return (float) longValue();
	}
	public double doubleValue() {
		return longValue();
	}

	public void set(long s) {
		mMasked = s ^ mKey;
	}
	public void set(SecureLong s) {
		set(s.longValue());
	}
}
