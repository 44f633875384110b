/*
 * Holds the prefix placed before this plugin's console log lines.
 */
package net.selvoto.arvnar.joinmessage.util;

public class Util_Prefixes
{
	public static String ConsolePrefix = "[JoinMessage v.0.1] ";
}
