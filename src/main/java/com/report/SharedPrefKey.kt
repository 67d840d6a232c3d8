/*
 * Renaming a constant changes the stored key, so values saved under the old name are no longer
 * read.
 */
package com.report

/** Keys of the report preferences; the name is the stored key. */
enum class SharedPrefKey {
    DeviceId, AdvertisingId
}
