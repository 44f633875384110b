/*
 * Holds the shared text prefix put before the plugin's console and sender messages.
 */
package net.selvoto.arvnar.minesystem.util;

public class Util_Prefixes {

	//Console Prefix
	public static String ConsolePrefix = "[MineSystem] ";
	
}
