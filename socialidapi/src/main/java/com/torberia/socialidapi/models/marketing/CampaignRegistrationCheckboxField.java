package com.torberia.socialidapi.models.marketing;

import java.util.List;

/**
 * Checkbox field whose value is a list, so one field can carry several checked options.
 */
public class CampaignRegistrationCheckboxField extends CampaignRegistrationField {
    private List<String> mValue;

    /**
     * Returns the values the user checked for this checkbox field.
     *
     * @return Values the user checked for this checkbox field
     */
    @Override
    public List<String> getValue() { return mValue; }

    /**
     * Sets the values the user checked for this checkbox field.
     *
     * @param value Values the user checked for this checkbox field
     *
     * @return This object, for chaining
     */
    public CampaignRegistrationCheckboxField setValue(List<String> value) {
        // The list is stored by reference, so changes made by the caller afterwards show up in
        // getValue.
        mValue = value;
        return this;
    }
}
