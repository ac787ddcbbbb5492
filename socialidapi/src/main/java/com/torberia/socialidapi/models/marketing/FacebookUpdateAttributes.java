package com.torberia.socialidapi.models.marketing;

/**
 * Data model for data to send with a status update to Facebook.
 */
public class FacebookUpdateAttributes {
    /**
     * Each key constant matches one field below. Setters store any string as given, including
     * null, with no check that picture or link is a URL.
     */
    public static final String ROOT_KEY = "update";
    public static final String NAME = "name";
    public static final String CAPTION = "caption";
    public static final String PICTURE = "picture";
    public static final String LINK = "link";
    public static final String MESSAGE = "message";
    public static final String DESCRIPTION = "description";

    /**
     * All fields start null; getters return null for any part of the update never set.
     */
    private String mName;
    private String mCaption;
    private String mPicture;
    private String mLink;
    private String mMessage;
    private String mDescription;

    public String getName() {
        return mName;
    }

    /**
     * Sets the name of the link.
     * @param name The name of the link.
     * @return A populated FacebookUpdateAttributes object.
     */
    public FacebookUpdateAttributes setName(String name) {
        mName = name;
        return this;
    }

    public String getCaption() {
        return mCaption;
    }

    /**
     * Sets the caption of the link (appears beneath the link name).
     * @param caption The caption of the link (appears beneath the link name)
     * @return A populated FacebookUpdateAttributes object.
     */
    public FacebookUpdateAttributes setCaption(String caption) {
        mCaption = caption;
        return this;
    }

    public String getPicture() {
        return mPicture;
    }

    /**
     * Sets the URL of a picture for the link, if any.
     * @param picture The URL of a picture for the link.
     * @return A populated FacebookUpdateAttributes object.
     */
    public FacebookUpdateAttributes setPicture(String picture) {
        mPicture = picture;
        return this;
    }

    public String getLink() {
        return mLink;
    }

    /**
     * Sets the link, if any.
     * @param link The link to post.
     * @return A populated FacebookUpdateAttributes object.
     */
    public FacebookUpdateAttributes setLink(String link) {
        mLink = link;
        return this;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Sets the text with the update.
     * @param text The stats update text.
     * @return A populated FacebookUpdateAttributes object.
     */
    public FacebookUpdateAttributes setMessage(String text) {
        mMessage = text;
        return this;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Sets the description of the link (appears beneath the link caption).
     * @param description The description of the link.
     * @return A populated FacebookUpdateAttributes object.
     */
    public FacebookUpdateAttributes setDescription(String description) {
        mDescription = description;
        return this;
    }
}
