/*
 * Helpers that read optional values from org.json objects without throwing, for subclasses to use.
 * The array readers copy each element of the array under a key through a per-type getter into a
 * fresh list or set. The text reader turns JSON null into an empty string, and the date readers
 * parse that text with a new UTC formatter, giving null when the value is absent or unparseable.
 */
package com.torberia.socialidapi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Simple extensions to the {@link org.json} library.
 */
public class BaseJsonExtensions {

    /**
     * Callback reading a single element of a JSON array, used by the optCollection() method.
     */
    interface JSONArrayOptGetter<C> {
        C opt(JSONArray jArr, int index);
    }

    protected List<String> optStringList(JSONObject jObj, String key) {
        // The cast holds because optCollection returns the same collection it was given.
        return (List<String>) optStringCollection(new ArrayList<String>(), jObj, key);
    }

    protected Set<String> optStringSet(JSONObject jObj, String key) {
        return (Set<String>) optStringCollection(new HashSet<String>(), jObj, key);
    }

    protected Collection<String> optStringCollection(Collection<String> collection, JSONObject jObj, String key) {
        return optCollection(collection, jObj, key, new JSONArrayOptGetter<String>() {
            @Override
            public String opt(JSONArray jArr, int index) {
                return jArr.optString(index);
            }
        });
    }

    protected List<Integer> optIntegerList(JSONObject jObj, String key) {
        return (List<Integer>) optIntegerCollection(new ArrayList<Integer>(), jObj, key);
    }

    protected Set<Integer> optIntegerSet(JSONObject jObj, String key) {
        // A set drops duplicates: the array [1, 1, 2] gives {1, 2} here but [1, 1, 2] from
        // optIntegerList.
        return (Set<Integer>) optIntegerCollection(new HashSet<Integer>(), jObj, key);
    }

    protected Collection<Integer> optIntegerCollection(Collection<Integer> collection, JSONObject jObj, String key) {
        return optCollection(collection, jObj, key, new JSONArrayOptGetter<Integer>() {
            @Override
            public Integer opt(JSONArray jArr, int index) {
                return jArr.optInt(index);
            }
        });
    }

    protected <C> Collection<C> optCollection(Collection<C> collection, JSONObject jObj, String key, JSONArrayOptGetter<C> optGetter) {
        JSONArray jArr = jObj.optJSONArray(key);

        // optJSONArray gives null when the key is missing or not an array; in either case, as with
        // an empty array, the collection comes back untouched.
        if (jArr == null || jArr.length() <= 0) {
            return collection;
        }

        // Add every element of the array as read by the getter; values that can't be read
        // come back as the getter's fallback (an empty string or 0).
        for (int i=0; i < jArr.length(); i++) {
            collection.add(optGetter.opt(jArr, i));
        }

        return collection;
    }

    protected String optString(JSONObject jObj, String key) {
        String value = jObj.optString(key);

        // JSON null reads back as the text "null", so it becomes an empty string like a missing
        // key does; a real string "null" is emptied too.
        if (value.equals("null")) {
            return "";
        }

        return value;
    }

    protected Date optDate(JSONObject jObj, String key) {
        String dateString = optString(jObj, key);

        // Missing, null and empty values return null without parsing, and a parse failure only
        // prints its stack trace, so it also returns null.
        if (dateString.isEmpty()) {
            return null;
        }

        Date date = null;

        try {
            date = dateFormatter().parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    protected Date optDateTime(JSONObject jObj, String key) {
        String datetimeString = optString(jObj, key);

        if (datetimeString.isEmpty()) {
            return null;
        }

        Date datetime = null;

        try {
            // The pattern needs a literal Z right after the seconds, so a value with fractional
            // seconds or a numeric offset fails there and yields null.
            datetime = datetimeFormatter().parse(datetimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return datetime;
    }

    protected SimpleDateFormat dateFormatter() {
        // Each call builds its own formatter, so no SimpleDateFormat state is shared between
        // callers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        return format;
    }

    protected SimpleDateFormat datetimeFormatter() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        return format;
    }
}
