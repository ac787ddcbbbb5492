/*
 * Abstract base for builders that create models of type T from JSON. Subclasses implement only
 * buildModel(JSONObject). The String and Response overloads parse the text, and buildList applies
 * buildModel to each element.
 */
package com.torberia.socialidapi.builders;

import com.torberia.socialidapi.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseModelBuilder<T> extends BaseBuilder {

    public abstract T buildModel(JSONObject jsonObject);

    public T buildModel(String jsonString) {
        // Empty text gives null rather than a parse error. Text that is not empty but malformed
        // makes the JSONObject constructor throw JSONException.
        if (jsonString.isEmpty()) {
            return null;
        }

        return buildModel(new JSONObject(jsonString));
    }

    public T buildModel(Response response) {
        return buildModel(response.getBody());
    }

    public List<T> buildList(JSONArray jsonArray) {
        List<T> list = new ArrayList<T>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException if an element is not an object, so a single bad
            // element makes the whole list fail.
            list.add(buildModel(jsonArray.getJSONObject(i)));
        }

        return list;
    }

    public List<T> buildList(String jsonString) {
        // Empty text gives a null list, not an empty one.
        if (jsonString.isEmpty()) {
            return null;
        }

        return buildList(new JSONArray(jsonString));
    }

    public List<T> buildList(Response response) {
        return buildList(response.getBody());
    }

}
