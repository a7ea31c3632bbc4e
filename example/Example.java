/*
 * Runs the SDK pieces end to end and prints each result. It parses an engine-start event and a
 * bad-process detection, and asks whether that detection id is critical. It then does chained
 * arithmetic on a masked integer and round-trips bytes through a masked array.
 */
import java.util.Arrays;

import com.callebex.security.AppGuard.Sdk.SecureBytesImpl;
import com.callebex.security.AppGuard.Sdk.SecureIntegerImpl;
import com.callebex.security.AppGuard.Sdk.Version;
import com.callebex.security.Common.SecurityEventParser;
import com.callebex.security.Common.SecurityEventType;

public class Example {
	public static void main(String[] args) {
		System.out.println("SDK version: " + Version.SDK_VERSION);

		SecurityEventParser parser = SecurityEventParser.getInstance();
		// The bytes 2C 01 00 00 read as 300, which the parser reports in hex.
		Object[] start = parser.parse(SecurityEventType.EVENT, SecurityEventType.Event.ENGINE_START, new byte[] { 0x2C, 0x01, 0, 0 });
		System.out.println("Engine start: " + Arrays.toString(start));

		// A count, then each name as its length and its bytes; every integer 4 bytes, least significant first.
		byte[] names = { 2, 0, 0, 0, 3, 0, 0, 0, 'g', 'd', 'b', 2, 0, 0, 0, 's', 'u' };
		int id = SecurityEventType.Detect.DETECT_RUNNING_BAD_PROCESS;
		System.out.println("Bad processes: " + Arrays.toString(parser.parse(SecurityEventType.DETECT, id, names)));
		System.out.println("Critical: " + SecurityEventType.IsCriticalLevelDectection(id));

		SecureIntegerImpl gold = new SecureIntegerImpl(100);
		gold.add(50).multiply(2);
		System.out.println("Gold after (100 + 50) * 2: " + gold);
		// 300 - 45 gives 255, and max(1000) then raises it to 1000.
		gold.subtract(new SecureIntegerImpl(45)).max(1000);
		System.out.println("Gold after - 45, at least 1000: " + gold);

		SecureBytesImpl secret = new SecureBytesImpl("key".getBytes());
		// get unmasks a fresh copy, so this prints the original text.
		System.out.println("Secret bytes: " + new String(secret.get()));
	}
}
