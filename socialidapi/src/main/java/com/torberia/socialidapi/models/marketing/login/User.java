/*
 * Models a user account: an int id, token, username, email address, active and confirmed flags,
 * sign-up and sign-in times, a PersonProfile and a UserData record, each with a key constant, plus
 * ROOT_KEY. The setters store values unchecked and return this for chaining. Nothing ties the
 * fields together, so for example the signed-in time is not checked against the signed-up time.
 */
package com.torberia.socialidapi.models.marketing.login;

import com.torberia.socialidapi.models.marketing.database.PersonProfile;

import java.util.Date;

public class User {
    // Public Class Fields
    public static final String ID = "id";
    public static final String TOKEN = "token";
    public static final String USERNAME = "username";
    public static final String EMAIL_ADDRESS = "email_address";
    public static final String ACTIVE = "active";
    public static final String CONFIRMED = "confirmed";
    public static final String SIGNED_UP_AT = "signed_up_at";
    public static final String SIGNED_IN_AT = "signed_in_at";
    public static final String PROFILE = "profile";
    public static final String DATA = "data";
    public static final String ROOT_KEY = "user";
    // Private Class Members
    private int mId;
    private String mToken;
    private String mUsername;
    private String mEmailAddress;
    /**
     * Both booleans default to false, so a new User reads as inactive and unconfirmed until the
     * setters say otherwise.
     */
    private boolean mActive;
    private boolean mConfirmed;
    /**
     * The Date objects are stored and returned by reference, so calling setTime on a Date obtained
     * from getSignedUpAt also changes this User's sign-up time.
     */
    private Date mSignedUpAt;
    private Date mSignedInAt;
    private PersonProfile mProfile;
    /**
     * Holds the UserData passed in; no link back is kept, so its own user id need not match mId
     * unless a caller makes them agree.
     */
    private UserData mData;

    // Public Accessors/Modifiers
    public int getId() {
        return mId;
    }

    /**
     * Zero or negative ids are accepted as they are.
     */
    public User setId(int aId) {
        this.mId = aId;
        return this;
    }

    public String getToken() {
        return mToken;
    }

    public User setToken(String aToken) {
        this.mToken = aToken;
        return this;
    }

    public String getUsername() {
        return mUsername;
    }

    public User setUsername(String aUsername) {
        this.mUsername = aUsername;
        return this;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public User setEmailAddress(String aEmailAddress) {
        this.mEmailAddress = aEmailAddress;
        return this;
    }

    public boolean isActive() {
        return mActive;
    }

    public User setActive(boolean aActive) {
        this.mActive = aActive;
        return this;
    }

    public boolean isConfirmed() {
        return mConfirmed;
    }

    public User setConfirmed(boolean aConfirmed) {
        this.mConfirmed = aConfirmed;
        return this;
    }

    public Date getSignedUpAt() {
        return mSignedUpAt;
    }

    public User setSignedUpAt(Date aSignedUpAt) {
        this.mSignedUpAt = aSignedUpAt;
        return this;
    }

    public Date getSignedInAt() {
        return mSignedInAt;
    }

    public User setSignedInAt(Date aSignedInAt) {
        this.mSignedInAt = aSignedInAt;
        return this;
    }

    public PersonProfile getProfile() {
        return mProfile;
    }

    public User setProfile(PersonProfile aProfile) {
        this.mProfile = aProfile;
        return this;
    }

    public UserData getData() {
        return mData;
    }

    public User setData(UserData aData) {
        this.mData = aData;
        return this;
    }
}
