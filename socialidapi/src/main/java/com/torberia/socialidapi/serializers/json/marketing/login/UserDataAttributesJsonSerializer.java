/*
 * Turns a user-data attributes record's free-form field map into a JSON object through
 * Util.MapToJsonObject, then passes it to wrapRoot under object. No fields are added or filtered
 * here.
 */
package com.torberia.socialidapi.serializers.json.marketing.login;

import com.torberia.socialidapi.models.marketing.login.UserDataAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;
import com.torberia.socialidapi.util.Util;

import java.util.Map;

import org.json.JSONObject;

public class UserDataAttributesJsonSerializer extends BaseJsonSerializer<UserDataAttributes>
{
  @Override
  public JSONObject buildJson(UserDataAttributes obj, boolean includeRoot) {
    Map<String, Object> fields = obj.getFields();
    JSONObject json = Util.MapToJsonObject(fields); 
    json = wrapRoot(json, "object", includeRoot);
    return json;
  }
}
