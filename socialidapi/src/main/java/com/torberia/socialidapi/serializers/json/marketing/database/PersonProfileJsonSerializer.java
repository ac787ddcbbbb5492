/*
 * Turns a whole person profile into one JSON object in three stages. First it chains the plain
 * scalar fields, then it adds dates and string lists only when they are present, and then it hands
 * each nested record to its own serializer. A fresh nested serializer is made for each field and
 * called through the one-argument buildJson, for single objects and lists alike. Each result is
 * stored under a snake_case key. The assembled object is passed to wrapRoot with the key "profile"
 * and the caller's includeRoots flag.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfile;
import com.torberia.socialidapi.models.marketing.database.PersonProfileAddress;
import com.torberia.socialidapi.models.marketing.database.PersonProfileCertification;
import com.torberia.socialidapi.models.marketing.database.PersonProfileCourse;
import com.torberia.socialidapi.models.marketing.database.PersonProfileEducation;
import com.torberia.socialidapi.models.marketing.database.PersonProfileEmail;
import com.torberia.socialidapi.models.marketing.database.PersonProfileIm;
import com.torberia.socialidapi.models.marketing.database.PersonProfileInterest;
import com.torberia.socialidapi.models.marketing.database.PersonProfileLike;
import com.torberia.socialidapi.models.marketing.database.PersonProfileName;
import com.torberia.socialidapi.models.marketing.database.PersonProfileOrganization;
import com.torberia.socialidapi.models.marketing.database.PersonProfilePhoneNumber;
import com.torberia.socialidapi.models.marketing.database.PersonProfilePictureUrls;
import com.torberia.socialidapi.models.marketing.database.PersonProfileProviders;
import com.torberia.socialidapi.models.marketing.database.PersonProfileSpokenLanguage;
import com.torberia.socialidapi.models.marketing.database.PersonProfileUrl;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonProfileJsonSerializer extends BaseJsonSerializer<PersonProfile> {

    @Override
    public JSONObject buildJson(PersonProfile object, boolean includeRoots) {
        // These scalar fields are put without any checks. Where a getter returns null, org.json's
        // put removes the key, so missing values never show up as JSON nulls.
        JSONObject data = new JSONObject()
                .put("display_name", object.getDisplayName())
                .put("nickname", object.getNickname())
                .put("gender", object.getGender())
                .put("preferred_username", object.getPreferredUsername())
                .put("utc_offset", object.getUtcOffset())
                .put("about_me", object.getAboutMe())
                .put("current_location", object.getCurrentLocation())
                .put("relationship_status", object.getRelationshipStatus())
                .put("religion", object.getReligion())
                .put("status", object.getStatus())
                .put("political_views", object.getPoliticalViews())
                .put("picture_url", object.getPictureUrl())
                .put("profile_url", object.getProfileUrl())
                .put("locale", object.getLocale())
                .put("verified_account", object.getVerifiedAccount())
                .put("verified_email", object.getVerifiedEmail())
                .put("hometown", object.getHometown())
                .put("significant_other", object.getSignificantOther())
                .put("professional_headline", object.getProfessionalHeadline())
                .put("specialties", object.getSpecialties())
                .put("honors", object.getHonors());
        // The "updated" key is formatted with datetimeFormatter, while "birthday" uses
        // dateFormatter. Swapping the two would change the string written for each key. Both are
        // skipped when null, so neither formatter is ever given null.
        Date updated = object.getUpdated();
        if (updated != null) data.put("updated", datetimeFormatter().format(updated));
        Date birthday = object.getBirthday();
        if (birthday != null) data.put("birthday", dateFormatter().format(birthday));
        // A string list is copied into a JSONArray only when it is non-null and non-empty. For
        // example, quotes of ["a", "b"] becomes "quotes": ["a","b"], while an empty list produces
        // no "quotes" key at all rather than [].
        List<String> interestedInMeeting = object.getInterestedInMeeting();
        if (interestedInMeeting != null && !interestedInMeeting.isEmpty())
            data.put("interested_in_meeting", new JSONArray(interestedInMeeting));
        List<String> quotes = object.getQuotes();
        if (quotes != null && !quotes.isEmpty())
            data.put("quotes", new JSONArray(quotes));

        // Single nested objects such as name need only a null check. The value stored under the
        // key is whatever the nested serializer's one-argument buildJson returns.
        PersonProfileName personProfileName = object.getName();
        if (personProfileName != null)
            data.put("name", new PersonProfileNameJsonSerializer().buildJson(personProfileName));
        PersonProfileProviders personProfileProviders = object.getProviders();
        if (personProfileProviders != null)
            data.put("providers", new PersonProfileProvidersJsonSerializer().buildJson(personProfileProviders));
        // List fields go through the same one-argument buildJson with the whole list, which means
        // BaseJsonSerializer accepts a List here. A null list and an empty list are handled alike:
        // with zero emails, no "emails" key is written.
        List<PersonProfileEmail> personProfileEmails = object.getEmails();
        if (personProfileEmails != null && !personProfileEmails.isEmpty())
            data.put("emails", new PersonProfileEmailJsonSerializer().buildJson(personProfileEmails));
        List<PersonProfileUrl> personProfileUrls = object.getUrls();
        if (personProfileUrls != null && !personProfileUrls.isEmpty())
            data.put("urls", new PersonProfileUrlJsonSerializer().buildJson(personProfileUrls));
        List<PersonProfilePhoneNumber> personProfilePhoneNumbers = object.getPhoneNumbers();
        if (personProfilePhoneNumbers != null && !personProfilePhoneNumbers.isEmpty())
            data.put("phone_numbers", new PersonProfilePhoneNumberJsonSerializer().buildJson(personProfilePhoneNumbers));
        List<PersonProfileIm> personProfileIms = object.getIms();
        if (personProfileIms != null && !personProfileIms.isEmpty())
            data.put("ims", new PersonProfileImJsonSerializer().buildJson(personProfileIms));
        // The getter is getLanguagesSpoken and the key is "languages_spoken". The serializer
        // handles one spoken-language record per element of the list.
        List<PersonProfileSpokenLanguage> personProfileSpokenLanguages = object.getLanguagesSpoken();
        if (personProfileSpokenLanguages != null && !personProfileSpokenLanguages.isEmpty())
            data.put("languages_spoken", new PersonProfileSpokenLanguageJsonSerializer().buildJson(personProfileSpokenLanguages));
        List<PersonProfileAddress> personProfileAddresses = object.getAddresses();
        if (personProfileAddresses != null && !personProfileAddresses.isEmpty())
            data.put("addresses", new PersonProfileAddressJsonSerializer().buildJson(personProfileAddresses));
        List<PersonProfileOrganization> personProfileOrganizations = object.getOrganizations();
        if (personProfileOrganizations != null && !personProfileOrganizations.isEmpty())
            data.put("organizations", new PersonProfileOrganizationJsonSerializer().buildJson(personProfileOrganizations));
        List<PersonProfileEducation> personProfileEducations = object.getEducations();
        if (personProfileEducations != null && !personProfileEducations.isEmpty())
            data.put("educations", new PersonProfileEducationJsonSerializer().buildJson(personProfileEducations));
        List<PersonProfileInterest> personProfileInterests = object.getInterests();
        if (personProfileInterests != null && !personProfileInterests.isEmpty())
            data.put("interests", new PersonProfileInterestJsonSerializer().buildJson(personProfileInterests));
        List<PersonProfileLike> personProfileLikes = object.getLikes();
        if (personProfileLikes != null && !personProfileLikes.isEmpty())
            data.put("likes", new PersonProfileLikeJsonSerializer().buildJson(personProfileLikes));
        // picture_urls is a single object, not a list, so unlike the fields around it there is no
        // isEmpty check.
        PersonProfilePictureUrls personProfilePictureUrls = object.getPictureUrls();
        if (personProfilePictureUrls != null)
            data.put("picture_urls", new PersonProfilePictureUrlsJsonSerializer().buildJson(personProfilePictureUrls));
        List<PersonProfileCertification> personProfileCertifications = object.getCertifications();
        if (personProfileCertifications != null && !personProfileCertifications.isEmpty())
            data.put("certifications", new PersonProfileCertificationJsonSerializer().buildJson(personProfileCertifications));
        List<PersonProfileCourse> personProfileCourses = object.getCourses();
        if (personProfileCourses != null && !personProfileCourses.isEmpty())
            data.put("courses", new PersonProfileCourseJsonSerializer().buildJson(personProfileCourses));

        // Only this outer call receives includeRoots. The nested calls above pass no flag, so
        // their output depends only on the one-argument buildJson.
        return wrapRoot(data, "profile", includeRoots);
    }

}
