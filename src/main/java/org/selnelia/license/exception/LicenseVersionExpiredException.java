/*
 * Raised when a single-version license lacks a version pattern or the running version fails to
 * match it.
 */
package org.selnelia.license.exception;

public class LicenseVersionExpiredException extends LicenseException {   
      
    private static final long serialVersionUID = 8947235554238066208L;

    public LicenseVersionExpiredException() {
        super("version expired");
    }
    
}
