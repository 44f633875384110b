/*
 * Holds a static hook for loading team commands; its body is empty, so calling it does nothing.
 */
package net.selvoto.arvnar.minesystem.util;

public class Util_Loader_Commands {

	public static void Team_Commands_Loader(){
	}
	
}
