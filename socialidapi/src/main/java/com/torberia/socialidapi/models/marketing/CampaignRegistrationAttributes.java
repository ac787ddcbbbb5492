package com.torberia.socialidapi.models.marketing;

import java.util.List;

/**
 * The user id and the connection id each have a set flag. For the int user id, 0 could be a real
 * id, so the flag is the only way to tell an unset value apart.
 */
public class CampaignRegistrationAttributes {
    private int                        mUserId;
    private String                     mConnectionId;
    private List<CampaignRegistrationField> mFields;
    private boolean                    mUserIdSet, mConnectionIdSet;

    /**
     * Returns the ID of the user signing up for the campaign.
     *
     * @return ID of the user signing up for the campaign
     */
    public int getUserId() { return mUserId; }

    /**
     * Sets the ID of the user signing up for the campaign.
     *
     * @param userId ID of the user signing up for the campaign
     *
     * @return This object, for chaining
     */
    public CampaignRegistrationAttributes setUserId(int userId) {
        // The flag is raised by any call and nothing clears it, so setUserId(0) counts as set.
        mUserIdSet = true;
        mUserId = userId;
        return this;
    }

    /**
     * Returns the connection ID that will associate the person signing up for the campaign
     * with an entry in your connections table.
     *
     * @return The connection ID that will associate the person signing up
     *         for the campaign with an entry in your connections table
     */
    public String getConnectionId() { return mConnectionId; }

    /**
     * Sets the connection ID that will associate the person signing up for the campaign with
     * an entry in your connections table.
     *
     * @param connectionId The connection ID that will associate the person signing up
     *                     for the campaign with an entry in your connections table
     *
     * @return This object, for chaining
     */
    public CampaignRegistrationAttributes setConnectionId(String connectionId) {
        // The flag is raised even when null is passed, so setConnectionId(null) still reports the
        // connection id as set.
        mConnectionIdSet = true;
        mConnectionId = connectionId;
        return this;
    }

    /**
     * Returns the application defined fields on the sign up form and their values.
     *
     * @return List of application defined fields on the sign up form and their values
     */
    public List<CampaignRegistrationField> getFields() { return mFields; }

    /**
     * Sets the application defined fields on the sign up form and their values.
     *
     * @param fields List of application defined fields on the sign up form and their values
     *
     * @return This object, for chaining
     */
    public CampaignRegistrationAttributes setFields(List<CampaignRegistrationField> fields) {
        // The fields list has no set flag; null here simply means no fields were given. The list
        // is stored by reference.
        mFields = fields;
        return this;
    }

    /**
     * Returns true if user id is set
     *
     * @return True if user id is set
     */
    public boolean isUserIdSet() { return mUserIdSet; }

    /**
     * Returns true if connection id is set
     *
     * @return True if connection id is set
     */
    public boolean isConnectionIdSet() { return mConnectionIdSet; }
}
