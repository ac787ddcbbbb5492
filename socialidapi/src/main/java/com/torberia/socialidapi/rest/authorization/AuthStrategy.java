/*
 * Contract for supplying the HTTP header name-value pairs that authenticate a request.
 */
package com.torberia.socialidapi.rest.authorization;

import java.util.Map;

public interface AuthStrategy {

    public Map<String, String> getAuthHeaders();

}
