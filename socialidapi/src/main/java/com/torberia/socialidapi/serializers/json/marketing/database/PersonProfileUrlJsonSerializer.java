/*
 * Writes one URL record as value, type and primary keys, then passes the object to wrapRoot under
 * url.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileUrl;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class PersonProfileUrlJsonSerializer 
    extends BaseJsonSerializer<PersonProfileUrl>
{
  @Override
  public JSONObject buildJson(PersonProfileUrl obj, boolean includeRoot) {
    // A null value or type is dropped from the output, because org.json's put removes a key given
    // null.
    JSONObject json = new JSONObject()
        .put("value", obj.getValue())
        .put("type", obj.getType())
        .put("primary", obj.isPrimary());
    
    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "url", includeRoot);
    
    // Return the data.
    return json;
  }

}
