/*
 * Property keys for License; each constant's name equals its attributeName, so the default
 * toString that License calls yields the matching key.
 */
package org.selnelia.license.util;

/**
 * Keys of the properties stored in a license.
 */
public enum LICENSE_ATTRIBUTE {
    EMAIL("EMAIL"),
    EXPIRATION("EXPIRATION"),
    ID("ID"),
    LICENSE_NUMBER("LICENSE_NUMBER"),
    TYPE("TYPE"),
    NAME("NAME"),
    VERSION("VERSION"),
    SIGNATURE("SIGNATURE"),
    LICENSE_KEY("LICENSE_KEY");

    String attributeName;

    private LICENSE_ATTRIBUTE(String attributeName) {
        this.attributeName = attributeName;
    }        
}
