/*
 * Assembles a full PersonProfile from its JSON object. It first copies the flat fields, then
 * passes the nested name and providers objects and ten arrays to the matching element builders in
 * this package. PersonBuilder invokes it for a person's profile. Every nested part is optional, so
 * a missing or wrongly typed key simply leaves that part unset. A new builder is created for each
 * nested field, so the method keeps no state between calls.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfile;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonProfileBuilder extends BaseModelBuilder<PersonProfile> {

    @Override
    public PersonProfile buildModel(JSONObject json) {
        // Most flat fields are read with optString. Birthday goes through optDate and updated
        // through optDateTime, while interested_in_meeting and quotes are read as string lists via
        // optStringList. verified_account and verified_email are stored as strings, not booleans.
        PersonProfile person = new PersonProfile()
                .setDisplayName(optString(json, "display_name"))
                .setNickname(optString(json, "nickname"))
                .setBirthday(optDate(json, "birthday"))
                .setGender(optString(json, "gender"))
                .setPreferredUsername(optString(json, "preferred_username"))
                .setUtcOffset(optString(json, "utc_offset"))
                .setAboutMe(optString(json, "about_me"))
                .setCurrentLocation(optString(json, "current_location"))
                .setRelationshipStatus(optString(json, "relationship_status"))
                .setReligion(optString(json, "religion"))
                .setStatus(optString(json, "status"))
                .setPoliticalViews(optString(json, "political_views"))
                .setPictureUrl(optString(json, "picture_url"))
                .setProfileUrl(optString(json, "profile_url"))
                .setLocale(optString(json, "locale"))
                .setVerifiedAccount(optString(json, "verified_account"))
                .setVerifiedEmail(optString(json, "verified_email"))
                .setHometown(optString(json, "hometown"))
                .setSignificantOther(optString(json, "significant_other"))
                .setIndustry(optString(json, "industry"))
                .setProfessionalHeadline(optString(json, "professional_headline"))
                .setSpecialties(optString(json, "specialties"))
                .setHonors(optString(json, "honors"))
                .setInterestedInMeeting(optStringList(json, "interested_in_meeting"))
                .setQuotes(optStringList(json, "quotes"))
                .setUpdated(optDateTime(json, "updated"));

        // optJSONObject returns null when name is missing or not an object, so the setter is
        // skipped and the name stays unset.
        JSONObject jsonPersonProfileName = json.optJSONObject("name");
        if (jsonPersonProfileName != null) {
            person.setName(new PersonProfileNameBuilder().buildModel(jsonPersonProfileName));
        }

        // The providers object is passed whole to PersonProfileProvidersBuilder, which picks out
        // the facebook, twitter, linkedin and gplus entries.
        JSONObject jsonPersonProfileProviders = json.optJSONObject("providers");
        if (jsonPersonProfileProviders != null) {
            person.setProviders(new PersonProfileProvidersBuilder().buildModel(jsonPersonProfileProviders));
        }

        // Every array below follows one pattern. optJSONArray returns null when the key is absent
        // or not an array, and the list setter is then skipped. Otherwise the element builder's
        // buildList turns the array into a list of models.
        JSONArray jsonPersonProfileEmailList = json.optJSONArray("emails");
        if (jsonPersonProfileEmailList != null) {
            person.setEmails(new PersonProfileEmailBuilder().buildList(jsonPersonProfileEmailList));
        }

        JSONArray jsonPersonProfileUrlList = json.optJSONArray("urls");
        if (jsonPersonProfileUrlList != null) {
            person.setUrls(new PersonProfileUrlBuilder().buildList(jsonPersonProfileUrlList));
        }

        // The JSON key is phone_numbers, in snake_case, while the setter is setPhoneNumbers.
        JSONArray jsonPersonProfilePhoneNumberList = json.optJSONArray("phone_numbers");
        if (jsonPersonProfilePhoneNumberList != null) {
            person.setPhoneNumbers(new PersonProfilePhoneNumberBuilder().buildList(jsonPersonProfilePhoneNumberList));
        }

        JSONArray jsonPersonProfileImList = json.optJSONArray("ims");
        if (jsonPersonProfileImList != null) {
            person.setIms(new PersonProfileImBuilder().buildList(jsonPersonProfileImList));
        }

        // The key languages_spoken feeds setLanguagesSpoken through
        // PersonProfileSpokenLanguageBuilder. Here the name of the builder does not match the key.
        JSONArray jsonPersonProfileLanguagesSpokenList = json.optJSONArray("languages_spoken");
        if (jsonPersonProfileLanguagesSpokenList != null) {
            person.setLanguagesSpoken(new PersonProfileSpokenLanguageBuilder().buildList(jsonPersonProfileLanguagesSpokenList));
        }

        JSONArray jsonPersonProfileAddressList = json.optJSONArray("addresses");
        if (jsonPersonProfileAddressList != null) {
            person.setAddresses(new PersonProfileAddressBuilder().buildList(jsonPersonProfileAddressList));
        }

        JSONArray jsonPersonProfileOrganizationList = json.optJSONArray("organizations");
        if (jsonPersonProfileOrganizationList != null) {
            person.setOrganizations(new PersonProfileOrganizationBuilder().buildList(jsonPersonProfileOrganizationList));
        }

        // The key is the plural educations, and each of its elements goes to
        // PersonProfileEducationBuilder.
        JSONArray jsonPersonProfileEducationList = json.optJSONArray("educations");
        if (jsonPersonProfileEducationList != null) {
            person.setEducations(new PersonProfileEducationBuilder().buildList(jsonPersonProfileEducationList));
        }

        JSONArray jsonPersonProfileInterestList = json.optJSONArray("interests");
        if (jsonPersonProfileInterestList != null) {
            person.setInterests(new PersonProfileInterestBuilder().buildList(jsonPersonProfileInterestList));
        }

        // Likes and interests share the same element keys but are built by separate builders into
        // separate lists.
        JSONArray jsonPersonProfileLikeList = json.optJSONArray("likes");
        if (jsonPersonProfileLikeList != null) {
            person.setLikes(new PersonProfileLikeBuilder().buildList(jsonPersonProfileLikeList));
        }

        // Any list whose key was missing is left at the model's default, not set to an empty list.
        return person;
    }

}
