package com.torberia.socialidapi.api;

import com.torberia.socialidapi.api.authorization.Authorizable;
import com.torberia.socialidapi.util.Util;

import java.util.Map;

/**
 * Base class for all APIs
 */
@SuppressWarnings("unused")
public abstract class BaseApi implements Authorizable {

    protected SocialIdApi mApi;

    @Override
    public void setApi(SocialIdApi api) {
        mApi = api;
    }

    @Override
    public SocialIdApi getApi() {
        return mApi;
    }

    /**
     * Get a URL for a Collection Resource
     * @param url StringBuilder containing the base URL.
     * @param resource Resource name
     * @param queryParams Query Parameters
     * @return URL string for a Collection Resource
     */
    protected String collectionUrl(StringBuilder url, String resource, Map<String, String> queryParams) {
        return urlFor(url, resource, queryParams);
    }

    /**
     * Get a URL for a Member Resource
     * @param url StringBuilder containing the base URL.
     * @param resource Resource name
     * @param id Resource Id
     * @param queryParams Query Parameters
     * @return URL string for a Member Resource
     */
    protected String memberUrl(StringBuilder url, String resource, int id, Map<String, String> queryParams) {
        // The int id is rendered in decimal, so 42 becomes the path segment "42".
        return memberUrl(url, resource, String.valueOf(id), queryParams);
    }

    /**
     * Get a URL for a Member Resource
     * @param url StringBuilder containing the base URL.
     * @param resource Resource name
     * @param id Resource Id
     * @param queryParams Query Parameters
     * @return URL string for a Member Resource
     */
    protected String memberUrl(StringBuilder url, String resource, String id, Map<String, String> queryParams) {
        // The id is appended before urlFor adds the resource, so with resource null, base
        // "/accounts" and id 42 give "/accounts/42.json" before any query.
        url.append("/");
        url.append(id);
        return urlFor(url, resource, queryParams);
    }

    /**
     * Appends to the caller's builder and never resets it, so reusing one builder accumulates
     * segments.
     */
    private String urlFor(StringBuilder url, String resource, Map<String, String> queryParams) {
        if (resource != null) {
            url.append(resource);
        }

        // The query string always follows ".json".
        url.append(".json");

        String query = Util.join(queryParams, '=', '&', '?');
        url.append(query);

        return url.toString();
    }
}
