// Stand-in for Bukkit's ChatColor: translates alternate colour codes into §-codes.
package org.bukkit;

public final class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++) {
			char code = Character.toLowerCase(text[i + 1]);
			if (text[i] == altColorChar && "0123456789abcdefklmnor".indexOf(code) >= 0) {
				text[i] = '§';
				text[i + 1] = code;
			}
		}
		return new String(text);
	}
}
