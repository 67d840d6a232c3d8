// Stands in for the third-party account sign-in (Google sign-in) that the Me tab starts: no account SDK is served, so it
// answers at once with this device's local account.
package com.health.bloodsugar.ui.main.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResult
import java.util.UUID

/**
 * Answers with this device's local account, in the form of a sign-in result.
 */
object AccountSignIn {
    const val KEY_ACCOUNT = "key_account"
    const val KEY_NAME = "key_name"
    const val KEY_TOKEN = "key_token"

    fun signIn(context: Context): ActivityResult {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "device"
        val data = Intent()
            .putExtra(KEY_ACCOUNT, "local_$id")
            .putExtra(KEY_TOKEN, UUID.nameUUIDFromBytes(id.toByteArray()).toString())
        return ActivityResult(Activity.RESULT_OK, data)
    }
}
