/*
 * Keeps a byte array only in masked form: set stores a XOR-ed copy and get XORs it again. Applying
 * the same key twice restores every byte.
 */
package com.callebex.security.AppGuard.Sdk;

import java.security.SecureRandom;

import com.callebex.security.Interface.SecureBytes;

/**
 * Holds a copy of a byte array XOR-ed with a random key of its own; get returns a fresh copy.
 */
public class SecureBytesImpl implements SecureBytes {
	private final byte mKey = (byte) new SecureRandom().nextInt();
	private byte[] mMasked;

	public SecureBytesImpl(byte[] bs) {
		set(bs);
	}

	public void set(byte[] bs) {
		mMasked = mask(bs);
	}

	public byte[] get() {
		return mask(mMasked);
	}

	private byte[] mask(byte[] bs) {
		if(bs == null)
			return null;
		// A new array is built each time, so neither the caller's input nor a returned copy shares
		// storage with mMasked. A null input stays null.
		byte[] res = new byte[bs.length];
		for(int i=0; i<bs.length; i++)
			res[i] = (byte) (bs[i] ^ mKey);
		return res;
	}
}
