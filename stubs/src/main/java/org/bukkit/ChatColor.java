// Stand-in for the Bukkit API: the colours the plugin uses.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), BLUE('9'), BOLD('l'), WHITE('f'), RED('c'), DARK_RED('4'), DARK_GREEN('2');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	/**
	 * Unlike Bukkit, this does not lowercase the letter after the code.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(altColorChar + "") + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
