/*
 * Carries a person's profile as plain fields: text attributes, two dates, a nested name, a
 * providers object, a picture-URLs object, and lists of emails, URLs, addresses, organizations and
 * other entries. Each field has one getter and one setter, and every setter returns this so calls
 * chain, e.g. new PersonProfile().setDisplayName(...).setGender(...). No field is validated,
 * defaulted or derived from another, so anything never set reads back as null.
 */
package com.torberia.socialidapi.models.marketing.database;

import java.util.Date;
import java.util.List;

public class PersonProfile {
    /**
     * Snake_case text for each field, one constant per field, spelled as the field name with
     * underscores, e.g. mPreferredUsername pairs with "preferred_username". Nothing in the code
     * links a constant to its field, so a rename on one side must be matched by hand on the other.
     */
    public static final String DISPLAY_NAME = "display_name";
    public static final String NICKNAME = "nickname";
    public static final String BIRTHDAY = "birthday";
    public static final String GENDER = "gender";
    public static final String PREFERRED_USERNAME = "preferred_username";
    public static final String UTC_OFFSET = "utc_offset";
    public static final String ABOUT_ME = "about_me";
    public static final String CURRENT_LOCATION = "current_location";
    public static final String RELATIONSHIP_STATUS = "relationship_status";
    public static final String RELIGION = "religion";
    public static final String STATUS = "status";
    public static final String POLITICAL_VIEWS = "political_views";
    /**
     * PICTURE_URL names the single picture-address string, while PICTURE_URLS further down names
     * the PersonProfilePictureUrls object. The two differ by only one letter.
     */
    public static final String PICTURE_URL = "picture_url";
    public static final String PROFILE_URL = "profile_url";
    public static final String LOCALE = "locale";
    public static final String VERIFIED_ACCOUNT = "verified_account";
    public static final String VERIFIED_EMAIL = "verified_email";
    public static final String HOMETOWN = "hometown";
    public static final String SIGNIFICANT_OTHER = "significant_other";
    public static final String INDUSTRY = "industry";
    public static final String PROFESSIONAL_HEADLINE = "professional_headline";
    public static final String SPECIALTIES = "specialties";
    public static final String HONORS = "honors";
    public static final String INTERESTED_IN_MEETING = "interested_in_meeting";
    public static final String QUOTES = "quotes";
    /**
     * Same text as Person.UPDATED, but it pairs with this profile's own mUpdated date, which is
     * separate from the person record's date.
     */
    public static final String UPDATED = "updated";
    public static final String NAME = "name";
    public static final String PROVIDERS = "providers";
    public static final String EMAILS = "emails";
    public static final String URLS = "urls";
    public static final String PHONE_NUMBERS = "phone_numbers";
    public static final String IMS = "ims";
    public static final String LANGUAGES_SPOKEN = "languages_spoken";
    public static final String ADDRESSES = "addresses";
    public static final String ORGANIZATIONS = "organizations";
    public static final String EDUCATIONS = "educations";
    public static final String INTERESTS = "interests";
    public static final String LIKES = "likes";
    public static final String PICTURE_URLS = "picture_urls";
    public static final String CERTIFICATIONS = "certifications";
    public static final String COURSES = "courses";

    /**
     * Not paired with any field. Its text matches Person.PROFILE and the "profile" key that
     * UserBuilder reads a nested profile from.
     */
    public static final String ROOT_KEY = "profile";

    /**
     * Scalar text attributes. All of them are Strings, including the UTC offset and both verified
     * values, so no number or boolean parsing happens here.
     */
    private String mDisplayName;
    private String mNickname;
    /**
     * mBirthday and mUpdated are the only Date fields, and each holds whatever Date object was
     * passed in.
     */
    private Date mBirthday;
    private String mGender;
    private String mPreferredUsername;
    private String mUtcOffset;
    private String mAboutMe;
    private String mCurrentLocation;
    private String mRelationshipStatus;
    private String mReligion;
    private String mStatus;
    private String mPoliticalViews;
    private String mPictureUrl;
    private String mProfileUrl;
    private String mLocale;
    private String mVerifiedAccount;
    private String mVerifiedEmail;
    private String mHometown;
    private String mSignificantOther;
    private String mIndustry;
    private String mProfessionalHeadline;
    private String mSpecialties;
    private String mHonors;
    /**
     * A single nested name object, unlike the list-valued fields that follow.
     */
    private PersonProfileName mName;
    /**
     * Each list is held by reference. The setter keeps the caller's list, and the getter hands out
     * that same list, so adding to a returned list changes this profile.
     */
    private List<PersonProfileEmail> mEmails;
    private List<PersonProfileUrl> mUrls;
    private List<PersonProfilePhoneNumber> mPhoneNumbers;
    private List<PersonProfileIm> mIms;
    private List<PersonProfileSpokenLanguage> mLanguagesSpoken;
    private List<PersonProfileAddress> mAddresses;
    private List<PersonProfileOrganization> mOrganizations;
    private List<PersonProfileEducation> mEducations;
    private List<PersonProfileInterest> mInterests;
    private List<PersonProfileLike> mLikes;
    /**
     * Plain string lists with no wrapper type for their entries.
     */
    private List<String> mInterestedInMeeting;
    private List<String> mQuotes;
    private Date mUpdated;
    /**
     * Two single nested objects rather than lists, and easy to confuse with the mPictureUrl string
     * above.
     */
    private PersonProfileProviders mProviders;
    private PersonProfilePictureUrls mPictureUrls;
    private List<PersonProfileCertification> mCertifications;
    private List<PersonProfileCourse> mCourses;

    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * Stores the value as given, with no trimming or null check. Passing null clears the field.
     */
    public PersonProfile setDisplayName(String displayName) {
        mDisplayName = displayName;
        return this;
    }

    public String getNickname() {
        return mNickname;
    }

    public PersonProfile setNickname(String nickname) {
        mNickname = nickname;
        return this;
    }

    public Date getBirthday() {
        return mBirthday;
    }

    /**
     * Keeps the caller's Date itself, so mutating that Date afterwards shifts the birthday here
     * too.
     */
    public PersonProfile setBirthday(Date birthday) {
        mBirthday = birthday;
        return this;
    }

    public String getGender() {
        return mGender;
    }

    public PersonProfile setGender(String gender) {
        mGender = gender;
        return this;
    }

    public String getPreferredUsername() {
        return mPreferredUsername;
    }

    public PersonProfile setPreferredUsername(String preferredUsername) {
        mPreferredUsername = preferredUsername;
        return this;
    }

    public String getUtcOffset() {
        return mUtcOffset;
    }

    /**
     * The offset is kept as whatever text is supplied. Nothing converts it to a number, so a
     * caller doing time arithmetic must parse it first.
     */
    public PersonProfile setUtcOffset(String utcOffset) {
        mUtcOffset = utcOffset;
        return this;
    }

    public String getAboutMe() {
        return mAboutMe;
    }

    public PersonProfile setAboutMe(String aboutMe) {
        mAboutMe = aboutMe;
        return this;
    }

    public String getCurrentLocation() {
        return mCurrentLocation;
    }

    public PersonProfile setCurrentLocation(String currentLocation) {
        mCurrentLocation = currentLocation;
        return this;
    }

    public String getRelationshipStatus() {
        return mRelationshipStatus;
    }

    /**
     * Independent of setStatus; setting one leaves the other untouched.
     */
    public PersonProfile setRelationshipStatus(String relationshipStatus) {
        mRelationshipStatus = relationshipStatus;
        return this;
    }

    public String getReligion() {
        return mReligion;
    }

    public PersonProfile setReligion(String religion) {
        mReligion = religion;
        return this;
    }

    public String getStatus() {
        return mStatus;
    }

    public PersonProfile setStatus(String status) {
        mStatus = status;
        return this;
    }

    public String getPoliticalViews() {
        return mPoliticalViews;
    }

    public PersonProfile setPoliticalViews(String politicalViews) {
        mPoliticalViews = politicalViews;
        return this;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    /**
     * Sets only the single picture-address string. The object set through setPictureUrls is
     * separate and is not updated.
     */
    public PersonProfile setPictureUrl(String pictureUrl) {
        mPictureUrl = pictureUrl;
        return this;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

    public PersonProfile setProfileUrl(String profileUrl) {
        mProfileUrl = profileUrl;
        return this;
    }

    public String getLocale() {
        return mLocale;
    }

    public PersonProfile setLocale(String locale) {
        mLocale = locale;
        return this;
    }

    public String getVerifiedAccount() {
        return mVerifiedAccount;
    }

    /**
     * Verified values are strings, so callers compare text rather than test a boolean. Null means
     * the value was never set.
     */
    public PersonProfile setVerifiedAccount(String verifiedAccount) {
        mVerifiedAccount = verifiedAccount;
        return this;
    }

    public String getVerifiedEmail() {
        return mVerifiedEmail;
    }

    public PersonProfile setVerifiedEmail(String verifiedEmail) {
        mVerifiedEmail = verifiedEmail;
        return this;
    }

    public String getHometown() {
        return mHometown;
    }

    public PersonProfile setHometown(String hometown) {
        mHometown = hometown;
        return this;
    }

    public String getSignificantOther() {
        return mSignificantOther;
    }

    public PersonProfile setSignificantOther(String significantOther) {
        mSignificantOther = significantOther;
        return this;
    }

    public String getIndustry() {
        return mIndustry;
    }

    public PersonProfile setIndustry(String industry) {
        mIndustry = industry;
        return this;
    }

    public String getProfessionalHeadline() {
        return mProfessionalHeadline;
    }

    public PersonProfile setProfessionalHeadline(String professionalHeadline) {
        mProfessionalHeadline = professionalHeadline;
        return this;
    }

    public String getSpecialties() {
        return mSpecialties;
    }

    public PersonProfile setSpecialties(String specialties) {
        mSpecialties = specialties;
        return this;
    }

    public String getHonors() {
        return mHonors;
    }

    public PersonProfile setHonors(String honors) {
        mHonors = honors;
        return this;
    }

    /**
     * Returns the nested name object, or null if none was set, so callers should check before
     * reading its parts.
     */
    public PersonProfileName getName() {
        return mName;
    }

    public PersonProfile setName(PersonProfileName name) {
        mName = name;
        return this;
    }

    /**
     * Returns the stored list directly. It is null, not an empty list, when never set.
     */
    public List<PersonProfileEmail> getEmails() {
        return mEmails;
    }

    /**
     * Keeps a reference to the given list without copying it.
     */
    public PersonProfile setEmails(List<PersonProfileEmail> emails) {
        mEmails = emails;
        return this;
    }

    public List<PersonProfileUrl> getUrls() {
        return mUrls;
    }

    public PersonProfile setUrls(List<PersonProfileUrl> urls) {
        mUrls = urls;
        return this;
    }

    public List<PersonProfilePhoneNumber> getPhoneNumbers() {
        return mPhoneNumbers;
    }

    public PersonProfile setPhoneNumbers(List<PersonProfilePhoneNumber> phoneNumbers) {
        mPhoneNumbers = phoneNumbers;
        return this;
    }

    public List<PersonProfileIm> getIms() {
        return mIms;
    }

    public PersonProfile setIms(List<PersonProfileIm> ims) {
        mIms = ims;
        return this;
    }

    public List<PersonProfileSpokenLanguage> getLanguagesSpoken() {
        return mLanguagesSpoken;
    }

    /**
     * Stores the given list by reference, like every other list setter here.
     */
    public PersonProfile setLanguagesSpoken(List<PersonProfileSpokenLanguage> languagesSpoken) {
        mLanguagesSpoken = languagesSpoken;
        return this;
    }

    public List<PersonProfileAddress> getAddresses() {
        return mAddresses;
    }

    public PersonProfile setAddresses(List<PersonProfileAddress> addresses) {
        mAddresses = addresses;
        return this;
    }

    public List<PersonProfileOrganization> getOrganizations() {
        return mOrganizations;
    }

    public PersonProfile setOrganizations(List<PersonProfileOrganization> organizations) {
        mOrganizations = organizations;
        return this;
    }

    public List<PersonProfileEducation> getEducations() {
        return mEducations;
    }

    public PersonProfile setEducations(List<PersonProfileEducation> educations) {
        mEducations = educations;
        return this;
    }

    public List<PersonProfileInterest> getInterests() {
        return mInterests;
    }

    public PersonProfile setInterests(List<PersonProfileInterest> interests) {
        mInterests = interests;
        return this;
    }

    public List<PersonProfileLike> getLikes() {
        return mLikes;
    }

    public PersonProfile setLikes(List<PersonProfileLike> likes) {
        mLikes = likes;
        return this;
    }

    /**
     * Returns the stored string list itself, or null when never set.
     */
    public List<String> getInterestedInMeeting() {
        return mInterestedInMeeting;
    }

    public PersonProfile setInterestedInMeeting(List<String> interestedInMeeting) {
        mInterestedInMeeting = interestedInMeeting;
        return this;
    }

    public List<String> getQuotes() {
        return mQuotes;
    }

    public PersonProfile setQuotes(List<String> quotes) {
        mQuotes = quotes;
        return this;
    }

    public Date getUpdated() {
        return mUpdated;
    }

    /**
     * This profile's own update time, independent of the date set through Person.setUpdated.
     */
    public PersonProfile setUpdated(Date updated) {
        mUpdated = updated;
        return this;
    }

    public PersonProfileProviders getProviders() {
        return mProviders;
    }

    /**
     * Replaces the whole providers object. Nothing is merged with a previously set one.
     */
    public PersonProfile setProviders(PersonProfileProviders providers) {
        mProviders = providers;
        return this;
    }

    public PersonProfilePictureUrls getPictureUrls() {
        return mPictureUrls;
    }

    /**
     * Replaces the whole picture-URLs object, leaving the separate mPictureUrl string as it was.
     */
    public PersonProfile setPictureUrls(PersonProfilePictureUrls pictureUrls) {
        mPictureUrls = pictureUrls;
        return this;
    }

    public List<PersonProfileCertification> getCertifications() {
        return mCertifications;
    }

    /**
     * Stores the list by reference and returns this, so chaining continues.
     */
    public PersonProfile setCertifications(List<PersonProfileCertification> certifications) {
        mCertifications = certifications;
        return this;
    }

    public List<PersonProfileCourse> getCourses() {
        return mCourses;
    }

    /**
     * The last setter. As with every list field, the caller's list is kept as is, with no copy and
     * no null check.
     */
    public PersonProfile setCourses(List<PersonProfileCourse> courses) {
        mCourses = courses;
        return this;
    }
}
