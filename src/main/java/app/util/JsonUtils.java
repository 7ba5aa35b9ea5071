/*
 * For every reader except getJsonArrayOrNull, a present value is read through getString and then
 * parsed, so numbers sent either as JSON numbers or as quoted strings are accepted.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Some useful functions for extracting data from JSONObjects
 * Enables defaulting to null (in the case of strings and objects) or 0 (in the case of numbers)
 */
public class JsonUtils {
    public static String getString(JSONObject data, String name) throws JSONException {
        if(data.isNull(name)){
            return null;
        }
        return data.getString(name);
    }

    public static long getLong(JSONObject data, String name) throws JSONException {
        if(data.isNull(name)){
            return 0L;
        }
        // Both 42 and "42" parse here. A non-integer value such as 4.5 throws
        // NumberFormatException rather than JSONException.
        return Long.parseLong(data.getString(name));
    }

    public static JSONObject getJsonObject(JSONObject data, String name) throws JSONException {
        // Returns null for a field that is absent, JSON null or an empty string. A nested object
        // is returned directly; a string field is parsed as JSON, so "{\"a\":1}" yields an object,
        // while non-JSON text throws JSONException.
        if(data.isNull(name) || data.getString(name).isEmpty()){
            return null;
        }
        try{
            return data.getJSONObject(name);
        }
        catch (JSONException e){
            return new JSONObject(getString(data,name));
        }
    }

    public static int getInt(JSONObject data, String name) throws JSONException {
        if(data.isNull(name)){
            return 0;
        }
        // Same parsing as getLong, so a fractional value or a value outside the int range throws
        // NumberFormatException.
        return Integer.parseInt(data.getString(name));
    }

    public static double getDouble(JSONObject data, String tag) throws JSONException {
        if(data.isNull(tag)){
            return 0D;
        }
        return Double.parseDouble(data.getString(tag));
    }

    public static Date getDate(JSONObject data, String tag) throws JSONException {
        if(data.isNull(tag)){
            return null;
        }
        Date parsedDate = null;
        // Created on each call because SimpleDateFormat is not safe to share between threads. The
        // input needs milliseconds and a numeric zone offset such as +1200.
        SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        try {
            parsedDate = fmtOut.parse(data.getString(tag));
        } catch (ParseException e) {
            // A parse failure is printed and yields null, the same as a missing field.
            e.printStackTrace();
        }
        return parsedDate;
    }

    public static JSONArray getJsonArrayOrNull (JSONObject data, String tag) throws JSONException {
        // An absent or JSON null field gives null. A present value that is not an array throws
        // JSONException.
        return data.isNull(tag) ? null : data.getJSONArray(tag);
    }
}
