/*
 * Exercises License as a map of string properties in which expiration is held as yyyy-MM-dd text,
 * then checks what validate throws for a given application version. Each check builds a License
 * through setProperty, so unparseable or absent values go through the same parsing path as real
 * data. The tests expect expiry to be checked before the version. They also expect the version to
 * be checked only for SINGLE_VERSION licenses.
 */
package org.selnelia.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.selnelia.license.exception.LicenseException;
import org.selnelia.license.exception.LicenseExpiredException;
import org.selnelia.license.exception.LicenseVersionExpiredException;
import org.selnelia.license.util.LICENSE_ATTRIBUTE;
import org.selnelia.license.util.LICENSE_TYPE;

public class LicenseTest {

    private static final String EXPIRATION = LICENSE_ATTRIBUTE.EXPIRATION.toString();
    private static final String TYPE = LICENSE_ATTRIBUTE.TYPE.toString();
    private static final String VERSION = LICENSE_ATTRIBUTE.VERSION.toString();

    /**
     * A null type or value is passed straight to setProperty, which removes the key, so that
     * attribute ends up absent rather than set.
     */
    private static License license(String expiration, LICENSE_TYPE type, String version) {
        License license = new License();
        license.setProperty(EXPIRATION, expiration);
        license.setProperty(TYPE, type == null ? null : type.toString());
        license.setProperty(VERSION, version);
        return license;
    }

    /**
     * Checks both the exception class and its exact message text.
     */
    private static void assertFails(Class<? extends LicenseException> type, String message,
            License license, String version) {
        assertEquals(message, assertThrows(type, () -> license.validate(version)).getMessage());
    }

    @Test
    public void propertiesAreSetReadAndRemoved() {
        License license = new License();
        license.setProperty("NAME", "Ada");
        assertEquals("Ada", license.getProperty("NAME"));
        assertEquals("Ada", license.getProperties().get("NAME"));
        // Setting a property to null removes the key entirely, so the map becomes empty.
        license.setProperty("NAME", null);
        assertTrue(license.getProperties().isEmpty());
        // getProperties returns a read-only view, so callers can only change properties through
        // setProperty.
        assertThrows(UnsupportedOperationException.class, () -> license.getProperties().put("ID", "1"));
    }

    @Test
    public void expirationKeepsTheCalendarDay() {
        Calendar day = Calendar.getInstance();
        // clear() zeroes every time field, so start is exactly local midnight of 2031-03-09.
        day.clear();
        day.set(2031, Calendar.MARCH, 9);
        Date start = day.getTime();
        day.set(Calendar.HOUR_OF_DAY, 15);
        License license = new License();
        license.setExpiration(day.getTime());
        // Only the day is stored, so the 15:00 time is dropped and reading back gives the midnight
        // start.
        assertEquals("2031-03-09", license.getProperty(EXPIRATION));
        assertEquals(start, license.getExpiration());
        license.setExpiration(null);
        assertNull(license.getProperty(EXPIRATION));
        license.setProperty(EXPIRATION, "2031/03/09");
        // An unparseable date yields null from getExpiration instead of throwing.
        assertNull(license.getExpiration());
    }

    @Test
    public void validateChecksExpiration() throws LicenseException {
        license("2999-12-31", null, null).validate("1.0");
        assertFails(LicenseExpiredException.class, "license expired", license("2000-01-01", null, null), "1.0");
        // A missing or unparseable expiration is treated as expired.
        assertFails(LicenseExpiredException.class, "license expired", license(null, null, null), "1.0");
        assertFails(LicenseExpiredException.class, "license expired", license("soon", null, null), "1.0");
        // Both expiry and version fail here, and expiry is the one reported.
        assertFails(LicenseExpiredException.class, "license expired",
                license("2000-01-01", LICENSE_TYPE.SINGLE_VERSION, "2\\..*"), "1.0");
    }

    @Test
    public void expirationFailsAfterTheStartOfItsDay() throws LicenseException {
        License license = license("2031-03-09", null, null);
        Date start = license.getExpiration();
        // The expiration instant itself still passes, while one millisecond later fails.
        license.validateExpiration(start);
        assertThrows(LicenseExpiredException.class,
                () -> license.validateExpiration(new Date(start.getTime() + 1)));
    }

    @Test
    public void validateChecksVersionOfSingleVersionLicenses() throws LicenseException {
        license("2999-12-31", LICENSE_TYPE.SINGLE_VERSION, "1\\.2\\..*").validate("1.2.7");
        assertFails(LicenseVersionExpiredException.class, "version expired",
                license("2999-12-31", LICENSE_TYPE.SINGLE_VERSION, "1\\.2\\..*"), "1.3.0");
        // The pattern must match the whole version, so "1\.2" rejects "1.2.7".
        assertFails(LicenseVersionExpiredException.class, "version expired",
                license("2999-12-31", LICENSE_TYPE.SINGLE_VERSION, "1\\.2"), "1.2.7");
        // A SINGLE_VERSION license with no pattern fails.
        assertFails(LicenseVersionExpiredException.class, "version expired",
                license("2999-12-31", LICENSE_TYPE.SINGLE_VERSION, null), "1.2.7");
        // LIFETIME and TRIAL licenses pass whatever the version pattern.
        license("2999-12-31", LICENSE_TYPE.LIFETIME, "1\\.2").validate("9.9");
        license("2999-12-31", LICENSE_TYPE.TRIAL, null).validate("9.9");
    }
}
