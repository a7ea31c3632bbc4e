/*
 * Checks SecurityEventParser against hand-built payloads. Engine events become strings, or a
 * status plus a token. Detection lists become names or Process records. Error types, unknown types
 * and unhandled ids give null. The payload helper assembles each input, so the arguments of each
 * call spell out the byte layout the parser reads.
 */
package com.callebex.security.Common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class SecurityEventParserTest {
	/**
	 * The parser comes from getInstance, and parsesEngineEvents also checks that a second call
	 * returns this same object.
	 */
	private final SecurityEventParser mParser = SecurityEventParser.getInstance();

	/**
	 * Builds a payload: an Integer becomes 4 bytes, least significant first; a String its bytes.
	 */
	private static byte[] payload(Object... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for(Object part : parts) {
			if(part instanceof Integer) {
				int v = (Integer) part;
				// Shifting by 0, 8, 16 and 24 and casting keeps one byte each, so 300 (0x12C)
				// becomes 2C 01 00 00.
				out.write(new byte[] { (byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24) }, 0, 4);
			}
			else {
				// String parts are written as raw bytes with no length of their own. Where the
				// parser needs a length, it is passed as a separate Integer just before the text.
				byte[] bs = ((String) part).getBytes();
				out.write(bs, 0, bs.length);
			}
		}
		return out.toByteArray();
	}

	@Test
	public void parsesEngineEvents() {
		// The four bytes read as 0x12C, and ENGINE_START reports that value as eight uppercase hex
		// digits.
		assertArrayEquals(new Object[] { "0000012C" },
				mParser.parse(SecurityEventType.EVENT, SecurityEventType.Event.ENGINE_START, new byte[] { 0x2C, 0x01, 0, 0 }));
		assertArrayEquals(new Object[] { 1, "token" }, mParser.parse(SecurityEventType.EVENT,
				SecurityEventType.Event.S2AUTH_CALLBACK, payload(SecurityEventType.S2Auth.S2AUTH_RESULT_SUCCESS, "token")));
		// After a failure status the expected token is empty, even though the payload carried one.
		assertArrayEquals(new Object[] { 3, "" }, mParser.parse(SecurityEventType.EVENT,
				SecurityEventType.Event.S2AUTH_CALLBACK, payload(SecurityEventType.S2Auth.S2AUTH_RESULT_FAIL, "token")));
		// UPDATE_DOWNLOADING gives the same 300 as a decimal string, unlike the hex from
		// ENGINE_START.
		assertArrayEquals(new Object[] { "300" },
				mParser.parse(SecurityEventType.EVENT, SecurityEventType.Event.UPDATE_DOWNLOADING, payload(300)));
		assertSame(mParser, SecurityEventParser.getInstance());
	}

	@Test
	public void parsesDetections() {
		// A count of 2, then each name as a length and its bytes: 10 for libhook.so and 6 for
		// xposed.
		assertArrayEquals(new Object[] { "libhook.so", "xposed" }, mParser.parse(SecurityEventType.DETECT,
				SecurityEventType.Detect.DETECT_API_HOOKING, payload(2, 10, "libhook.so", 6, "xposed")));
		assertArrayEquals(new Object[] { "com.cheat" }, mParser.parse(SecurityEventType.DETECT,
				SecurityEventType.Detect.DETECT_RUNNING_BAD_APPLICATION, payload(1, 9, "com.cheat")));

		// Each process is pid, then ppid, then userid and cmdline, each length-prefixed. Here that
		// gives 100/1/root/sh and 200/100/shell/su -c id.
		Object[] res = mParser.parse(SecurityEventType.DETECT, SecurityEventType.Detect.DETECT_WEIRD_ROOT_PROCESS,
				payload(2, 100, 1, 4, "root", 2, "sh", 200, 100, 5, "shell", 8, "su -c id"));
		assertEquals(2, res.length);
		SecurityEventParser.Process first = (SecurityEventParser.Process) res[0];
		SecurityEventParser.Process second = (SecurityEventParser.Process) res[1];
		assertEquals(100, first.pid);
		assertEquals(1, first.ppid);
		assertEquals("root", first.userid);
		assertEquals("sh", first.cmdline);
		assertEquals(200, second.pid);
		assertEquals(100, second.ppid);
		assertEquals("shell", second.userid);
		assertEquals("su -c id", second.cmdline);
	}

	@Test
	public void yieldsNullForErrorsUnknownTypesAndUnhandledIds() {
		assertNull(mParser.parse(SecurityEventType.ERROR, SecurityEventType.Error.ERROR_ENGINE_INIT, payload(1)));
		assertNull(mParser.parse(7, SecurityEventType.Event.ENGINE_START, payload(1)));
		// DETECT is a handled type, yet this id still gives null.
		assertNull(mParser.parse(SecurityEventType.DETECT, SecurityEventType.Detect.DETECT_EMULATOR, payload(1)));
	}
}
