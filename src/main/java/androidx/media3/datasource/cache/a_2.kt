/*
 * Provides one Comparator whose ordering is picked by the kind given at construction, so a single
 * class serves as the sort rule for several unrelated element types. Every branch casts both
 * arguments to the type its kind expects, so mixing in other types throws ClassCastException.
 * Kinds 0 and 1 delegate to existing static comparisons. Kinds 2 to 7 order instrument data, error
 * reports, doubles and files. Every other value orders DivStatePath objects.
 */
package androidx.media3.datasource.cache

import androidx.media3.extractor.metadata.mp4.SlowMotionData
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.yandex.div.core.state.DivStatePath

import java.io.File

class a_2(val kind: Int) : Comparator<Any> {
    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            0 -> LeastRecentlyUsedCacheEvictor.a(left as CacheSpan, right as CacheSpan)
            1 -> SlowMotionData.Segment.b(left as SlowMotionData.Segment, right as SlowMotionData.Segment)
            2 -> {
                val data = left as InstrumentData
                val data1 = right as InstrumentData
                var result = 0
                // Runs the same comparison as kind 3, but only when
                // CrashShieldHandler.b(ANRHandler) returns false. Any Throwable is handed to
                // CrashShieldHandler.a. In both of those skipped or failed cases the result stays
                // 0, so the pair counts as equal.
                if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                    try {
                        result = data.a(data1)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ANRHandler::class.java, e)
                    }
                }
                result
            }
            3 -> {
                val data = left as InstrumentData
                val data1 = right as InstrumentData
                data.a(data1)
            }
            4 -> {
                val data = left as ErrorReportData
                val data1 = right as ErrorReportData
                val c1 = data.c
                // A null c on the left yields -1 without looking at the right value.
                if (c1 == null) {
                    -1
                } else {
                    val c2 = data1.c
                    // Newer timestamps come first
                    if (c2 == null) 1 else c2.compareTo(c1)
                }
            }
            5 -> (left as Double).compareTo(right as Double)
            6 -> {
                val file = left as File
                val file1 = right as File
                // Only the first CrashlyticsReportPersistence.f characters of each name are
                // compared. A name shorter than that makes substring throw
                // StringIndexOutOfBoundsException.
                val prefixLength = CrashlyticsReportPersistence.f
                file.name.substring(0, prefixLength).compareTo(file1.name.substring(0, prefixLength))
            }
            // The arguments are swapped so names sort descending, for example b.txt before a.txt.
            7 -> (right as File).name.compareTo((left as File).name)
            else -> {
                val path = left as DivStatePath
                val path1 = right as DivStatePath
                val a = path.a
                val a1 = path1.a
                // Paths order by a first. Only equal a values fall through to the element-wise
                // walk over the b lists.
                if (a == a1) {
                    val b = path.b
                    val b1 = path1.b
                    val min = Math.min(b.size, b1.size)
                    // Pairs are compared by n, then by u, and the first difference decides. If one
                    // list is a prefix of the other, the shorter sorts first: sizes 2 and 3 give
                    // -1.
                    for (i in 0 until min) {
                        val pair = b[i]
                        val pair1 = b1[i]
                        var compareTo = pair.n.compareTo(pair1.n)
                        if (compareTo != 0) {
                            return compareTo
                        }
                        compareTo = pair.u.compareTo(pair1.u)
                        if (compareTo != 0) {
                            return compareTo
                        }
                    }
                    return b.size - b1.size
                }
                (a - a1).toInt()
            }
        }
    }
}
