/*
 * Turns a person profile JSON object into a PersonProfile. Scalar fields are read first in one
 * setter chain through the inherited opt helpers. Each nested object or array is then handed to
 * its own builder, and the output of its buildModel or buildList is attached to the profile.
 * Nested values that are absent from the JSON leave their setters uncalled, so whatever a new
 * PersonProfile starts with stays in place.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfile;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonProfileBuilder extends BaseModelBuilder<PersonProfile> {
    public PersonProfile buildModel(JSONObject jsonObject) {
        // Every scalar key is read unconditionally; birthday goes through optDate while updated
        // uses optDateTime, and interested_in_meeting and quotes come back as string lists.
        PersonProfile personProfile = new PersonProfile()
                .setDisplayName(optString(jsonObject, "display_name"))
                .setNickname(optString(jsonObject, "nickname"))
                .setBirthday(optDate(jsonObject, "birthday"))
                .setGender(optString(jsonObject, "gender"))
                .setPreferredUsername(optString(jsonObject, "preferred_username"))
                .setUtcOffset(optString(jsonObject, "utc_offset"))
                .setAboutMe(optString(jsonObject, "about_me"))
                .setCurrentLocation(optString(jsonObject, "current_location"))
                .setRelationshipStatus(optString(jsonObject, "relationship_status"))
                .setReligion(optString(jsonObject, "religion"))
                .setStatus(optString(jsonObject, "status"))
                .setPoliticalViews(optString(jsonObject, "political_views"))
                .setPictureUrl(optString(jsonObject, "picture_url"))
                .setProfileUrl(optString(jsonObject, "profile_url"))
                .setLocale(optString(jsonObject, "locale"))
                .setVerifiedAccount(optString(jsonObject, "verified_account"))
                .setVerifiedEmail(optString(jsonObject, "verified_email"))
                .setHometown(optString(jsonObject, "hometown"))
                .setSignificantOther(optString(jsonObject, "significant_other"))
                .setIndustry(optString(jsonObject, "industry"))
                .setProfessionalHeadline(optString(jsonObject, "professional_headline"))
                .setSpecialties(optString(jsonObject, "specialties"))
                .setHonors(optString(jsonObject, "honors"))
                .setInterestedInMeeting(optStringList(jsonObject, "interested_in_meeting"))
                .setQuotes(optStringList(jsonObject, "quotes"))
                .setUpdated(optDateTime(jsonObject, "updated"));
        // optJSONObject returns null both when the key is missing and when its value is not an
        // object, so {"name": "x"} leaves the name unset instead of failing.
        JSONObject jsonPersonProfileName = jsonObject.optJSONObject("name");
        if (jsonPersonProfileName != null) {
            personProfile.setName(new PersonProfileNameBuilder().buildModel(jsonPersonProfileName));
        }

        // The providers object is keyed by provider name, and its builder drops any key for which
        // Provider.fromString throws EnumConstantNotPresentException.
        JSONObject jsonPersonProfileProviders = jsonObject.optJSONObject("providers");
        if (jsonPersonProfileProviders != null) {
            personProfile.setProviders(new PersonProfileProvidersBuilder().buildModel(jsonPersonProfileProviders));
        }

        // Each array below follows the same rule: optJSONArray gives null for a missing or
        // non-array value and the setter is skipped, while an empty array still calls the setter,
        // with an empty list.
        JSONArray jsonPersonProfileEmailList = jsonObject.optJSONArray("emails");
        if (jsonPersonProfileEmailList != null) {
            personProfile.setEmails(new PersonProfileEmailBuilder().buildList(jsonPersonProfileEmailList));
        }

        JSONArray jsonPersonProfileUrlList = jsonObject.optJSONArray("urls");
        if (jsonPersonProfileUrlList != null) {
            personProfile.setUrls(new PersonProfileUrlBuilder().buildList(jsonPersonProfileUrlList));
        }

        JSONArray jsonPersonProfilePhoneNumberList = jsonObject.optJSONArray("phone_numbers");
        if (jsonPersonProfilePhoneNumberList != null) {
            personProfile.setPhoneNumbers(new PersonProfilePhoneNumberBuilder().buildList(jsonPersonProfilePhoneNumberList));
        }

        JSONArray jsonPersonProfileImList = jsonObject.optJSONArray("ims");
        if (jsonPersonProfileImList != null) {
            personProfile.setIms(new PersonProfileImBuilder().buildList(jsonPersonProfileImList));
        }

        JSONArray jsonPersonProfileLanguagesSpokenList = jsonObject.optJSONArray("languages_spoken");
        if (jsonPersonProfileLanguagesSpokenList != null) {
            personProfile.setLanguagesSpoken(new PersonProfileSpokenLanguageBuilder().buildList(jsonPersonProfileLanguagesSpokenList));
        }

        // Each list is built in full before it is set, so a non-object element in any array throws
        // JSONException out of this method and no profile is returned.
        JSONArray jsonPersonProfileAddressList = jsonObject.optJSONArray("addresses");
        if (jsonPersonProfileAddressList != null) {
            personProfile.setAddresses(new PersonProfileAddressBuilder().buildList(jsonPersonProfileAddressList));
        }

        JSONArray jsonPersonProfileOrganizationList = jsonObject.optJSONArray("organizations");
        if (jsonPersonProfileOrganizationList != null) {
            personProfile.setOrganizations(new PersonProfileOrganizationBuilder().buildList(jsonPersonProfileOrganizationList));
        }

        JSONArray jsonPersonProfileEducationList = jsonObject.optJSONArray("educations");
        if (jsonPersonProfileEducationList != null) {
            personProfile.setEducations(new PersonProfileEducationBuilder().buildList(jsonPersonProfileEducationList));
        }

        JSONArray jsonPersonProfileInterestList = jsonObject.optJSONArray("interests");
        if (jsonPersonProfileInterestList != null) {
            personProfile.setInterests(new PersonProfileInterestBuilder().buildList(jsonPersonProfileInterestList));
        }

        JSONArray jsonPersonProfileLikeList = jsonObject.optJSONArray("likes");
        if (jsonPersonProfileLikeList != null) {
            personProfile.setLikes(new PersonProfileLikeBuilder().buildList(jsonPersonProfileLikeList));
        }

        // picture_urls is a single object keyed by provider, each entry holding size-to-URL pairs,
        // so it goes through the plural builder rather than buildList.
        JSONObject jsonPersonProfilePictureUrls = jsonObject.optJSONObject("picture_urls");
        if (jsonPersonProfilePictureUrls != null) {
            personProfile.setPictureUrls(new PersonProfilePictureUrlsBuilder().buildModel(jsonPersonProfilePictureUrls));
        }

        // Like the arrays above, elements of certifications and courses must be objects, because
        // buildList reads each one with getJSONObject.
        JSONArray jsonPersonProfileCertificationList = jsonObject.optJSONArray("certifications");
        if (jsonPersonProfileCertificationList != null) {
            personProfile.setCertifications(new PersonProfileCertificationBuilder().buildList(jsonPersonProfileCertificationList));
        }

        JSONArray jsonPersonProfileCourseList = jsonObject.optJSONArray("courses");
        if (jsonPersonProfileCourseList != null) {
            personProfile.setCourses(new PersonProfileCourseBuilder().buildList(jsonPersonProfileCourseList));
        }

        return personProfile;
    }
}
