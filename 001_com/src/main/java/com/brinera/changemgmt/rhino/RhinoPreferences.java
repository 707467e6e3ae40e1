/*
 * Command-line tool for this package's per-user preferences node. With no arguments it prints
 * every stored key and its value. Otherwise it stores the first argument as a key with the second
 * as its value.
 */
package com.brinera.changemgmt.rhino;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class RhinoPreferences {
	
	public static final String KEY_SCRIPTROOT = "scriptRoot";
	public static final String KEY_SCRIPTROOT_DEFAULT = "scripts";

	public static final String KEY_PROPERTIESROOT = "propertiesRoot";
	public static final String KEY_PROPERTIESROOT_DEFAULT = "properties";

	
	public static void main(String[] args) {
		try {
			Preferences prefs = 
				Preferences.userNodeForPackage(
						Class.forName("com.brinera.changemgmt.rhino.RhinoPreferences"));
			
			// Any argument switches to store mode, which expects a key and a value. Arguments
			// after the second are ignored.
			if (args.length < 1) {
				String[] keys = prefs.keys();
				for (int i = 0; i < keys.length; i++) {
					String value = prefs.get(keys[i], "undefined");				
					System.out.println(keys[i] + " = [" + value + "]");
					
				}
			} else {
				prefs.put(args[0],args[1]);
				// Forces the new value into the backing store now; a failure surfaces as
				// BackingStoreException.
				prefs.flush();
			}
			
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}
}
