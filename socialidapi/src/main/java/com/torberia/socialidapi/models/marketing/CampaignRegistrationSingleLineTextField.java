/*
 * Registration field holding a plain string value, which getValue returns exactly as set. Three
 * other field kinds inherit it without changes.
 */
package com.torberia.socialidapi.models.marketing;

public class CampaignRegistrationSingleLineTextField extends CampaignRegistrationField {
    private String mValue;

    @Override
    public String getValue() {
        return mValue;
    }

    public CampaignRegistrationSingleLineTextField setValue(String value) {
        mValue = value;
        return this;
    }
}
