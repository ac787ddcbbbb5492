/*
 * Abstract base for builders that turn a model of type T into a form-encoded string.
 */
package com.torberia.socialidapi.builders;

import com.torberia.socialidapi.util.Util;

import java.util.Map;

public abstract class BaseFormEncodedBuilder<T> extends BaseBuilder {

    public abstract String buildFormEncoded(T model);

    /**
     * Joins the map's entries with '=' and '&' separators.
     */
    protected String encode(Map<String, String> map) {
        return Util.join(map, '=', '&');
    }

}
