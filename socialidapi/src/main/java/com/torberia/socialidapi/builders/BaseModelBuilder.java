/*
 * Base for JSON-to-model builders: subclasses supply the JSONObject conversion, and the overloads
 * here route a Response or a raw string to it, for one object or for an array of them.
 */
package com.torberia.socialidapi.builders;

import com.torberia.socialidapi.rest.Response;
import com.torberia.socialidapi.util.BaseJsonExtensions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseModelBuilder<T> extends BaseJsonExtensions {
    public abstract T buildModel(JSONObject jsonObject);
    public T buildModel(String jsonString) {
        // An empty string yields null instead of a JSON parse error.
        if (jsonString.isEmpty()) {
            return null;
        }
        return buildModel(new JSONObject(jsonString));
    }
    public T buildModel(Response response) {
        return buildModel(response.getBody());
    }
    public List<T> buildList(JSONArray jsonArray) {
        List<T> tList = new ArrayList<T>();
        // Each element must be a JSON object, because getJSONObject throws otherwise; an empty
        // array gives an empty list, not null.
        for (int i = 0; i < jsonArray.length(); i++) {
            tList.add(buildModel(jsonArray.getJSONObject(i)));
        }
        return tList;
    }
    public List<T> buildList(String jsonString) {
        if (jsonString.isEmpty()) {
            return null;
        }
        return buildList(new JSONArray(jsonString));
    }
    public List<T> buildList(Response response) {
        return buildList(response.getBody());
    }
}
