/*
 * Sets platform flags once at class load from substrings of the lowercased os.name;
 * LicenseUtility.getSeed reads IS_WINDOWS to choose its directory.
 */
package org.selnelia.license.util;

public class OPERATING_SYSTEM {

    public static boolean IS_WINDOWS;
    public static boolean IS_MAC;
    public static boolean IS_LINUX;
    public static boolean IS_SUN_SOLARIS;

    static {
        String OS = System.getProperty("os.name").toLowerCase();

        IS_WINDOWS = OS.contains("win");
        IS_MAC = OS.contains("mac");
        IS_LINUX = OS.contains("nix") || OS.contains("nux") || OS.contains("aix");
        IS_SUN_SOLARIS = OS.contains("sunos");
    }
}
