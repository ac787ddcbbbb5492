package com.torberia.socialidapi.models.marketing;

import com.torberia.socialidapi.util.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date field that is sent as a string in the chosen format.
 */
public class CampaignRegistrationDateField extends CampaignRegistrationField {
    private Date                   mValue;
    private DateFormat mFormat;

    /**
     * Returns the format of the date to send.
     *
     * @return Format of the date to send
     */
    public DateFormat getFormat() { return mFormat; }

    /**
     * Sets the format of the date to send.
     *
     * @param format Format of the date to send
     *
     * @return This object, for chaining
     */
    public CampaignRegistrationDateField setFormat(DateFormat format) {
        mFormat = format;
        return this;
    }

    /**
     * Returns the value of the date in the given format.
     *
     * @return Date in the given format
     */
    @Override
    public String getValue() {
        // Both the format and the value must be set before this is called. A new formatter is
        // built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(mFormat.getFormat());
        // Formatting always uses UTC, not the device zone. For example, 22:00 local time at UTC-5
        // formats as 03:00 on the next day.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(mValue);
    }

    /**
     * Sets the value of the date.
     *
     * @param value Date value
     *
     * @return This object, for chaining
     */
    public CampaignRegistrationDateField setValue(Date value) {
        mValue = value;
        return this;
    }
}
