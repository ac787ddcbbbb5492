/*
 * Lists four providers and parses a name into one, ignoring case.
 */
package com.torberia.socialidapi.util;

import java.util.Locale;

public enum Provider {
    FACEBOOK,
    TWITTER,
    LINKEDIN,
    GPLUS;

    public static Provider fromString(String providerString) throws EnumConstantNotPresentException {
        // Locale.US keeps upper-casing independent of the default locale, so "linkedin" matches
        // "LINKEDIN" everywhere; a null name throws NullPointerException.
        switch (providerString.toUpperCase(Locale.US)) {
            case "FACEBOOK":
                return FACEBOOK;
            case "TWITTER":
                return TWITTER;
            case "LINKEDIN":
                return LINKEDIN;
            case "GPLUS":
                return GPLUS;
            default: // Unknown provider names are rejected.
                throw new EnumConstantNotPresentException(Provider.class, providerString);
        }
    }
}
