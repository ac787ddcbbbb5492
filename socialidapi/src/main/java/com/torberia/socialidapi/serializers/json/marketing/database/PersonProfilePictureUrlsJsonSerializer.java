/*
 * Builds one JSON object holding every provider's picture URLs. Each provider's string form
 * becomes a key, and its value is the nested object made by PersonProfilePictureUrlJsonSerializer,
 * so the output has two levels: provider, then size. The whole object is then passed to wrapRoot
 * as picture_urls.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfilePictureUrl;
import com.torberia.socialidapi.models.marketing.database.PersonProfilePictureUrls;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;
import com.torberia.socialidapi.util.Provider;

import java.util.Map;

import org.json.JSONObject;

public class PersonProfilePictureUrlsJsonSerializer 
    extends BaseJsonSerializer<PersonProfilePictureUrls>
{
  @Override
  public JSONObject buildJson(PersonProfilePictureUrls obj, boolean includeRoot) {
    JSONObject json = new JSONObject();
    
    // Add each picture.
    Map<Provider, PersonProfilePictureUrl> pictureUrls = 
        obj.getPersonProfilePictureUrls();
    for (Map.Entry<Provider, PersonProfilePictureUrl> entry : pictureUrls.entrySet()) {  
      Provider provider = entry.getKey();
      PersonProfilePictureUrl ppp = entry.getValue();
      // A new nested serializer is made for each entry and called through the inherited
      // one-argument buildJson.
      json.put(provider.toString(), new PersonProfilePictureUrlJsonSerializer().buildJson(ppp));
    }
    
    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "picture_urls", includeRoot);
    
    // Return the data.
    return json;
  }
}
