/*
 * Publishes launcher shortcuts for white noise, stories, meditation and luck, and each one opens
 * SplashActivity with a "key_type" extra. It reads the ids that are already published and builds a
 * shortcut only when its id is missing or the version code has risen past
 * ShortRepository.lastVersionCode. All built shortcuts are gathered into one list and published
 * with a single addDynamicShortcuts call. On an upgrade, the new version code is stored first so
 * that later runs compare against it.
 */
package com.health.bloodsugar.data

import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.business.meditation.MeditationRepository.MeditationCategory
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.ui.splash.SplashActivity
import com.health.bloodsugar.utils.AppUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R

internal suspend fun setupShortcutsCore() {
    val application = CTX.getApplication()

    // When the cached version code is still 0, it is loaded from the application first, so the
    // upgrade check below does not compare 0 against the stored code.
    if (AppUtil.versionCode == 0) {
        AppUtil.cacheVersionInfo(application)
    }

    val currentVersionCode = AppUtil.versionCode
    // After an app update every shortcut is published again
    val hasUpgrade = currentVersionCode > ShortRepository.lastVersionCode

    // Each block below is skipped when its id is already present and there was no upgrade.
    // Example: lastVersionCode 40 and current 41 give hasUpgrade true, so every shortcut is
    // rebuilt even if all four ids exist.
    val existingShortcutIds = ShortcutManagerCompat.getDynamicShortcuts(CTX.getApplication()).map { it.id }

    // Stays null until the first shortcut is built, so null at the end means there is nothing to
    // publish.
    var shortcuts: ArrayList<ShortcutInfoCompat>? = null

    if (!existingShortcutIds.contains("whiteNoiseId") || hasUpgrade) {
        val whiteNoiseIntent = Intent(
            application,
            SplashActivity::class.java
        ).apply {
            // Shortcut intents must carry an action; the four targets differ only in the PushType
            // id put into "key_type".
            action = Intent.ACTION_VIEW
            putExtra("key_type", PushType.SHORT_WHITE_NOISE.notifyId)
        }
        val whiteNoiseShortcut = ShortcutInfoCompat.Builder(
            application,
            "whiteNoiseId"
        )
            .setShortLabel(CTX.getApplication().resources.getString(R.string.App_Music1))
            .setLongLabel(CTX.getApplication().resources.getString(R.string.App_Music1))
            .setIcon(IconCompat.createWithResource(CTX.getApplication(), R.drawable.ic_playlist))
            .setIntent(whiteNoiseIntent)
            .build()
        shortcuts = ArrayList<ShortcutInfoCompat>().apply {
            add(whiteNoiseShortcut)
        }
    }

    if (!existingShortcutIds.contains("storyId") || hasUpgrade) {
        val storyIntent = Intent(
            application,
            SplashActivity::class.java
        ).apply {
            action = Intent.ACTION_VIEW
            putExtra("key_type", PushType.SHORT_STORY.notifyId)
        }
        val storyShortcut = ShortcutInfoCompat.Builder(
            application,
            "storyId"
        )
            .setShortLabel(CTX.getApplication().resources.getString(R.string.App_Home_Aids_Story))
            .setLongLabel(CTX.getApplication().resources.getString(R.string.App_Home_Aids_Story))
            .setIcon(IconCompat.createWithResource(CTX.getApplication(), R.drawable.ic_story))
            .setIntent(storyIntent)
            .build()
        if (shortcuts == null) {
            shortcuts = ArrayList()
        }
        shortcuts.add(storyShortcut)
    }

    val shouldAddMeditationShortcut =
        !existingShortcutIds.contains("meditationId") || hasUpgrade
    if (shouldAddMeditationShortcut) {

        // The meditation shortcut is only offered when some meditation content exists
        val guideCount = MeditationRepository
            .getMeditationList(MeditationCategory.GUIDE_MEDITATION, true).size

        // The sleep list is queried only when the guide list is empty. Example: 0 guide entries
        // and 3 sleep entries still add the shortcut, while 0 and 0 leave it out, even after an
        // upgrade.
        var hasMeditationData = guideCount > 0
        if (!hasMeditationData) {
            val sleepCount = MeditationRepository
                .getMeditationList(MeditationCategory.SLEEP_MEDITATION, true).size
            hasMeditationData = sleepCount > 0
        }

        if (hasMeditationData) {
            val meditationIntent = Intent(
                application,
                SplashActivity::class.java
            ).apply {
                action = Intent.ACTION_VIEW
                putExtra("key_type", PushType.SHORT_MEDITATION.notifyId)
            }
            val meditationShortcut = ShortcutInfoCompat.Builder(
                application,
                "meditationId"
            )
                .setShortLabel(CTX.getApplication().resources.getString(R.string.App_Language_meditation))
                .setLongLabel(CTX.getApplication().resources.getString(R.string.App_Language_meditation))
                .setIcon(IconCompat.createWithResource(CTX.getApplication(), R.drawable.ic_meditation2))
                .setIntent(meditationIntent)
                .build()
            if (shortcuts == null) {
                shortcuts = ArrayList()
            }
            shortcuts.add(meditationShortcut)
        }
    }

    if (!existingShortcutIds.contains("luckId") || hasUpgrade) {
        val luckIntent = Intent(
            application,
            SplashActivity::class.java
        ).apply {
            action = Intent.ACTION_VIEW
            putExtra("key_type", PushType.SHORT_LUCK.notifyId)
        }
        val luckShortcut = ShortcutInfoCompat.Builder(
            application,
            "luckId"
        )
            .setShortLabel(CTX.getApplication().resources.getString(R.string.App_Language_luck))
            .setLongLabel(CTX.getApplication().resources.getString(R.string.App_Language_luck))
            .setIcon(IconCompat.createWithResource(CTX.getApplication(), R.drawable.ic_horoscope))
            .setIntent(luckIntent)
            .build()
        if (shortcuts == null) {
            shortcuts = ArrayList()
        }
        shortcuts.add(luckShortcut)
    }

    // Returns without recording the version when nothing was built, which can happen only without
    // an upgrade.
    if (shortcuts == null || !shortcuts.isNotEmpty()) {
        return
    }

    try {
        // The version code is written to ShortRepository and to MMKV under "KEY_LAST_VER_CODE"
        // before publishing, so the next call sees no upgrade.
        if (hasUpgrade) {
            ShortRepository.lastVersionCode = currentVersionCode
            MMKVUtils.putInt(
                currentVersionCode,
                "KEY_LAST_VER_CODE",
                true
            )
        }
        // addDynamicShortcuts updates shortcuts whose ids already exist. Any exception, such as
        // hitting the platform's rate or count limits, is swallowed here and does not reach the
        // caller.
        ShortcutManagerCompat.addDynamicShortcuts(CTX.getApplication(), shortcuts)
    } catch (e: Exception) {
        // Failures to publish shortcuts are ignored
    }
}
