/*
 * Maps one provider record's id, picture URL, profile URL and username onto snake_case JSON keys
 * of the same names, then passes the object to wrapRoot as provider.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileProvider;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileProviderJsonSerializer 
    extends BaseJsonSerializer<PersonProfileProvider>
{
  @Override
  public JSONObject buildJson(PersonProfileProvider obj, boolean includeRoot) {
    // In org.json a put given a null value removes the key, so any field that is null is left out
    // of the output.
    JSONObject json = new JSONObject()
        .put("id", obj.getId())
        .put("picture_url", obj.getPictureUrl())
        .put("profile_url", obj.getProfileUrl())
        .put("username", obj.getUsername());
    
    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "provider", includeRoot);
    
    // Return the data.
    return json;
  }
}
