/*
 * Serializes a sign-in record as a JSON object with just user_id, then passes it to wrapRoot under
 * sign_in.
 */
package com.torberia.socialidapi.serializers.json.marketing.login;

import com.torberia.socialidapi.models.marketing.login.SignInAttributes;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;

import org.json.JSONObject;

public class SignInAttributesJsonSerializer extends
    BaseJsonSerializer<SignInAttributes> {
  @Override
  public JSONObject buildJson(SignInAttributes obj, boolean includeRoot) {
    // Should getUserId return null, org.json's put drops the key and the object stays empty.
    JSONObject json = new JSONObject()
        .put("user_id", obj.getUserId());
    
    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "sign_in", includeRoot);
    
    // Return the data.
    return json;
  }

}
