/*
 * Helpers that read optional values from org.json objects for the builders. The array helpers copy
 * a JSON array into a collection the caller supplies, using a getter for each element. optString
 * turns a missing key or "null" text into an empty string. The date readers use optString and
 * parse the result with a new UTC formatter on each call.
 */
package com.torberia.socialidapi.builders;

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

public class BaseBuilder {
    protected List<String> optStringList(JSONObject jsonObject, String key) {
        // The cast holds because optStringCollection returns the same collection it was given,
        // here a new ArrayList.
        return (List<String>) optStringCollection(new ArrayList<String>(), jsonObject, key);
    }

    protected Set<String> optStringSet(JSONObject jsonObject, String key) {
        return (Set<String>) optStringCollection(new HashSet<String>(), jsonObject, key);
    }

    protected Collection<String> optStringCollection(Collection<String> stringCollection, JSONObject jsonObject, String key) {
        return optCollection(stringCollection, jsonObject, key, new JSONArrayOptGetter<String>() {
            public String opt(JSONArray jsonArray, int index) {
                return jsonArray.optString(index);
            }
        });
    }

    protected List<Integer> optIntegerList(JSONObject jsonObject, String key) {
        return (List<Integer>) optIntegerCollection(new ArrayList<Integer>(), jsonObject, key);
    }

    protected Set<Integer> optIntegerSet(JSONObject jsonObject, String key) {
        return (Set<Integer>) optIntegerCollection(new HashSet<Integer>(), jsonObject, key);
    }

    protected Collection<Integer> optIntegerCollection(Collection<Integer> integerCollection, JSONObject jsonObject, String key) {
        return optCollection(integerCollection, jsonObject, key, new JSONArrayOptGetter<Integer>() {
            public Integer opt(JSONArray jsonArray, int index) {
                // optInt gives 0 for an element that is not a number, so ["7","x"] reads as 7 and
                // 0.
                return jsonArray.optInt(index);
            }
        });
    }

    /**
     * Adds each element in array order to the given collection and returns that same collection. A
     * missing key or a value that is not an array leaves the collection unchanged. With a set,
     * duplicates collapse, so ["a","b","a"] gives {a, b}, while a list keeps all three.
     */
    protected <C> Collection<C> optCollection(Collection<C> collection, JSONObject jsonObject, String key, JSONArrayOptGetter<C> getter) {
        JSONArray jsonArray = jsonObject.optJSONArray(key);

        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                collection.add(getter.opt(jsonArray, i));
            }
        }

        return collection;
    }

    protected String optString(JSONObject jsonObject, String key) {
        String string = jsonObject.optString(key);

        // optString already returns an empty string for a missing key, and the text "null" is
        // mapped to empty as well, so callers only need to test for empty.
        if (string.equals("null")) {
            return "";
        } else {
            return string;
        }
    }

    protected Date optDate(JSONObject jsonObject, String key) {
        String dateString = optString(jsonObject, key);

        // An empty value means the key was missing or held "null", and that gives a null date
        // without trying to parse.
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

    protected Date optDateTime(JSONObject jsonObject, String key) {
        String datetimeString = optString(jsonObject, key);

        if (datetimeString.isEmpty()) {
            return null;
        }

        Date datetime = null;

        try {
            datetime = datetimeFormatter().parse(datetimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return datetime;
    }

    /**
     * A new formatter is made on each call, so no SimpleDateFormat instance is shared. Because it
     * uses UTC, a date-only value parses to midnight UTC.
     */
    protected SimpleDateFormat dateFormatter() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    protected SimpleDateFormat datetimeFormatter() {
        // The quoted Z is literal text, so the UTC zone set below is what places the time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    interface JSONArrayOptGetter<C> {
        public C opt(JSONArray jsonArray, int index);
    }

}
