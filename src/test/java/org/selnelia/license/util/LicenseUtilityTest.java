/*
 * Checks LicenseUtility against the JVM's system properties: the seed kept in a .rand file under
 * user.home, the dash-separated hex form of the MAC address, and the operating-system flags
 * derived from os.name.
 */
package org.selnelia.license.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseUtilityTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @Test
    public void seedIsKeptInRandFile() throws Exception {
        // Runs only off Windows, where the seed file is expected directly under user.home.
        assumeFalse(OPERATING_SYSTEM.IS_WINDOWS);
        String userHome = System.getProperty("user.home");
        // Points user.home at a temporary folder so the seed file is written there, and the
        // finally block restores it.
        System.setProperty("user.home", home.getRoot().getPath());
        try {
            File rand = new File(home.getRoot(), ".rand");
            int seed = LicenseUtility.getInstance().getSeed();
            // A new seed lies between 1 and 500, and the file holds it as decimal text.
            assertTrue(seed >= 1 && seed <= 500);
            assertEquals(String.valueOf(seed), new String(Files.readAllBytes(rand.toPath()), StandardCharsets.UTF_8));
            // A second call reads the stored value back instead of drawing a new one.
            assertEquals(seed, LicenseUtility.getInstance().getSeed());
            Files.write(rand.toPath(), "none".getBytes(StandardCharsets.UTF_8));
            // Non-numeric file content gives 0 rather than a fresh seed.
            assertEquals(0, LicenseUtility.getInstance().getSeed());
        } finally {
            System.setProperty("user.home", userHome);
        }
    }

    @Test
    public void formattedMACAddressIsUpperCaseHexPairs() {
        byte[] mac = LicenseUtility.getInstance().getMACAddress();
        String formatted = LicenseUtility.getInstance().getFormattedMACAddress();
        if (mac == null) {
            // With no MAC address available, the formatted form is null too.
            assertNull(formatted);
            return;
        }
        String[] pairs = formatted.split("-");
        assertEquals(mac.length, pairs.length);
        for (int i = 0; i < mac.length; i++) {
            assertTrue(pairs[i].matches("[0-9A-F]{2}"));
            // Masking turns the signed byte into a value from 0 to 255, so byte -1 becomes 255 and
            // is written as "FF".
            assertEquals(mac[i] & 0xFF, Integer.parseInt(pairs[i], 16));
        }
    }

    @Test
    public void operatingSystemFlagFollowsOsName() {
        String os = System.getProperty("os.name").toLowerCase();
        assertEquals(os.contains("win"), OPERATING_SYSTEM.IS_WINDOWS);
        assertEquals(os.contains("mac"), OPERATING_SYSTEM.IS_MAC);
        // IS_LINUX is only asserted true here, and it is not checked on other systems.
        if (os.contains("linux")) {
            assertTrue(OPERATING_SYSTEM.IS_LINUX);
        }
    }
}
