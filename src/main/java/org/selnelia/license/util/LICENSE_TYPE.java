/*
 * License kinds whose toString returns typeName, which License compares with the TYPE property;
 * LIFETIME renders as "LIFE_TIME".
 */
package org.selnelia.license.util;

/**
 * Kinds of license.
 */
public enum LICENSE_TYPE {
    LIFETIME("LIFE_TIME"),
    SINGLE_VERSION("SINGLE_VERSION"),
    TRIAL("TRIAL");

    String typeName;

    private LICENSE_TYPE(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return typeName;
    }
        
}
