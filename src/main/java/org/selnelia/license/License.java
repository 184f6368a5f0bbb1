package org.selnelia.license;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.selnelia.license.exception.LicenseException;
import org.selnelia.license.exception.LicenseExpiredException;
import org.selnelia.license.exception.LicenseVersionExpiredException;
import org.selnelia.license.util.LICENSE_ATTRIBUTE;
import org.selnelia.license.util.LICENSE_TYPE;

/**
 * This class describes a license object that represents a license.
 */
public final class License {
    
    /**
     * Keys are LICENSE_ATTRIBUTE names. A null value is never stored, because setProperty removes
     * the key instead.
     */
    private Map<String, String> properties = new HashMap<>();
    
    /**
     * Returns an unmodifiable view of this license's properties.
     * @return an unmodifiable map object
     */
    public Map<String, String> getProperties() {
        return Collections.unmodifiableMap(properties);
    }

    /**
     * Returns this license expiration.
     * @return a date object or null.
     */
    public Date getExpiration() {
        String value = getProperty(LICENSE_ATTRIBUTE.EXPIRATION.toString());
        if (value != null && !value.trim().isEmpty()) {
            // A new formatter is made on every call because SimpleDateFormat is not thread-safe. A
            // day-only value parses to the start of that day in the default time zone.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // An unparseable value falls through to null, which validateExpiration treats as
                // expired.
                return df.parse(value);
            } catch (ParseException e) {
                // ignore
            }
        }
        return null;
    }

    /**
     * Returns this license property.
     * @param key the property key.
     * @return the property or null.
     */
    public String getProperty(String key) {
        return properties.get(key);
    }
    
    /**
     * Sets this license expiration.
     * @param expiration the expiration date. If null, the expiration property
     * is removed.
     */
    public void setExpiration(Date expiration) {
        if (expiration == null) {
            setProperty(LICENSE_ATTRIBUTE.EXPIRATION.toString(), null);
        } else {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // Only the calendar day in the default time zone is kept, and the time of day is
            // dropped.
            setProperty(LICENSE_ATTRIBUTE.EXPIRATION.toString(), df.format(expiration));
        }
    }    
    
    /**
     * Updates this license properties. Properties with null values will be
     * removed from the license object properties.
     * @param key the key to be placed in the property.
     * @param value the value corresponding to key. If null, the key is removed
     * from the properties.
     */
    public void setProperty(String key, String value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }    

    /**
     * Validates this license.
     * @param currentVersion the version of application
     * @throws LicenseException if license expired or version mismatched.
     */
    public void validate(String currentVersion) throws LicenseException {
        Date currentDate = new Date();
        // Expiry is checked first, so an expired license reports expiry even when the version also
        // mismatches.
        validateExpiration(currentDate);
        validateVersion(currentVersion);
    }

    /**
     * Validates this license expiration date.
     * @param currentDate the current date.
     * @throws LicenseExpiredException if license has expired or has no expiration.
     */
    protected void validateExpiration(Date currentDate) throws LicenseExpiredException {
        // The expiration parses to midnight, so any moment after the start of that day already
        // fails.
        if (getExpiration() == null || currentDate.after(getExpiration())) {
            throw new LicenseExpiredException();
        }
    }

    /**
     * Validates this license version.
     * @param currentVersion the version.
     * @throws LicenseVersionExpiredException if it is wrong version of app
     */
    protected void validateVersion(String currentVersion) throws LicenseVersionExpiredException {
        String licenseType = getProperty(LICENSE_ATTRIBUTE.TYPE.toString());
        // Only SINGLE_VERSION licenses check the version. Any other or missing type passes.
        if(LICENSE_TYPE.SINGLE_VERSION.toString().equals(licenseType)){
            if(getProperty(LICENSE_ATTRIBUTE.VERSION.toString()) == null) throw new LicenseVersionExpiredException();
            // VERSION is a regex that must match the whole currentVersion. For example,
            // "1\\.2\\..*" accepts "1.2.7" but not "1.3.0", while an unescaped "1.2" also matches
            // "1x2".
            Pattern pattern = Pattern.compile(getProperty(LICENSE_ATTRIBUTE.VERSION.toString()));
            Matcher matcher = pattern.matcher(currentVersion);
            if (!matcher.matches()) {
                throw new LicenseVersionExpiredException();
            }
        }
    }    
    
}
