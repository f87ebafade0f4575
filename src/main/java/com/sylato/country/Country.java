/*
 * getAll reads the bundled JSON once into a static list. It resolves each entry's flag drawable by
 * name and its display name from the region code, then sorts by the default locale's collation.
 * Every caller gets the same list until destroy() clears it. toJson and fromJson turn a single
 * Country into JSON text and back.
 */
package com.sylato.country;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A country of the picker: its name in the phone's language, its calling code and its flag.
 * The list comes from assets/countries.json (region code and calling code of each country) and is
 * kept until destroy().
 */
public class Country {
    public String name;
    public String locale;
    public int code;
    public int flag;

    /**
     * Shared by all callers and returned as is, so a change one caller makes to it is seen by
     * every later getAll.
     */
    private static List<Country> countries;

    public Country(String name, String locale, int code, int flag) {
        this.name = name;
        this.locale = locale;
        this.code = code;
        this.flag = flag;
    }

    /**
     * All countries sorted by name; on a read or parse failure the callback is told and the list
     * holds what was read before it.
     */
    public static List<Country> getAll(Context context, ExceptionCallback callback) {
        // Once built, even partly after an error, the list is returned without rereading the
        // asset.
        if (countries != null) {
            return countries;
        }
        countries = new ArrayList<>();
        try {
            InputStream in = context.getAssets().open("countries.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String locale = item.getString("locale");
                // getIdentifier returns 0 when no drawable named flag_<locale> exists (flag_us for
                // locale "US"), so such a country gets flag 0.
                int flag = context.getResources().getIdentifier("flag_" + locale.toLowerCase(Locale.ROOT),
                        "drawable", context.getPackageName());
                // getDisplayCountry uses the default locale, so names follow the phone's language
                // at the time the list is built.
                countries.add(new Country(new Locale("", locale).getDisplayCountry(), locale,
                        item.getInt("code"), flag));
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onIOException(e);
            }
        } catch (JSONException e) {
            if (callback != null) {
                callback.onJSONException(e);
            }
        }
        // The sort also runs after a read or parse error. The default-locale Collator orders names
        // by that language's alphabet rather than by raw char values.
        final Collator collator = Collator.getInstance();
        Collections.sort(countries, (a, b) -> collator.compare(a.name, b.name));
        return countries;
    }

    /**
     * Drops the kept list, so the next getAll reads it again (e.g. after a language change).
     */
    public static void destroy() {
        countries = null;
    }

    public String toJson() {
        try {
            return new JSONObject().put("name", name).put("locale", locale).put("code", code)
                    .put("flag", flag).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /**
     * Missing keys read as "" or 0 through optString and optInt. Only text that is not a JSON
     * object gives null.
     */
    public static Country fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new Country(object.optString("name"), object.optString("locale"),
                    object.optInt("code"), object.optInt("flag"));
        } catch (JSONException e) {
            return null;
        }
    }
}
