/*
 * Holds one mutable static integer platform code shared across the app.
 */
package com.brimemex.saga;

public class Constants
{
	public static int PlatformType = 152;
}
