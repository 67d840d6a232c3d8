/*
 * Unit conversion, rounding and dp-to-pixel helpers; both conversions round through roundFloat,
 * and the two dp conversions differ only in whose display metrics they use.
 */
package com.health.bloodsugar.ext

import android.content.res.Resources
import android.util.TypedValue
import com.health.bloodsugar.CTX
import java.math.BigDecimal

fun Float.convertLength(from: Int, to: Int): Float {
	if (from == to) {
		return this
	}
	var result: Float
	// Any from other than 0 divides, so to matters only for the equality check.
	if (from == 0) {
		// 公制转英制
		result = this * 0.3937f
	} else {
		// 英制转公制
		result = this / 0.3937f
	}
	return result.roundFloat(2)
}

fun Float.convertWeight(from: Int, to: Int): Float {
	if (from == to) {
		return this
	}
	var result: Float
	if (from == 0) {
		// 公制转英制
		result = this * 2.2046f
	} else {
		// 英制转公制
		result = this / 2.2046f
	}
	// Example: 10 from 0 gives 22.046, rounded half up to 22.05.
	return result.roundFloat(2)
}

fun Float.trimFloatString(): String {
	val str = this.toString()
	return if (str.endsWith(".0")) {
		str.replace(".0", "")
	} else {
		str
	}
}

/** The call forms roundFloat(value, scale) and convertWeight(value, from, to). */
@JvmName("roundFloatOf")
fun roundFloat(value: Float, scale: Int) = value.roundFloat(scale)

/**
 * Both JvmNames avoid a JVM clash with the extensions, which compile to identical static
 * signatures.
 */
@JvmName("convertWeightOf")
fun convertWeight(value: Float, from: Int, to: Int) = value.convertWeight(from, to)

fun Float.roundFloat(scale: Int): Float {
	return try {
		BigDecimal(this.toDouble()).setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble().toFloat()
	} catch (e: Exception) {
		0f
	}
}

fun Number.dpToPx(): Float {
	return TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP,
		this.toFloat(),
		Resources.getSystem().displayMetrics
	)
}

fun Number.dpToPxAppContext(): Float {
	return TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP,
		this.toFloat(),
		CTX.getAppContext().resources.displayMetrics
	)
}
