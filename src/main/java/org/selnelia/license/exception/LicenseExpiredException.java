/*
 * Thrown by License.validateExpiration when the expiration is absent, unparseable or already
 * passed.
 */
package org.selnelia.license.exception;

public class LicenseExpiredException extends LicenseException {
    
    private static final long serialVersionUID = -9069804052012922999L;

    public LicenseExpiredException() {
        super("license expired");
    }
    
}
