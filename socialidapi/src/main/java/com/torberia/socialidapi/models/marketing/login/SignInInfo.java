/*
 * Gathers what is known about a signed-in person: two int ids, a user token, name, location,
 * email, picture URL, connection details, a Credential and a PersonProfile, each with a key
 * constant. Every setter stores its argument unchecked and returns this, so a caller can build an
 * instance in one chained expression. The Credential and PersonProfile are kept as the same
 * objects passed in, not copies, so changes made to them elsewhere show through the getters.
 */
package com.torberia.socialidapi.models.marketing.login;

import com.torberia.socialidapi.models.marketing.Credential;
import com.torberia.socialidapi.models.marketing.database.PersonProfile;

public class SignInInfo {
    // Public Class Fields
    public static final String ID = "id";
    public static final String USER_ID = "user_id";
    public static final String USER_TOKEN = "user_token";
    public static final String NAME = "name";
    public static final String LOCATION = "location";
    public static final String EMAIL = "email";
    public static final String PICTURE_URL = "picture_url";
    public static final String CONNECTION = "connection";
    public static final String CONNECTION_ID = "connection_id";
    public static final String CREDENTIAL = "credential";
    public static final String PROFILE = "profile";
    // Private Class Members
    private int mId;
    private int mUserId;
    private String mUserToken;
    private String mName;
    private String mLocation;
    private String mEmail;
    private String mPictureUrl;
    private String mConnection;
    /**
     * Holds the reference passed to setCredential, or null if that setter was never called.
     */
    private Credential mCredential;
    private String mConnectionId;
    private PersonProfile mProfile;

    // Public Accessors/Modifiers
    public int getId() {
        return mId;
    }

    /**
     * Returns this so setters can chain; for example new SignInInfo().setId(1).setUserId(2) leaves
     * getId() at 1 and getUserId() at 2.
     */
    public SignInInfo setId(int aId) {
        this.mId = aId;
        return this;
    }

    public int getUserId() {
        return mUserId;
    }

    public SignInInfo setUserId(int aUserId) {
        this.mUserId = aUserId;
        return this;
    }

    public String getUserToken() {
        return mUserToken;
    }

    public SignInInfo setUserToken(String aUserToken) {
        this.mUserToken = aUserToken;
        return this;
    }

    public String getName() {
        return mName;
    }

    public SignInInfo setName(String aName) {
        this.mName = aName;
        return this;
    }

    public String getLocation() {
        return mLocation;
    }

    public SignInInfo setLocation(String aLocation) {
        this.mLocation = aLocation;
        return this;
    }

    public String getEmail() {
        return mEmail;
    }

    public SignInInfo setEmail(String aEmail) {
        this.mEmail = aEmail;
        return this;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public SignInInfo setPictureUrl(String aPictureUrl) {
        this.mPictureUrl = aPictureUrl;
        return this;
    }

    public String getConnection() {
        return mConnection;
    }

    public SignInInfo setConnection(String aConnection) {
        this.mConnection = aConnection;
        return this;
    }

    public Credential getCredential() {
        return mCredential;
    }

    public SignInInfo setCredential(Credential aCredential) {
        this.mCredential = aCredential;
        return this;
    }

    public String getConnectionId() {
        return mConnectionId;
    }

    public SignInInfo setConnectionId(String aConnectionId) {
        this.mConnectionId = aConnectionId;
        return this;
    }

    public PersonProfile getProfile() {
        return mProfile;
    }

    /**
     * Stores the profile reference as given, so passing null clears a profile set earlier.
     */
    public SignInInfo setProfile(PersonProfile aProfile) {
        this.mProfile = aProfile;
        return this;
    }
}
