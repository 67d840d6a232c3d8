/*
 * Lock check installed on MusicPlayerManager. checkLock reads the extra of the current music. When
 * that extra is a locked MusicData, ChapterEntity or MeditationBarEntity, it hands the item to
 * UnlockDialogHandler with a place id, an OpenFrom value and a callback that saves the unlock
 * time. The Boolean result is true exactly when one of those locked branches was taken.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.content.Context
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.utils.logDebug
import com.kunminx.player.contract.ILockCallback

class LockCallbackImpl(
    private val controlView: MusicPlayControlViewNew,
    private val context: Context,
) : ILockCallback {
                override fun checkLock(runnable: Runnable, needsUnlock: Boolean): Boolean {
                    logDebug("ILockCallback==========================ON_RESUME_111===${controlView.openFrom}")
                    // The runnable reaches UnlockSuccessAction only on the AD path, where it runs
                    // after the unlock callback.
                    val unlockDialog = UnlockDialogHandler(needsUnlock, context, runnable)
                    when (val data =
                        MusicPlayerManager.getCurrentMusic()?.extra) {
                        is MusicData -> {
                            // Any lock type other than SKIP counts as locked here.
                            if (data.lock() != LockType.SKIP) {
                                unlockDialog(
                                    "Aids",
                                    data.lock(),
                                    OpenFrom.HealingMusic,
                                    UnlockMusicCallback(data)
                                )
                                // true is returned even when UnlockDialogHandler shows no dialog,
                                // for example when needsUnlock is false or the context is not an
                                // AppCompatActivity.
                                return true
                            } else {
                                // Only unlocked MusicData is marked as played here. Unlocked
                                // chapters and meditation items are not.
                                data.id.also {
                                    MusicRepository.markPlayed(it)
                                }
                            }
                        }

                        is ChapterEntity -> {
                            if (data.lock() != LockType.SKIP) {
                                unlockDialog(
                                    "Story",
                                    data.lock(),
                                    OpenFrom.StoryDetails,
                                    UnlockChapterCallback(data)
                                )
                                return true
                            }
                        }

                        is MeditationBarEntity -> {
                            if (data.lock() != LockType.SKIP) {
                                unlockDialog(
                                    "Meditation",
                                    data.lock(),
                                    OpenFrom.Meditation,
                                    UnlockMeditationCallback(data)
                                )
                                return true
                            }
                        }

                        else -> {

                        }
                    }
                    // A null current music, a null extra or any other extra type also ends here
                    // with false.
                    return false
                }
            }
