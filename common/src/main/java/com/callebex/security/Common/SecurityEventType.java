/*
 * Holds the integer codes that classify security events: three top-level event types, then nested
 * groups of ids for engine and update events, S2Auth results, errors, detections and update state.
 * SecurityEventParser switches on the type and on the Event and Detect ids to decide how to read a
 * payload, and compares the S2Auth result to decide between text and an empty string.
 * IsCriticalLevelDectection ranks a detection id by its numeric range, not by its group.
 */
package com.callebex.security.Common;

public class SecurityEventType {
	
	/**
	 * Values of the sec_event_type argument to SecurityEventParser.parse. ERROR events yield no
	 * parsed data there.
	 */
	public static final int EVENT = 0;
	public static final int ERROR = 1;
	public static final int DETECT = 2;
	
	public class Event {
		/**
		 * Ids for EVENT payloads. Only ENGINE_START and S2AUTH_CALLBACK get their own decoding;
		 * every other id returns the payload's first int as a decimal string.
		 */
		public static final int ENGINE_START = 0;
		public static final int ENGINE_INITIALIZED = 1;
		public static final int ENGINE_STOP = 2;
		public static final int ENGINE_RESET = 3;
		public static final int UPDATE_START = 5;
		public static final int UPDATE_COMPLETE = 6;
		public static final int UPDATE_DOWNLOAD = 7;
		public static final int UPDATE_DOWNLOADING = 8;
		public static final int UPDATE_CHECK = 9;
		public static final int UPDATE_FAIL = 10;
		public static final int UPDATE_DELAYED = 11;
		public static final int S2AUTH_CALLBACK = 20;
	}
	
	public class S2Auth {
		/**
		 * S2AUTH_RESULT_SUCCESS is the only result for which the parser reads the trailing text of
		 * the callback payload.
		 */
		public static final int S2AUTH_OPTION_DEFAULT_TIMEOUT = 180;
		public static final int S2AUTH_RESULT_SUCCESS = 1;
		public static final int S2AUTH_RESULT_RETRY = 2;
		public static final int S2AUTH_RESULT_FAIL = 3;
	}
	
	public class Error {
		/**
		 * Error codes fall in three ranges: small values, the 8000s and the 9990s. The parser does
		 * not decode any of them.
		 */
		public static final int ERROR_NOTHING = 0;
		public static final int ERROR_CONNECT_TO_UPDATE_SERVER = 1;
		public static final int ERROR_DOWNLOAD_UPDATE_FILE = 2;
		public static final int ERROR_DOWNLOAD_MODULE_FILE = 3;
		public static final int ERROR_CONNECT_TO_GATEWAY_SERVER = 4;
		public static final int ERROR_KEY_IS_NULL = 5;
		public static final int ERROR_NETWORK_ACTIVATION = 6;
		public static final int ERROR_OPEN_REMOTE_UPDATE_FILE = 7;
		public static final int ERROR_ENGINE_INIT = 8;
		public static final int ERROR_MANDATORY_FILE_DOES_NOT_EXIST = 9;
		public static final int ERROR_NOT_ENOUGH_FREE_SPACE = 10;
		public static final int ERROR_CONNECT_TO_AUTH_SERVER = 8001;
		public static final int ERROR_INVALID_AUTH_PACKET = 8002;
		public static final int ERROR_UNHANDLED_EXCEPTION = 9990;
		public static final int ERROR_LIBENGINE_FATAL = 9999;
	}
	
	public class Detect {
		public static final int DETECT_NOTHING = 0;
		public static final int DETECT_WEIRD_ROOT_PROCESS = 1;
		public static final int DETECT_INVALID_APK_FILE = 2;
		public static final int DETECT_INVALID_APK_SIGN = 3;
		public static final int DETECT_INVALID_ODEX_FILE = 4;
		public static final int DETECT_INVALID_ODEX_IN_MEMORY = 5;
		/**
		 * Shares the value 6 with DETECT_INVALID_LIBC_SO, so either name selects the same case in
		 * parse and the same critical rank.
		 */
		public static final int DETECT_INVALID_CORE_SYSTEM_LIBRARY = 6;		
		public static final int DETECT_INVALID_LIBC_SO = 6;	
		public static final int DETECT_INVALID_LIBDVM_SO = 7;
		public static final int DETECT_INVALID_LIBRUNTIME_SO = 8;
		public static final int DETECT_INVALID_APP_LIBRARY = 9;
		public static final int DETECT_INVALID_SECURITY_ENGINE = 10;
		public static final int DETECT_DEBUGGING = 11;
		public static final int DETECT_MEMORY_TAMPERING = 12;
		public static final int DETECT_INVALID_FRAMEWORK_FILES = 13;		
		public static final int DETECT_INVALID_LICENSE_USES = 14;	
		public static final int DETECT_INVALID_FRAMEWORK_IN_MEMORY = 15;
		public static final int DETECT_INVALID_SMITH = 16;		
		public static final int DETECT_INVALID_UNITY_ASSEMBLY = 17;		
		public static final int DETECT_MEMORY_SCANNING = 18;		
		public static final int DETECT_CRITICAL_THREAD_NOT_RUNNING = 19;
		public static final int DETECT_INVALID_SYSTEMAPP_FILES = 20;	
		public static final int DETECT_RUNNING_BAD_APPLICATION = 21;
		
		public static final int DETECT_NATIVE_DEBUGGING = 22;
		public static final int DETECT_MEMORY_DUMPING = 23;
		public static final int DETECT_SO_LIBRARY_INJECTION = 24;
		public static final int DETECT_RUNNING_BAD_PROCESS = 25;
		/**
		 * Listed out of numeric order. 35 is the only id above 31 that IsCriticalLevelDectection
		 * treats as critical.
		 */
		public static final int DETECT_SPEEDHACK = 35;
		
		public static final int DETECT_WEIRD_KERNEL_MODULE = 26;		
		public static final int DETECT_RESERVED0 = 27;		
		public static final int DETECT_MACRO_SUSPICIOUS = 28;		
		public static final int DETECT_API_HOOKING = 29;

		public static final int DETECT_EMULATOR = 32;
		public static final int DETECT_INSTALLED_BAD_APPLICATION  = 33;
		public static final int DETECT_ROOTING_ENVIRONMENT  = 34;
		public static final int DETECT_INVALID_FD0_PERMISSION = 36;
		public static final int DETECT_CUSTOMROM = 37;
		public static final int DETECT_USBDEBUGGING_FLAG = 38;
		public static final int DETECT_INVALID_LOCAL_HASH = 39;
		public static final int DETECT_INSTALLABLE_NON_MARKET_APPS = 40;
	}
	
	public class Update {
		public static final int STATE_UPDATABLE = 0;
		public static final int STATE_NON_UPDATABLE = 1;
	}
	
	
	public static boolean IsCriticalLevelDectection(int nDectection) {
		// Ids 1 through 31 and id 35 count as critical. For example, 29 (API hooking) returns
		// true, while 32 (emulator) and 0 (nothing) return false. A new detection id gets its rank
		// from the number it is given under this rule.
		if((nDectection >= 1 && nDectection <= 31) || nDectection == Detect.DETECT_SPEEDHACK)
			return true;
		
		return false;
	}
}
