/*
 * Copies a picture-URL record's size-to-URL map into a flat JSON object, with one key per size,
 * then hands it to wrapRoot under the name picture_url.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfilePictureUrl;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import java.util.Map;

import org.json.JSONObject;

public class PersonProfilePictureUrlJsonSerializer 
    extends BaseJsonSerializer<PersonProfilePictureUrl>
{
  @Override
  public JSONObject buildJson(PersonProfilePictureUrl obj, boolean includeRoot) {
    JSONObject json = new JSONObject();
    
    // Add each picture URL.
    Map<String, String> pictureUrls = obj.getPictureUrls();
    // Map keys are unique, so no put here replaces another, and an empty map yields an empty
    // object.
    for (Map.Entry<String, String> entry : pictureUrls.entrySet()) {  
      String size = entry.getKey();
      String url = entry.getValue();
      json.put(size, url);
    }
    
    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "picture_url", includeRoot);
    
    // Return the data.
    return json;
  }
}
