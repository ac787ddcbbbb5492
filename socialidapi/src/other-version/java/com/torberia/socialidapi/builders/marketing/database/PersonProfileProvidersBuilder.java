/*
 * Gathers the social-network accounts nested under a profile's providers object into one
 * PersonProfileProviders. It checks the facebook, twitter, linkedin and gplus keys in turn and
 * passes each JSON object found to the matching profile builder.
 */
package com.torberia.socialidapi.builders.marketing.database;

import com.torberia.socialidapi.builders.BaseModelBuilder;
import com.torberia.socialidapi.models.marketing.database.PersonProfileProviders;

import org.json.JSONObject;

public class PersonProfileProvidersBuilder extends BaseModelBuilder<PersonProfileProviders> {

    @Override
    public PersonProfileProviders buildModel(JSONObject json) {
        // The providers model is created before any key is checked, so an empty providers object
        // still yields a non-null result with no profiles set.
        PersonProfileProviders providers = new PersonProfileProviders();

        // Each provider is independent. For example, {"twitter":{...}} sets only the
        // TwitterProfile and leaves the other three unset.
        JSONObject jsonFacebookProfile = json.optJSONObject("facebook");
        if (jsonFacebookProfile != null) {
            providers.setFacebookProfile(new FacebookProfileBuilder().buildModel(jsonFacebookProfile));
        }

        JSONObject jsonTwitterProfile = json.optJSONObject("twitter");
        if (jsonTwitterProfile != null) {
            providers.setTwitterProfile(new TwitterProfileBuilder().buildModel(jsonTwitterProfile));
        }

        // The LinkedIn profile built here has no username, because LinkedinProfileBuilder does not
        // read one.
        JSONObject jsonLinkedinProfile = json.optJSONObject("linkedin");
        if (jsonLinkedinProfile != null) {
            providers.setLinkedinProfile(new LinkedinProfileBuilder().buildModel(jsonLinkedinProfile));
        }

        // The Google+ account sits under the key gplus and is stored with setGplusProfile.
        JSONObject jsonGplusProfile = json.optJSONObject("gplus");
        if (jsonGplusProfile != null) {
            providers.setGplusProfile(new GplusProfileBuilder().buildModel(jsonGplusProfile));
        }

        return providers;
    }

}
