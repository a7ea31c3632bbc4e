/*
 * Holds one compile-time constant giving the SDK version number.
 */
package com.callebex.security.AppGuard.Sdk;

public class Version {
	public final static int SDK_VERSION = 25;
}
