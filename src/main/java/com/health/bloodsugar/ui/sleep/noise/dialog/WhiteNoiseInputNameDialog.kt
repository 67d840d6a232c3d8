/*
 * Asks for a name and saves the currently playing noises under it as a my-music collection. On
 * confirm, the noise catalogue loads on an IO coroutine, then on the main thread the playing
 * entities are matched to it by id. The stored collection list is either updated in place or
 * prepended to, and written to MMKV. Player reset data and an UpdateMyMusicCollect event are then
 * posted, the listener gets the name, and the dialog closes; onDismiss relays every close to the
 * same listener.
 */
package com.health.bloodsugar.ui.sleep.noise.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.databinding.DialogInputNoiseNameBinding
import com.health.bloodsugar.event.UpdateMyMusicCollect
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.utils.MMKVUtils
import com.ui.basers.setClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WhiteNoiseInputNameDialog : BaseBottomDialogFragment() {
    /**
     * Assigned in createContentView; initContent reads it, so it must run after the view is
     * created.
     */
    private lateinit var mViewBind: DialogInputNoiseNameBinding
    var confirmListener: OnConfirmListener? = null
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogInputNoiseNameBinding.inflate(inflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Prefills the field with the current collection's name when one is found; otherwise the
        // field is left as inflated.
        MyMusicRepository.findCurrentCollect(true)?.let {
            mViewBind.etInputName.setText(it.name)
        }

        mViewBind.tvCancel.setClickListener {
            dismiss()
        }

        mViewBind.tvConfirm.setClickListener {
            val name = mViewBind.etInputName.text.toString().trim()
            // A blank or whitespace-only name shows a toast and leaves the dialog open.
            if (name.isEmpty()) {
                ToastUtils.showLong(R.string.App_Dialog_Input_MyMusic_Name)
                return@setClickListener
            }
            lifecycleScope.launch(Dispatchers.IO) {
                val list = MyMusicRepository.getAllNoiseData(null)
                withContext(Dispatchers.Main) {
                    val playList = ArrayList<NoiseData>()
                    val idList = ArrayList<Int>()
                    val playingList = MultiplePlayersManager.playingEntities
                    // The outer loop follows playing order, so for playing ids [3, 1] the saved
                    // idList is [3, 1]; a playing id absent from the catalogue is dropped.
                    for (p in playingList) {
                        for (noise in list) {
                            if (noise.id == p.id) {
                                playList.add(noise)
                                idList.add(noise.id)
                            }
                        }
                    }
                    // Eight or more matches show a toast and return from the main-thread block
                    // only, so nothing is saved and the dialog stays open.
                    if (playList.size > 7) {
                        ToastUtils.showShort(R.string.App_Music5)
                        return@withContext
                    }
                    val myMusicCollect = MyMusicRepository.MyMusicCollect(
                        0, name, idList, System.currentTimeMillis(), 0, null, null
                    )
                    val collectList =
                        MyMusicRepository.getMyMusicCollectList().toMutableList().apply {
                            // While looping with a timeout set, the stored entry whose uniqueKey
                            // equals currentPauseTimeoutMillis gets the new name and id list; if
                            // none matches, the list is saved unchanged. With no timeout (-1), the
                            // new collection is prepended and its uniqueKey becomes
                            // currentTimeoutMillis.
                            if (MultiplePlayersManager.currentLoop) {
                                if (MultiplePlayersManager.currentTimeoutMillis != -1L) {
                                    val pause =
                                        find {
                                            it.uniqueKey == MultiplePlayersManager.currentPauseTimeoutMillis
                                        }
                                    pause?.apply {
                                        this.list = myMusicCollect.list
                                        this.name = myMusicCollect.name
                                    }
                                } else {
                                    add(0, myMusicCollect)
                                    MultiplePlayersManager.currentTimeoutMillis = myMusicCollect.uniqueKey
                                }
                            } else {
                                add(0, myMusicCollect)
                            }
                        }
                    // Writes the whole modified list back under the collection key.
                    MMKVUtils.putObjectAndCommit(collectList, "KEY_Repository_MyMusic_Collect", true)
                    MultiplePlayersManager.resetData.postValue(null)
                    (ApplicationScopeViewModelProvider.eventBus() as EventBusCore).postEvent(
                        UpdateMyMusicCollect(),
                        UpdateMyMusicCollect::class.java.name
                    )
                    confirmListener?.onConfirm(name)
                    dismiss()
                }
            }
        }
    }

    override fun useKeyboardStyle() = true

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on confirm, cancel or any other dismissal, so after a save the listener's onDismiss
        // follows onConfirm.
        confirmListener?.onDismiss()
        super.onDismiss(dialog)
    }

    interface OnConfirmListener {
        fun onConfirm(name: String)

        fun onDismiss()
    }
}
