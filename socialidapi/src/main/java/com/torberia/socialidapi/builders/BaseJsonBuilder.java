/*
 * Abstract base for builders that turn a model of type T into a JSONObject.
 */
package com.torberia.socialidapi.builders;

import org.json.JSONObject;

public abstract class BaseJsonBuilder<T> extends BaseBuilder {

    public abstract JSONObject buildJson(T model, boolean includeRoot);

    /**
     * If includeRoot is true, returns {rootKey: jsonObject}; otherwise returns jsonObject itself.
     */
    protected JSONObject wrapRoot(JSONObject jsonObject, String rootKey, boolean includeRoot) {
        if (includeRoot) {
            JSONObject jsonRoot = new JSONObject();
            jsonRoot.put(rootKey, jsonObject);

            return jsonRoot;
        } else {
            return jsonObject;
        }
    }
}
