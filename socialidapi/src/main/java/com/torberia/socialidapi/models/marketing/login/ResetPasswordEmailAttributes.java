/*
 * Collects optional settings for a reset-password email, most of them paired with a string key
 * constant, alongside ROOT_KEY. The setters return this so calls can chain, and most of them also
 * set a matching ...Set flag to true, which the isXSet methods report. A flag records that a
 * setter was called, not that the value is non-null, so a caller can tell an explicit null apart
 * from a field never touched. Flags never go back to false, since no method clears them.
 */
package com.torberia.socialidapi.models.marketing.login;

import com.torberia.socialidapi.util.Language;

public class ResetPasswordEmailAttributes {
    // Public Class Fields
    public static final String REDIRECT_URL = "redirect_url";
    public static final String USERNAME = "username";
    public static final String EMAIL_ADDRESS = "email_address";
    public static final String FROM = "from";
    public static final String SUBJECT = "subject";
    public static final String LOGO_URL = "logo_url";
    public static final String DESCRIPTION = "description";
    public static final String ROOT_KEY = "reset_password_email";
    // Private Class Members
    private String mRedirectUrl;
    private String mUsername;
    private String mEmailAddress;
    private String mFrom;
    private String mSubject;
    private String mLogoUrl;
    private String mDescription;
    private Language mLanguage;
    /**
     * The set flags start false, and only the setters turn them true; for example setSubject(null)
     * leaves mSubject null but makes isSubjectSet() return true.
     */
    private boolean mUsernameSet;
    private boolean mEmailAddressSet;
    private boolean mFromSet;
    private boolean mSubjectSet;
    private boolean mLogoUrlSet;
    private boolean mDescriptionSet;
    private boolean mLanguageSet;

    // Public Accessors/Modifiers
    public String getRedirectUrl() {
        return mRedirectUrl;
    }

    public ResetPasswordEmailAttributes setRedirectUrl(String aRedirectUrl) {
        this.mRedirectUrl = aRedirectUrl;
        return this;
    }

    public String getUsername() {
        return mUsername;
    }

    public ResetPasswordEmailAttributes setUsername(String aUsername) {
        // The flag is raised and the value stored together with no check, so the flag is true even
        // for a null or empty name.
        this.mUsernameSet = true;
        this.mUsername = aUsername;
        return this;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public ResetPasswordEmailAttributes setEmailAddress(String aEmailAddress) {
        this.mEmailAddressSet = true;
        this.mEmailAddress = aEmailAddress;
        return this;
    }

    public String getFrom() {
        return mFrom;
    }

    public ResetPasswordEmailAttributes setFrom(String aFrom) {
        this.mFromSet = true;
        this.mFrom = aFrom;
        return this;
    }

    public String getSubject() {
        return mSubject;
    }

    public ResetPasswordEmailAttributes setSubject(String aSubject) {
        this.mSubjectSet = true;
        this.mSubject = aSubject;
        return this;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public ResetPasswordEmailAttributes setLogoUrl(String aLogoUrl) {
        this.mLogoUrlSet = true;
        this.mLogoUrl = aLogoUrl;
        return this;
    }

    public String getDescription() {
        return mDescription;
    }

    public ResetPasswordEmailAttributes setDescription(String aDescription) {
        this.mDescriptionSet = true;
        this.mDescription = aDescription;
        return this;
    }

    public Language getLanguage() {
        return mLanguage;
    }

    /**
     * Language is the only non-String field; like the others it is stored as given, and the flag
     * is set whatever the argument.
     */
    public ResetPasswordEmailAttributes setLanguage(Language aLanguage) {
        this.mLanguageSet = true;
        this.mLanguage = aLanguage;
        return this;
    }

    public boolean isUsernameSet() {
        return mUsernameSet;
    }

    public boolean isEmailAddressSet() {
        return mEmailAddressSet;
    }

    public boolean isFromSet() {
        return mFromSet;
    }

    public boolean isSubjectSet() {
        return mSubjectSet;
    }

    public boolean isLogoUrlSet() {
        return mLogoUrlSet;
    }

    public boolean isDescriptionSet() {
        return mDescriptionSet;
    }

    /**
     * Reports whether setLanguage was called at least once, which getLanguage alone cannot show
     * when the stored value is null.
     */
    public boolean isLanguageSet() {
        return mLanguageSet;
    }
}
