package com.torberia.socialidapi.serializers.json;

import com.torberia.socialidapi.util.BaseJsonExtensions;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base json serializer.
 * @param <T>   the type this JsonSerializer is dealing with
 */
abstract public class BaseJsonSerializer<T> extends BaseJsonExtensions {

    /**
     * Builds a JSONObject of a specific type.
     * @param t             a specific type (eg. X-1)
     * @param includeRoot   a Boolean flag to wrap the root in a hash
     *                      (eg. { type }) or not (eg. type)
     * @return              the json object
     */
    abstract public JSONObject buildJson(T t, boolean includeRoot);

    /**
     * Builds a JSONObject of a specific type.
     * @param t             a specific type (eg. X-1)
     * @return              the json object
     */
    public JSONObject buildJson(T t) {
        // This single-argument form never wraps the output in a root key.
        return buildJson(t, false);
    }

    /**
     * Builds a JSONArray for a collection of models.
     * @param t             the list of models
     * @return              the json array
     */
    public JSONArray buildJson(final List<T> t) {
        // Each element is serialized without a root, so an empty list gives [] and a null list
        // throws NullPointerException.
        JSONArray jsonArray = new JSONArray();
        for (T x : t) {
            jsonArray.put(buildJson(x));
        }
        return jsonArray;
    }

    /**
     * Wrap json with a root name or not
     *
     * @param json                     the json without root
     * @param root                     the root key in the json object
     * @param persistRootName          "true" to persist (eg. { type }) or
     *                                 "false" to not persist (eg. type)
     * @return                         the json object
     */
    protected JSONObject wrapRoot(final JSONObject json, final String root, boolean persistRootName) {
        // For example, root "user" and {"id":1} become {"user":{"id":1}}. When the flag is false,
        // the same json object is returned, not a copy.
        if (persistRootName) {
            final JSONObject rootObject = new JSONObject();
            rootObject.put(root, json);
            return rootObject;
        }
        return json;
    }
}
