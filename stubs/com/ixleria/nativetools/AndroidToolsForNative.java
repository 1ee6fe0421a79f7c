// Stand-in for the game's native engine.
package com.ixleria.nativetools;

public class AndroidToolsForNative {
	public static void nativeCloseApp() {
	}
}
