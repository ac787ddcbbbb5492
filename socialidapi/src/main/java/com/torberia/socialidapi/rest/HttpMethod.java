/*
 * The HTTP verbs RestClient issues; RestClient passes each constant's name to setRequestMethod.
 */
package com.torberia.socialidapi.rest;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
