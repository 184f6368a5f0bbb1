/*
 * Signals a license failure that always carries the fixed message "invalid key".
 */
package org.selnelia.license.exception;

public class KeyInvalidException extends LicenseException {  
      
    private static final long serialVersionUID = 3455646784833396158L;

    public KeyInvalidException() {
        super("invalid key");
    }
    
}
