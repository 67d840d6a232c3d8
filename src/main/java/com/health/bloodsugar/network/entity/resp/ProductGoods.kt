/*
 * Holds one purchasable product as parsed from JSON with Gson, plus a store price in micros and a
 * formatted price set afterwards, and derives display strings from them. monthPrice scales the
 * price according to monthType and puts a currency marker in front of it; price shows the
 * formatted price, or falls back to currency plus afterPrice.
 */
package com.health.bloodsugar.network.entity.resp

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.ext.roundFloat

data class ProductGoods(
    @SerializedName("name")
    val name: String,
    @SerializedName("describe")
    val describe: String,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("discount")
    val discount: String,
    @SerializedName("first_price")
    val firstPrice: String,
    @SerializedName("before_price")
    var beforePrice: String,
    @SerializedName("after_price")
    val afterPrice: String,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("month_type")
    val monthType: Int,
) {

    /**
     * Zero means no store price has been set, so monthPrice falls back to parsing afterPrice.
     */
    var priceAmountMicros: Long = 0L
    /**
     * Empty means the currency field is shown instead of a marker taken from this string.
     */
    var formattedPrice = ""

    // 计算平均价格
    val monthPrice: String
        get() {
            return when (monthType) {
                1 -> {
                    val value = try {
                        // Converts micros to units, so 4990000 becomes 4.99.
                        var monthPrice = priceAmountMicros.div(1000_000f)
                        // If afterPrice does not parse as a number, the catch below yields "0.0".
                        monthPrice = if (monthPrice == 0f) afterPrice.toFloat() else monthPrice
                        (String.format("%.2f", monthPrice.roundFloat(2)))
                    } catch (e: Exception) {
                        "0.0"
                    }
                    // Removing digits and dots from formattedPrice keeps only its currency marker,
                    // so "$9.99" gives "$" and the result is "$ 9.99".
                    if (TextUtils.isEmpty(formattedPrice)) {
                        "${currency} ${value}"
                    } else {
                        ("[\\d.]".toRegex()).replace(formattedPrice, "") + " ${value}"
                    }
                }

                0 -> {
                    // Same as case 1, except the price is divided by 0.25, so 2.50 becomes 10.00.
                    val value = try {
                        var monthPrice = priceAmountMicros.div(1000_000f)
                        monthPrice = if (monthPrice == 0f) afterPrice.toFloat() else monthPrice
                        (String.format("%.2f", monthPrice.div(0.25f).roundFloat(2)))
                    } catch (e: Exception) {
                        "0.0"
                    }
                    if (TextUtils.isEmpty(formattedPrice)) {
                        "${currency} ${value}"
                    } else {
                        ("[\\d.]".toRegex()).replace(formattedPrice, "") + " ${value}"
                    }
                }

                else -> {
                    // Any other monthType divides the price by 12, so 59.88 becomes 4.99.
                    val value = try {
                        var monthPrice = priceAmountMicros.div(1000_000f)
                        monthPrice = if (monthPrice == 0f) afterPrice.toFloat() else monthPrice
                        (String.format("%.2f", monthPrice.div(12).roundFloat(2)))
                    } catch (e: Exception) {
                        "0.0"
                    }
                    if (TextUtils.isEmpty(formattedPrice)) {
                        "${currency} ${value}"
                    } else {
                        ("[\\d.]".toRegex()).replace(formattedPrice, "") + " ${value}"
                    }
                }
            }
        }

    // 显示价格
    val price: String
        get() {
            if (TextUtils.isEmpty(formattedPrice)) {
                // Unlike monthPrice, currency and afterPrice are joined with no space between
                // them.
                return "${currency}${afterPrice}"
            }
            // Removes every ".00", so "$10.00" becomes "$10".
            return formattedPrice.replace(".00", "")
        }
}
