/*
 * Builds the full JSON for a user: fixed account fields first, then the formatted sign-up and
 * sign-in times, then the nested profile and data objects, and finally passes it to wrapRoot under
 * user. The nested objects come from PersonProfileJsonSerializer and UserDataJsonSerializer, each
 * called through the inherited one-argument buildJson.
 */
package com.torberia.socialidapi.serializers.json.marketing.login;

import com.torberia.socialidapi.models.marketing.database.PersonProfile;
import com.torberia.socialidapi.models.marketing.login.User;
import com.torberia.socialidapi.models.marketing.login.UserData;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;
import com.torberia.socialidapi.serializers.json.marketing.database.PersonProfileJsonSerializer;

import java.util.Date;

import org.json.JSONObject;

public class UserJsonSerializer extends BaseJsonSerializer<User> {

  @Override
  public JSONObject buildJson(User obj, boolean includeRoot) {
    // Add simple attributes.
    JSONObject json = new JSONObject()
      .put("id", obj.getId())
      .put("token", obj.getToken())
      .put("username", obj.getUsername())
      .put("email_address", obj.getEmailAddress())
      .put("active", obj.isActive())
      .put("confirmed", obj.isConfirmed());
    
    // Add timestamps.
    Date signedUpAt = obj.getSignedUpAt();
    // Each timestamp is formatted by the inherited datetimeFormatter and is left out when null.
    if (signedUpAt != null) {
      json.put("signed_up_at", datetimeFormatter().format(signedUpAt));
    }
    Date signedInAt = obj.getSignedInAt();
    if (signedInAt != null) {
      json.put("signed_in_at", datetimeFormatter().format(signedInAt));
    }
           
    // Add profile.
    PersonProfile profile = obj.getProfile();
    // A user without a profile or data gets no profile or data key at all, rather than an empty
    // object.
    if (profile != null) {
      json.put("profile", new PersonProfileJsonSerializer().buildJson(profile));
    }
    
    // Add data.
    UserData data = obj.getData();
    if (data != null) {
      json.put("data", new UserDataJsonSerializer().buildJson(data));
    }
    
    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "user", includeRoot);
    
    // Return the data.
    return json;
  }
}
