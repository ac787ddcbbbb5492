/*
 * Holds the user fields that SocialLoginManager passes to each SocialLoginTask to request with the
 * user; it starts with four fields, and the setter replaces the list itself.
 */
package com.torberia.socialidsdk.sociallogin;

import java.util.Arrays;
import java.util.List;

public class SocialLoginConfiguration {

    private List<String> mUserFields = Arrays.asList(
            "display_name",
            "picture_url",
            "current_location",
            "verified_email");

    public List<String> getUserFields() {
        return mUserFields;
    }

    public SocialLoginConfiguration setUserFields(List<String> userFields) {
        mUserFields = userFields;
        return this;
    }
}
