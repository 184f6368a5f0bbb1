/*
 * Root type for license failures; every constructor funnels into the two-argument form, so an
 * omitted message or cause stays null.
 */
package org.selnelia.license.exception;

/**
 * This is the base class for any license exceptions around.
 */
public class LicenseException extends Exception {

    private static final long serialVersionUID = 7895696254570225320L;

    public LicenseException() {
        this(null, null);
    }

    public LicenseException(String message) {
        this(message, null);
    }

    public LicenseException(Throwable cause) {
        this(null, cause);
    }

    public LicenseException(String message, Throwable cause) {
        super(message, cause);
    }

}
