package com.torberia.socialidapi.util;

import com.torberia.socialidapi.exceptions.SocialIdApiException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class Util {

    /**
     * Encode a string to base64, using whichever encoder class is available
     *
     * @param data
     * @return
     */
    public static String base64Encode(String data) throws SocialIdApiException {

        final byte[] buffer = data.getBytes();
        try {
            // Loaded by reflection so the class needs neither javax.xml.bind nor Android at
            // compile time; this encoder is tried first.
            Class base64 = Class.forName("javax.xml.bind.DatatypeConverter");
            try {
                final Method printBase64Binary = base64.getMethod("printBase64Binary", byte[].class);
                return (String) printBase64Binary.invoke(null, buffer);
            } catch (final Exception e) {
                // Any failure calling the encoder is rethrown as SocialIdApiException, and the
                // Android encoder is not tried.
                throw new SocialIdApiException(e.getLocalizedMessage());
            }
        } catch (final ClassNotFoundException e) {
            try {
                // in Android SDK
                Class base64 = Class.forName("android.util.Base64");
                try {
                    final Method encodeToString = base64.getMethod("encodeToString", new Class[]{byte[].class, Integer.TYPE});
                    // NO_WRAP keeps the Android output on one line, so it can be used inside a
                    // header value.
                    final Field NO_WRAP_field = base64.getDeclaredField("NO_WRAP");
                    final int NO_WRAP = NO_WRAP_field.getInt(null);
                    return (String) encodeToString.invoke(null, buffer, NO_WRAP);
                } catch (final Exception e2) {
                    throw new SocialIdApiException(e2.getLocalizedMessage());
                }
            } catch (final ClassNotFoundException e3) {
                // neither encoder class is available
                throw new SocialIdApiException("Could not find a Base64 encoder class");
            }
        }
    }


    /**
     * Auxiliary method for passing all the parameters
     *
     * @return
     */
    private static String join(Map<String, String> params, char innerJoin, char outerJoin, boolean mustUseStart, char start) {
        // A null or empty map gives "", even when a start character was requested.
        if (params == null || params.isEmpty()) return "";

        //Iterating over the parameters
        StringBuilder s = new StringBuilder();
        boolean first = true;
        //Get all parameters from params
        Set<Map.Entry<String, String>> entry = params.entrySet();
        Iterator<Map.Entry<String, String>> properties = entry.iterator();

        //Iterate over the parameters
        while (properties.hasNext()) {
            Map.Entry<String, String> p = properties.next();

            if (first) {
                first = false;

                //Only prepend the start character when requested
                if (mustUseStart) {
                    // The start character comes only before the first pair, so '=', '&', '?' with
                    // {a=1, b=2} gives "?a=1&b=2".
                    s.append(start);
                }
            } else {
                s.append(outerJoin);
            }

            // Pairs follow the map's iteration order, and keys and values are percent-encoded in
            // UTF-8, as form bodies and query strings need.
            try {
                s.append(URLEncoder.encode(p.getKey(), "UTF-8"));
                s.append(innerJoin);
                s.append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }

        }
        return s.toString();
    }

    /**
     * Join the elements of Map like (parameters) as a string
     *
     * @param params
     * @param firstJoinCharacter
     * @param dividerJoinCharacter
     * @param startJoinCharacter
     * @return
     */
    public static String join(Map<String, String> params, char firstJoinCharacter, char dividerJoinCharacter, char startJoinCharacter) {
        return join(params, firstJoinCharacter, dividerJoinCharacter, true, startJoinCharacter);
    }

    /**
     * Join the elements of Map like (parameters) as a string
     *
     * @param params
     * @param firstJoinCharacter
     * @param dividerJoinCharacter
     * @return
     */
    public static String join(Map<String, String> params, char firstJoinCharacter, char dividerJoinCharacter) {
        return join(params, firstJoinCharacter, dividerJoinCharacter, false, dividerJoinCharacter);
    }

    /**
     * Auxiliary method for passing all the parameters
     *
     * @return
     */
    private static String join(List<String> params, char join, boolean replaceFirst, char first) {
        // A null or empty list gives "", with no start character.
        if (params == null || params.isEmpty()) return "";

        //Iterating over the parameters
        StringBuilder s = new StringBuilder();
        boolean firstElement = true;

        //Iterate over the parameters
        for (String param : params) {

            if (firstElement) {
                firstElement = false;

                //Only prepend the start character when requested
                if (replaceFirst) {
                    // With ',' and '/', the list ["x", "y"] gives "/x,y"; without a start
                    // character it gives "x,y".
                    s.append(first);
                }
            } else {
                s.append(join);
            }

            s.append(param);
        }

        return s.toString();
    }


    /**
     * Join the elements of List like (parameters) as a string
     *
     * @param params
     * @param dividerJoinCharacter
     * @param startJoinCharacter
     * @return
     */
    public static String join(List<String> params, char dividerJoinCharacter, char startJoinCharacter) {
        return join(params, dividerJoinCharacter, true, startJoinCharacter);
    }

    /**
     * Join the elements of List like (parameters) as a string
     *
     * @param params
     * @param dividerJoinCharacter
     * @return
     */
    public static String join(List<String> params, char dividerJoinCharacter) {
        return join(params, dividerJoinCharacter, false, dividerJoinCharacter);
    }

    /**
     * Converts a JSONObject into a Map<String, Object>
     *
     * @param jsonObject A response
     * @return A Map with the JSONObject treated.
     */
    public static Map<String, Object> jsonObjectToMap(JSONObject jsonObject){
        // This is a shallow copy: nested JSONObject and JSONArray values are stored as they are,
        // not converted.
        Map<String, Object> entities = new HashMap<String, Object>();
        Iterator<?> keys = jsonObject.keys();

        while( keys.hasNext() ) {
            String key = (String)keys.next();
            Object entity = jsonObject.get(key);

            entities.put(key, entity);
        }

        return entities;
    }

    /**
     * Converts a Map of data into a JSONObject
     *
     * @param fields
     * @return
     */
    public static JSONObject MapToJsonObject(Map<String, Object> fields) {
        JSONObject object = new JSONObject();
        //Iterate over the available fields
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            object.put(field.getKey(), field.getValue());
        }

        return object;
    }
}
