package com.torberia.socialidapi.models.marketing;

/**
 * Base class for sign-up form fields. Subclasses narrow getValue to a String, or to a List of
 * Strings for checkboxes.
 */
public abstract class CampaignRegistrationField {
    private String mName;

    /**
     * Returns the name of the application defined field.
     *
     * @return Name of the application defined field
     */
    public String getName() { return mName; }

    /**
     * Sets the name of the application defined field.
     *
     * @param name Name of the application defined field
     *
     * @return This object, for chaining
     */
    public CampaignRegistrationField setName(String name) {
        // This returns the base type, so call setValue before setName when chaining; otherwise a
        // cast is needed.
        mName = name;
        return this;
    }

    /**
     * Returns the value of the application defined field.
     *
     * @return Value of the application defined field
     */
    public abstract Object getValue();
}
