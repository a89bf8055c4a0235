/*
 * Holds one public static name that is not final, so any code can reassign it for every reader.
 */
package com.brimelor.hua.prefs;

public class AppDefaults {

    public static String name = "fangao";
}
