/*
 * Writes a spoken-language record as a two-key JSON object, name and level, and passes it to
 * wrapRoot under language_spoken.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileSpokenLanguage;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileSpokenLanguageJsonSerializer 
    extends BaseJsonSerializer<PersonProfileSpokenLanguage>
{
  @Override
  public JSONObject buildJson(PersonProfileSpokenLanguage obj, boolean includeRoot) {
    // A null name or level drops that key, since org.json's put removes a key given null.
    JSONObject json = new JSONObject()
        .put("name", obj.getName())
        .put("level", obj.getLevel());
    
    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "language_spoken", includeRoot);
    
    // Return the data.
    return json;
  }
}
