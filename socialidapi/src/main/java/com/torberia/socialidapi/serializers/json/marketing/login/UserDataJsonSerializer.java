/*
 * Serializes a user-data record. Its free-form field map is converted through
 * Util.MapToJsonObject, then object_id, user_id and the two timestamps are written on top, and the
 * result goes to wrapRoot under user_data.
 */
package com.torberia.socialidapi.serializers.json.marketing.login;

import com.torberia.socialidapi.models.marketing.login.UserData;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;
import com.torberia.socialidapi.util.Util;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class UserDataJsonSerializer extends BaseJsonSerializer<UserData> {

  @Override
  public JSONObject buildJson(UserData obj, boolean includeRoot) {
    Map<String, Object> fields = obj.getFields();
    JSONObject json = Util.MapToJsonObject(fields); 
     
    // Add special attributes.
    json.put("object_id", obj.getObjectId());
    json.put("user_id", obj.getUserId());
    
    // Add timestamps.
    Date updatedAt = obj.getUpdatedAt();
    // Each date is formatted by the inherited datetimeFormatter and skipped when null. Because
    // these puts come after the map conversion, the dates and the ids replace any map field of the
    // same name.
    if (updatedAt != null) {
      json.put("updated_at", datetimeFormatter().format(updatedAt));
    }
    Date createdAt = obj.getCreatedAt();
    if (createdAt != null) {
      json.put("created_at", datetimeFormatter().format(createdAt));
    }

    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "user_data", includeRoot);
      
    // Return the data.
    return json;
  }

}
