/*
 * Parses the raw byte payloads of security events into arrays of Java values, choosing the layout
 * from the type and id constants in SecurityEventType. Every integer in a payload is 32-bit
 * little-endian, and every string is a 4-byte length followed by that many bytes, decoded with the
 * platform default charset. Callers take the shared parser from getInstance and call parse once
 * per event. The result is null for ERROR events and for any type or detection id not handled
 * here.
 */
package com.callebex.security.Common;

public class SecurityEventParser {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	public static SecurityEventParser mInstance;
	
	
	/**
	 * One entry of a weird-root-process report. It is an inner class, so parse creates each entry
	 * through the current parser instance.
	 */
	public class Process {
		public int pid;
		public int ppid;
		public String userid;		
		public String cmdline;
		
	}
	
	public static SecurityEventParser getInstance() {
		if(mInstance == null) {
			mInstance = new SecurityEventParser();
		}
		return mInstance;
	}
	
	public Object[] parse(int sec_event_type, int sec_event_id, byte[] data) {
		Object res[] = null;
		
		switch (sec_event_type) {
		case SecurityEventType.EVENT: {
			int value = 0;
			// Bytes 0 to 3 form a little-endian int: bytes 2C 01 00 00 give 0x12C, which is 300.
			value |= (data[3]&0xff)<<24;
			value |= (data[2]&0xff)<<16;
			value |= (data[1]&0xff)<<8;
			value |= (data[0]&0xff);
			
			switch (sec_event_id) {
			case SecurityEventType.Event.ENGINE_START: {
				res = new Object[1];
				// Eight zero-padded uppercase hex digits, so 255 becomes 000000FF.
				res[0] = String.format("%08X", value);
				}
				break;
				
			case SecurityEventType.Event.S2AUTH_CALLBACK: {
				res = new Object[2];
				
				res[0] = value;
				
				// On success the text is every byte after the 4-byte result code, since
				// data.length-1-3 equals data.length-4; a 10-byte payload yields 6 bytes from
				// index 4. Any other result gives an empty string.
				if(value == SecurityEventType.S2Auth.S2AUTH_RESULT_SUCCESS) {
					res[1] = new String(data, 4, (data.length-1-3));
				}
				else
					res[1] = "";
				}
				break;
			
			default: {
				res = new Object[1];
				res[0] = Integer.toString(value);
				}
				break;
			}
		}
		break;
		
		case SecurityEventType.DETECT: {
			int cnt = 0, offset = 0, length = 0;
			byte[] name_bytes = null;
			Process process = null;
			
			switch (sec_event_id) {
			
			case SecurityEventType.Detect.DETECT_INVALID_CORE_SYSTEM_LIBRARY:
			case SecurityEventType.Detect.DETECT_INVALID_APP_LIBRARY:
			case SecurityEventType.Detect.DETECT_RUNNING_BAD_PROCESS:
			case SecurityEventType.Detect.DETECT_INVALID_APK_SIGN:
			case SecurityEventType.Detect.DETECT_API_HOOKING:
			case SecurityEventType.Detect.DETECT_INSTALLED_BAD_APPLICATION: {
				// The payload is a count followed by that many length-prefixed names, each read at
				// the running offset. With count 2 and names of 3 and 5 bytes, the offset moves 4,
				// 8, 11, 15, 20.
				cnt = ((data[3]&0xff)<<24) + ((data[2]&0xff)<<16) + ((data[1]&0xff)<<8) +  ((data[0]&0xff)<<0);
				offset += 4;
	
				res = new Object[cnt];
	
				for(int i=0; i<cnt; i++) {
					// Parse String
					length = ((data[offset+3]&0xff)<<24) + ((data[offset + 2]&0xff)<<16) + ((data[offset + 1]&0xff)<<8) +  ((data[offset + 0]&0xff)<<0);
					offset += 4;
	
					name_bytes = new byte[length];
					System.arraycopy(data, offset, name_bytes, 0, length);
					offset += length;
	
					res[i] = new String(name_bytes);
				}
			} break;
			
			case SecurityEventType.Detect.DETECT_RUNNING_BAD_APPLICATION: {
				// Same layout and decoding as the group of detections above.
				cnt = ((data[3]&0xff)<<24) + ((data[2]&0xff)<<16) + ((data[1]&0xff)<<8) +  ((data[0]&0xff)<<0);
				offset += 4;
	
				res = new Object[cnt];
	
				for(int i=0; i<cnt; i++) {
					// Parse String
					length = ((data[offset+3]&0xff)<<24) + ((data[offset + 2]&0xff)<<16) + ((data[offset + 1]&0xff)<<8) +  ((data[offset + 0]&0xff)<<0);
					offset += 4;
	
					name_bytes = new byte[length];
					System.arraycopy(data, offset, name_bytes, 0, length);
					offset += length;
	
					res[i] = new String(name_bytes);
				}
			} break;
			
			case SecurityEventType.Detect.DETECT_WEIRD_ROOT_PROCESS:
			{
				cnt = ((data[3]&0xff)<<24) + ((data[2]&0xff)<<16) + ((data[1]&0xff)<<8) +  ((data[0]&0xff)<<0);
				offset += 4;
	
				res = new Object[cnt];
	
				for(int i=0; i<cnt; i++) {
					process = new Process();
	
					// Parse process entry: pid, ppid, user id, command line
					process.pid = ((data[offset+3]&0xff)<<24) + ((data[offset + 2]&0xff)<<16) + ((data[offset + 1]&0xff)<<8) +  ((data[offset + 0]&0xff)<<0);
					offset += 4;
	
					process.ppid = ((data[offset+3]&0xff)<<24) + ((data[offset + 2]&0xff)<<16) + ((data[offset + 1]&0xff)<<8) +  ((data[offset + 0]&0xff)<<0);
					offset += 4;
	
					length = ((data[offset+3]&0xff)<<24) + ((data[offset + 2]&0xff)<<16) + ((data[offset + 1]&0xff)<<8) +  ((data[offset + 0]&0xff)<<0);
					offset += 4;
	
					byte[] userid_bytes = new byte[length];
					System.arraycopy(data, offset, userid_bytes, 0, length);
					offset += length;
	
					length = ((data[offset+3]&0xff)<<24) + ((data[offset + 2]&0xff)<<16) + ((data[offset + 1]&0xff)<<8) +  ((data[offset + 0]&0xff)<<0);
					offset += 4;
	
					byte[] cmdline_bytes = new byte[length];
					System.arraycopy(data, offset, cmdline_bytes, 0, length);
					offset += length;
	
					process.userid = new String(userid_bytes);
					process.cmdline = new String(cmdline_bytes);
					
					res[i] = process;
				}
			} break;
			
			// Other detection ids leave res null.
			default:
				break;
			}	
		} break;
		
		case SecurityEventType.ERROR:
			break;
		
		default:
			break;	
		}
		
		return res;
	}
}
