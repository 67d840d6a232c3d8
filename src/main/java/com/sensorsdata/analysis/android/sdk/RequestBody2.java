/*
 * Builds a signed JSON request body around an array of event objects. buildRequestBody assembles
 * device and app parameters once per instance into cachedParams, with several values also cached
 * in CommonUtils or SAConfigOptions statics, and then adds the top-level fields. The signature is
 * an MD5 of a canonical string that appendJson makes from the top-level fields, followed by the
 * stored secret. The event array and the sign field are added after hashing, so the hash does not
 * cover them. appendJson sorts top-level keys and writes no braces there, but keeps insertion
 * order inside nested objects.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public final class RequestBody2 {
    public final int appId;
    public final JsonArray extras;
    public JsonObject cachedParams;

    public RequestBody2(final JsonArray extra, final int appId) {
        // A null array becomes an empty one, so the body always carries an event array.
        this.extras = extra == null ? new JsonArray() : extra;
        this.appId = appId;
    }

    /**
     * Writes key=value with no separator between sibling entries; i is the nesting depth. Example:
     * {b:1,a:{y:2,x:3}} at depth 0 gives a={y=2x=3}b=1, with the top level sorted and the nested
     * object in insertion order.
     */
    public static void appendJson(final StringBuilder stringBuilder, String str, JsonElement jsonElement, int i) {
        String str2 = "null";
        if (str != null) {
            stringBuilder.append(str);
            stringBuilder.append("=");
        }
        // Java null and JsonNull both write the text null.
        if (jsonElement == null || (jsonElement instanceof JsonNull)) {
            stringBuilder.append(str2);
        } else if (jsonElement instanceof JsonPrimitive) {
            // Primitives use getAsString, so the string "1" and the number 1 produce the same
            // text.
            stringBuilder.append(jsonElement.getAsString());
        } else if (jsonElement instanceof JsonObject) {
            Iterator it;
            Set set;
            JsonObject entrySet = jsonElement.getAsJsonObject();
            // 顶层按 key 排序且不加花括号
            if (i > 0) {
                stringBuilder.append("{");
                set = entrySet.keySet();
            } else {
                set = new TreeSet(entrySet.keySet());
            }
            it = set.iterator();
            while (it.hasNext()) {

                str = (String) it.next();
                appendJson(stringBuilder, str, (JsonElement) entrySet.get(str), i + 1);
            }
            // Depth 0 returns before a closing brace, matching the missing opening brace.
            if (i <= 0) {
                return;
            }
            str = "}";
            stringBuilder.append(str);
        } else {
            int next = 0;
            if (jsonElement instanceof JsonArray) {
                // Array items are comma separated, have no keys and go one level deeper, so
                // objects inside arrays keep their braces and insertion order.
                stringBuilder.append("[");
                if (!(jsonElement instanceof JsonArray)) {
                    throw new IllegalStateException("Not a JSON Array: " + jsonElement);
                }
                Iterator<JsonElement> it2 = ((JsonArray) jsonElement).iterator();
                int index = 0;
                while (it2.hasNext()) {
                    next = index + 1;
                    JsonElement element = it2.next();
                    if (index > 0) {
                        stringBuilder.append(",");
                    }
                    appendJson(stringBuilder, null, element, i + 1);
                    index = next;
                }
                str = "]";
                stringBuilder.append(str);
            } else {
                stringBuilder.append(str2);
            }
        }
    }

    /**
     * Only the first call on an instance builds params; later calls reuse them, so network type
     * and ids reflect that first call, while timestamp and nonce are new each time.
     */
    public String buildRequestBody(Context context) {
        String string = "";
        String str;
        JsonArray jsonArray = this.extras;
        JsonObject jsonObject = new JsonObject();

        JsonObject params = this.cachedParams;
        if (params == null) {
            params = new JsonObject();
            Random random = CommonUtils.RANDOM;
            Identities identities = Identities.INSTANCE;
            params.addProperty("skhz", identities.getCachedId());
            params.addProperty("pbvl", String.valueOf(this.appId));
            // The lowercased brand goes into a CommonUtils static that every later instance
            // reuses; a null Build.BRAND leaves it unset.
            if (TextUtils.isEmpty(CommonUtils.cachedRandomKey)) {
                String brand = Build.BRAND;
                if (brand != null) {
                    CommonUtils.cachedRandomKey = brand.toLowerCase();
                }

            }
            params.addProperty("ibu9", CommonUtils.cachedRandomKey);
            params.addProperty("mrsb", String.valueOf(Build.VERSION.SDK_INT));


            Locale locale = LocaleUtils.getLocale();
            if (locale != null) {
                str = locale.getLanguage();
                String country = LocaleUtils.getLocale().getCountry();
                boolean scriptMapped = false;
                // Chinese is mapped by script first: Hans gives zh_CN and Hant gives zh_TW.
                // Otherwise fixed language codes are remapped, Chinese falls back to the country,
                // es becomes es_la, and a set of countries or the Russian language gives ru.
                // Example: zh with no script in country TW skips the script branch and yields
                // zh_TW.
                if ("zh".equalsIgnoreCase(str)) {
                    String script = locale.getScript();
                    if (script.equalsIgnoreCase("hans")) {
                        str = str + "_CN";
                        scriptMapped = true;
                    } else if (script.equalsIgnoreCase("hant")) {
                        str = str + "_TW";
                        scriptMapped = true;
                    }
                }
                if (!scriptMapped) {
                    if ("pt".equals(str)) {
                        str = "pt_br";
                    } else if ("in".equals(str)) {
                        str = "id";
                    } else if ("ar".equals(str)) {
                        str = "arb";
                    } else if ("ko".equals(str)) {
                        str = "kr";
                    } else if ("ja".equals(str)) {
                        str = "jp";
                    } else if ("vi".equals(str)) {
                        str = "vn";
                    } else if ("ua".equals(str)) {
                        str = "uk";
                    } else if ("zh".equals(str) && "CN".equals(country)) {
                        str = "zh_CN";
                    } else if ("zh".equals(str) && "TW".equals(country)) {
                        str = "zh_TW";
                    } else if ("es".equals(str)) {
                        str = "es_la";
                    } else if ("AM".equals(country) || "AZ".equals(country) || "BY".equals(country) || "GE".equals(country) || "KG".equals(country) || "KZ".equals(country) || "TJ".equals(country) || "TM".equals(country) || "UA".equals(country) || "ru".equalsIgnoreCase(str)) {
                        str = "ru";
                    }
                    if (str == null) {
                        str = "";
                    }
                }
            } else {
                str = "";
            }
            params.addProperty("l774", str);// language
            params.addProperty("m1t4", identities.getCachedId());
            if (TextUtils.isEmpty(CommonUtils.cachedMd5Key)) {
                String model = Build.MODEL;
                // Prefixes the brand unless the model already contains it, ignoring case: brand
                // Foo with model X1 gives Foo X1, while model Foo X1 stays as is. An empty model
                // is cached as empty.
                if (!TextUtils.isEmpty(model)) {
                    str = Build.BRAND;
                    if (!model.toLowerCase().contains(str.toLowerCase())) {
                        model = str + " " + model;
                    }
                } else {
                    model = "";
                }
                CommonUtils.cachedMd5Key = model;
            }

            params.addProperty("gdj6", CommonUtils.cachedMd5Key);
            SensorsDataAPI sdk = SensorsDataAPI.instance;
            SAConfigOptions options = SAConfigOptions.INSTANCE;
            // clientId, gaid and appSetId are each loaded from storage once into SAConfigOptions,
            // with the empty string as default, and are then read from there.
            String value = options.clientId;
            if (value == null) {
                value = SASpUtils.getString("oEPvGfPb", string);
                options.clientId = value;
            }
            params.addProperty("r32r", value);
            params.addProperty("bh2d", 1);
            // The first network in CONNECTED state supplies its type name; with a null context, no
            // service, nothing connected or an exception, Gson stores the property as JSON null,
            // which appendJson writes as null.
            String typeName = null;
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    try {
                        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                        for (NetworkInfo networkInfo : allNetworkInfo) {
                            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                                typeName = networkInfo.getTypeName();
                                break;
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
            }
            params.addProperty("pi84", typeName);
            SAConfigOptions options2 = SAConfigOptions.INSTANCE;
            String value2 = options2.gaid;
            if (value2 == null) {
                value2 = SASpUtils.getString("Nr_E8XHe", string);
                options2.gaid = value2;
            }
            params.addProperty("ouwh", value2);
            if (options2.appSetId == null) {
                options2.appSetId = SASpUtils.getString("RrM8rUNo", string);
            }
            params.addProperty("i33o", options2.appSetId);
            this.cachedParams = params;
        }
        jsonObject.addProperty("hn1u", "1");
        SAConfigOptions options3 = SAConfigOptions.INSTANCE;

        // The top-level app_id comes from SAConfigOptions, not from the constructor's appId that
        // goes into params. A zero value triggers a store read that defaults to 0, also on error,
        // and is written back, so a stored 0 is read again on every call.
        int i = options3.appId;
        if (i == 0) {
                        if (!TextUtils.isEmpty("InEZV4Ik")) {
                try {
                    i = SASpUtils.getStore().decodeInt("InEZV4Ik", 0);
                } catch (Throwable unused) {
                    i = 0;
                }
            } else {
                i = 0;
            }
            options3.appId = i;
        }
        jsonObject.addProperty("app_id", i);
        jsonObject.addProperty("timestamp", ServerTime.getTime());
        // A new nonce on each call, so two bodies from the same instance still hash differently.
        jsonObject.addProperty("q1jv", CommonUtils.randomString16());
        jsonObject.add("tbqd", params);
        jsonObject.addProperty("bfs6", "md5");
        jsonObject.addProperty("v", "20247");
        // The secret is loaded once from storage, empty by default, and appended after the
        // canonical string rather than added as a field.
        String secret = options3.secret;
        if (secret == null) {
            secret = SASpUtils.getString("aL9a8Tyh", string);
            options3.secret = secret;
        }
        StringBuilder stringBuilder = new StringBuilder();


        // Sorted, the hashed keys come out as app_id, bfs6, hn1u, q1jv, tbqd, timestamp, v, so the
        // string begins app_id=...bfs6=md5hn1u=1.
        appendJson(stringBuilder, null, jsonObject, 0);
        // sign is added after the string is built, and t4rt after sign, so neither is part of the
        // hashed text.
        jsonObject.addProperty("sign", CommonUtils.md5(stringBuilder.append(secret).toString()));
        jsonObject.add("t4rt", jsonArray);
        return jsonObject.toString();
    }

}
