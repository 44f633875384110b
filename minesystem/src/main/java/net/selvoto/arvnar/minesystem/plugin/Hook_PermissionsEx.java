/*
 * Checks at call time whether PermissionsEx is enabled and records the result in a static flag,
 * which HookPermissionsEx() returns. When PermissionsEx is missing, this plugin disables itself
 * and prints a warning banner to the console, and the flag stays false.
 */
package net.selvoto.arvnar.minesystem.plugin;

public class Hook_PermissionsEx {
	
	/**
	 * Stays false until initialize finds the dependency, and no shown code sets it back to false.
	 */
	private static boolean HookPermissionsEx = false;
	
	public static void initialize() {
		// The result depends on load order, because PermissionsEx must already be enabled when
		// this runs.
		if (Main.getInstance().getServer().getPluginManager().isPluginEnabled("PermissionsEx")){
			HookPermissionsEx = true;
			System.out.print("DependencyException: " + "PermissionsEx wurde erfolgreich geladen.");
	    	System.out.print("[PermissionsEx]" + " -> [MineSystem] " + "Chatformat Aktiviert!");
	            
	    } else {
	        Main.getInstance().getServer().getPluginManager().disablePlugin(Main.getInstance());
	        System.out.println("=======================================================");
	        System.out.println("|                     MineSystem                      |");
	        System.out.println("|                                                     |");
	        System.out.println("|                   !! ACHTUNG !!                     |");
	        System.out.println("|                                                     |");
	        System.out.println("|   Das Plugin PermissionsEx  wurde nicht gefunden    |");
	        System.out.println("|                                                     |");
	        System.out.println("|        !! Bitte installiere PermissionsEx !!        |");
	        System.out.println("|                                                     |");
	        System.out.println("=======================================================");
	        
	        
	    }
	}
	public static boolean HookPermissionsEx(){ return HookPermissionsEx; }
}
