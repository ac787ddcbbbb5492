/*
 * Collects every provider record of a profile into one JSON object keyed by the provider's string
 * form, with each value built by PersonProfileProviderJsonSerializer. The result is passed to
 * wrapRoot as providers. It nests the same way the picture-URL map serializer does, with provider
 * on the outer level.
 */
package com.torberia.socialidapi.serializers.json.marketing.database;

import com.torberia.socialidapi.models.marketing.database.PersonProfileProvider;
import com.torberia.socialidapi.models.marketing.database.PersonProfileProviders;
import com.torberia.socialidapi.serializers.json.BaseJsonSerializer;
import com.torberia.socialidapi.util.Provider;

import java.util.Map;

import org.json.JSONObject;

public class PersonProfileProvidersJsonSerializer 
    extends BaseJsonSerializer<PersonProfileProviders>
{
  @Override
  public JSONObject buildJson(PersonProfileProviders obj, boolean includeRoot) {
    JSONObject json = new JSONObject();
    
    // Add each provider.
    Map<Provider, PersonProfileProvider> providers = 
        obj.getPersonProfileProviders();
    for (Map.Entry<Provider, PersonProfileProvider> entry : providers.entrySet()) {  
      Provider provider = entry.getKey();
      PersonProfileProvider ppp = entry.getValue();
      // The nested call goes through the inherited one-argument buildJson, so that overload
      // decides how each inner object is produced.
      json.put(provider.toString(), new PersonProfileProviderJsonSerializer().buildJson(ppp));
    }
    
    // Wrap the data in the object name if instructed.
    json = wrapRoot(json, "providers", includeRoot);
    
    // Return the data.
    return json;
  }
}
