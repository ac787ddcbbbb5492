package com.torberia.socialidapi.api;

import com.torberia.socialidapi.util.Util;

import java.util.Map;

/**
 * This class is used by all API classes as a base class to handle all of the routing functions to
 * generate the appropriate path (url relative to host) for a given collection or member based on
 * the resource and the query parameters.
 */
public abstract class BaseApi {

    /**
     * Returns the builder's text plus resource, ".json" and the joined query. Callers pass a
     * builder already holding the base path, and the builder is mutated, so reusing one adds
     * segments again.
     */
    protected String collectionUrl(StringBuilder builder, String resource, Map<String, String> parameters) {
        return urlFor(builder, resource, parameters);
    }

    protected String memberUrl(StringBuilder builder, String resource, int id, Map<String, String> parameters) {
        return memberUrl(builder, resource, String.valueOf(id), parameters);
    }

    /**
     * The id goes in before the resource. For example, builder "/accounts", id "5" and resource
     * "/x" give "/accounts/5/x.json".
     */
    protected String memberUrl(StringBuilder builder, String resource, String id, Map<String, String> parameters) {
        builder.append("/");
        builder.append(id);

        return urlFor(builder, resource, parameters);
    }

    private String urlFor(StringBuilder builder, String resource, Map<String, String> parameters) {
        // A null resource skips only this segment; ".json" is still added.
        if (resource != null) builder.append(resource);

        builder.append(".json");

        String _query = Util.join(parameters, '=', '&',  '?');
        builder.append(_query);

        return builder.toString();
    }
}
