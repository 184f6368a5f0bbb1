/*
 * Signals a license failure that always carries the fixed message "black listed key".
 */
package org.selnelia.license.exception;

public class KeyBlackListedException extends LicenseException {  
      
    private static final long serialVersionUID = 4833729281645719038L;

    public KeyBlackListedException() {
        super("black listed key");
    }
    
}
