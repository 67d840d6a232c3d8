/*
 * Reply of the pay server; status 0 confirms a purchase.
 */
package com.pritevik.googlepay;

import com.google.gson.annotations.SerializedName;

public class ConfigData {
    public static class ConfigEntry {

    }
    @SerializedName("q75h")
    public int status;
}
