/*
 * Holds one process-wide state for playing several noise tracks at once: the entities now playing,
 * the players behind them, the sleep countdown, and the loop, timeout and job bookkeeping.
 * playWhiteNoises is the entry point. It marks which files are already on disk and downloads the
 * rest. Then, on the main thread, it resets state when replacing everything and passes the sounds
 * to playNoises, which adds players and starts the controller. A once-a-second timer counts down
 * from CacheControl's timer type and lastBackupTime and stops playback when the time runs out. The
 * UI follows all of this through the LiveData fields and shared flows.
 */
package com.health.bloodsugar.player.multiple

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.event.NoiseTimerChangeEvent
import com.health.bloodsugar.ext.getResString
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.constract.IMultiplePlayController
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.ioScope
import com.ui.basers.mainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlin.concurrent.timer

/**
 * Implements IMultiplePlayController by sending play and resume to restartTimer, pause to
 * refreshTimer and clear to stopPlayback, as the overrides at the bottom show.
 */
object MultiplePlayersManager : IMultiplePlayController {

  val playerController = MultiplePlayerController()

  /**
   * The JvmName gives this getter its own JVM name, because the generated getCurrentPlayIdData
   * would otherwise clash with the function of that name further down.
   */
  val currentPlayIdData = MutableLiveData<Int>()
    @JvmName("currentPlayIdDataValue") get
  val completionData = MutableLiveData<Unit>()
  val resetData = MutableLiveData<Unit>()

  val remainingTimeData: MutableLiveData<Long> = MutableLiveData()
  /**
   * -1 means there is no snapshot and the countdown is computed from lastBackupTime. Any other
   * value is the milliseconds left, which each timer tick lowers by 1000.
   */
  private var remainingMillis: Long = -1L
  var sleepTimer: Timer? = null
  var loopEnabled = false

  val playingEntities = arrayListOf<NoisePlayEntity>()


  /**
   * These flows have no replay or buffer. emit waits for the active collectors, and a value sent
   * while nothing collects is dropped.
   */
  private val _playerIdFlow = MutableSharedFlow<Int>()
  val playIdFlow = _playerIdFlow.asSharedFlow()
  /**
   * Each pair holds the success flag and the id it concerns: the mix id when notPlaying is set,
   * otherwise the first noise that needed downloading.
   */
  val _playingStateFlow = MutableSharedFlow<Pair<Boolean, Int>>()
  val playStateFlow = _playingStateFlow.asSharedFlow()
  val _stopIdFlow = MutableSharedFlow<Int>()
  val stopIdFlow = _stopIdFlow.asSharedFlow()

  /**
   * Holds jobs started with clearAll. secondaryJobs holds jobs that add sounds. A clearAll call
   * cancels both lists, while an additive call cancels neither.
   */
  private val playJobs = arrayListOf<Job>()

  private val secondaryJobs = arrayListOf<Job>()

  // ids of noises (or "mix__<id>" for mixes) that are currently being downloaded
  val downloadingIds = LinkedHashSet<String>()

  var pausedAt = -1L

  /**
   * -1 means no timeout is set. playWhiteNoises overwrites it only while it is -1 or when clearAll
   * is true, so the first timeout given survives later additive calls.
   */
  var timeoutMillis = -1L


  init {

    // A change of timer type drops the snapshot, so the restarted countdown is measured again from
    // lastBackupTime.
    observeEvent<NoiseTimerChangeEvent>(mainScope) {
      remainingMillis = -1L
      startTimer()
    }

    val context = CTX.getAppContext()
    // These run on first access of the object, and they give the controller its notifier and
    // AudioManager from the application context.
    playerController.serviceNotifier = MultipleServiceNotifier(context)
    playerController.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  }

  /**
   * Only checks that the ids match. Mix [1,2] against playing [2,1] gives true. Playing [1,3]
   * returns false as soon as id 2 is not found. A size mismatch or an empty mix gives false before
   * the loop runs.
   */
  fun isSameAsPlaying(noiseMixed: NoiseMixed): Boolean {
    if (noiseMixed.list.isNotEmpty().not()) return false

    if (playingEntities.isNullOrEmpty() || noiseMixed.list.size != playingEntities.size) return false

    var p = false

    for (item in noiseMixed.list) {
      val data = playingEntities.find { it.id == item.id } ?: return false
      p = data != null
    }

    return p
  }


  fun cancelJobs() {
    playJobs.forEach {
      it.cancel()
    }
    playJobs.clear()

    secondaryJobs.forEach {
      it.cancel()
    }
    secondaryJobs.clear()
  }

  /**
   * Picks the first cached mix that has the same size as playingEntities and whose every item id
   * is among them. It returns that mix's bgUrl, or "" when the bgUrl is null, and null when no mix
   * matches.
   */
  fun getPlayingBgUrl(): String? {
    val itemIndex = NoiseRepository.mixesCache.getList().indexOfFirst { mixed ->
      mixed.list.size == playingEntities.size && mixed.list.all { item ->
        playingEntities.any {
          it.id == item.id
        }
      }
    }
    return if (itemIndex != -1) NoiseRepository.mixesCache.getList().get(itemIndex).bgUrl ?: "" else null
  }

  /**
   * Uses the same matching as getPlayingBgUrl. It falls back to the App_Music2 string when no
   * cached mix fits.
   */
  fun getPlayingName(): String {

    val itemIndex = NoiseRepository.mixesCache.getList().indexOfFirst { mixed ->
      mixed.list.size == playingEntities.size && mixed.list.all { item ->
        playingEntities.any {
          it.id == item.id
        }
      }
    }

    return if (itemIndex != -1) {
      NoiseRepository.mixesCache.getList().get(itemIndex).name
        ?: ""
    } else {
      getResString(R.string.App_Music2)
    }
  }

  fun getPlayingNames(): String {
    if (playingEntities.isNotEmpty().not()) return ""
    val sb = StringBuilder()
    for (item in playingEntities) {
      // When nameMap has entries, the name for the current language code is used. Otherwise the
      // plain name is used.
      val name = if (item.nameMap.isNullOrEmpty()) {
        item.name
      } else {
        item.nameMap!![LanguageUtils.getLanguageCode()]
      }
      sb.append(name).append(",")
    }

    // Drops the trailing separator, so "Rain,Wind," becomes "Rain,Wind".
    if (sb.isNotEmpty()) {
      val commaIndex = sb.indexOfLast { it == ',' }
      if (commaIndex == sb.length - 1) sb.deleteAt(commaIndex)
    }
    return sb.toString()
  }

  /** Plays the mix mixId: its sounds replace what plays. */
  fun playWhiteNoises(noisePlayList: ArrayList<NoisePlayEntity>, clearAll: Boolean, mixId: Int) =
    playWhiteNoises(noisePlayList, clearAll, notPlaying = mixId)

  /**
   * clearAll replaces what is playing, while the default adds to it. notPlaying is a mix id, which
   * is then reported in place of noise ids. The callback receives 0 when a download starts, 1 when
   * it ends or fails, and 2 once playback has started.
   */
  fun playWhiteNoises(
    noisePlayList: ArrayList<NoisePlayEntity>,
    clearAll: Boolean = false,
    loop: Boolean = false,
    timeout: Long = -1,
    notPlaying: Int? = null,
    callback: ((state: Int) -> Unit)? = null
  ) {


    if (noisePlayList.isEmpty()) return
    val jobs = if (clearAll) playJobs else secondaryJobs

    if (clearAll) {
      jobs.forEach {
        it.cancel()
      }
      jobs.clear()
      secondaryJobs.forEach {
        it.cancel()
      }
      secondaryJobs.clear()
    }


    // The white-noise entry counts as used (the exit sheet reads this flag).
    MMKVUtils.putBoolean("key_use_WhiteNoise", true, true)

    val job = ioScope.launch {
      EventReport.logEvent("WhiteNoise")
      // With no players left, this stamps lastBackupTime with the current time and clears the
      // snapshot. That makes a fresh sleep countdown begin with this play.
      if (playerCount == 0) {
        if (MusicTimerType.valueOf(CacheControl.noiseTimerType) != MusicTimerType.CANCEL || isStopped()) {
          remainingMillis = -1L
          CacheControl.lastBackupTime = System.currentTimeMillis()
        }
      }


      // An additive call is dropped when its first entity is already playing. Only the first
      // entity is checked.
      if (clearAll.not()) {
        noisePlayList.first().let { new ->
          if (playingEntities.any { pre -> new.id == pre.id }) return@launch
        }
      }

      val unDowloadDataArr = arrayListOf<NoisePlayEntity>()

      // Files not yet on disk get downloadStatus -1 and are queued for download. The others get 0.
      for (e in noisePlayList) {
        val url = e.url?.trim()
        val fileName = e.fileName
        if (NoiseDownload.isDownloaded(fileName).not()) {
          e.downloadStatus = -1
          unDowloadDataArr.add(e)
          continue;
        }
        e.downloadStatus = 0
      }

      if (unDowloadDataArr.isNotEmpty()) {
        // On the main thread it reports state 0 and marks the items as downloading: a single
        // "mix__<id>" key for a mix, otherwise one key per missing noise. isLoading reads these
        // keys.
        withContext(Dispatchers.Main) {
          callback?.invoke(0)
          if (notPlaying != null) {
            _playerIdFlow.emit(notPlaying)
            downloadingIds.add("mix__$notPlaying")
          } else {
            _playerIdFlow.emit(unDowloadDataArr.first().id)
            for (e in unDowloadDataArr) {
              downloadingIds.add(e.id.toString())
            }
          }
        }

        // Undoes whichever kind of key was added above, so the two branches must stay in step.
        val removeDownloadingId = {
          if (notPlaying == null) {
            for (e in unDowloadDataArr) {
              downloadingIds.remove(e.id.toString())
            }
            Unit
          } else {
            downloadingIds.remove("mix__$notPlaying")
          }
        }

        try {
          NoiseDownload.multipleDownLoad(unDowloadDataArr.toTypedArray()) { result, _ ->
            removeDownloadingId()
            launch(Dispatchers.Main) {
              // isActive is false once this job has been cancelled, for example by a later
              // clearAll call. The download result is then dropped and failure is reported for the
              // same id.
              if (!isActive) {
                ioScope.launch {
                  removeDownloadingId()
                  _playingStateFlow.emit(Pair(false, notPlaying ?: unDowloadDataArr.first().id))
                }
                return@launch
              }
              // A result of -1 means the download failed. The user sees a toast, state 1 is
              // reported and nothing plays.
              if (result == -1) {
                ToastUtils.showShort(R.string.App_AddFree_2)
                callback?.invoke(1)
                _playingStateFlow.emit(Pair(false, notPlaying ?: unDowloadDataArr.first().id))
                return@launch
              }
              // Records each noise as played. A full replacement also records a mix key made of
              // the ids, each followed by "_": ids 3 and 7 give "3_7_".
              if (clearAll) {
                val sb = StringBuilder()
                for (e in noisePlayList) {
                  NoiseRepository.addPlayedNoiseId(e.id.toString())
                  sb.append(e.id).append("_")
                }
                NoiseRepository.addPlayedMixId(sb.toString())
              } else {
                for (e in noisePlayList) {
                  NoiseRepository.addPlayedNoiseId(e.id.toString())
                }
              }
              if (timeoutMillis == -1L || clearAll) {
                timeoutMillis = timeout
              }
              if (loopEnabled.not() || clearAll) {
                loopEnabled = loop
              }
              // resetState releases the old players and empties playingEntities before the new
              // list is added. Without it, the replaced sounds would keep playing.
              if (clearAll) {
                resetState()
              }
              callback?.invoke(1)
              _playingStateFlow.emit(Pair(true, notPlaying ?: unDowloadDataArr.first().id))

              playNoises(noisePlayList)
              callback?.invoke(2)
              _stopIdFlow.emit(notPlaying ?: noisePlayList.first().id)
              // Main thread here, so the value is set directly. The branch below posts from IO.
              completionData.value = null
            }
          }
        } catch (e: CancellationException) {
          ioScope.launch {
            removeDownloadingId()
            _playingStateFlow.emit(Pair(false, notPlaying ?: unDowloadDataArr.first().id))
          }
        }
      } else {
        if (timeoutMillis == -1L || clearAll) {
          timeoutMillis = timeout
        }

        if (loopEnabled.not() || clearAll) {
          loopEnabled = loop

        }
        withContext(Dispatchers.Main) {
          if (clearAll) {
            resetState()
          }
          playNoises(noisePlayList)
          callback?.invoke(2)
        }
        _stopIdFlow.emit(notPlaying ?: noisePlayList.first().id)
        completionData.postValue(null)
      }

      // the finished job no longer needs to be tracked
      if (clearAll) {
        // Only a job that runs to this point removes itself. An early return@launch leaves it in
        // the list until the next cancel.
        playJobs.find { it == coroutineContext.job }?.let { playJobs.remove(it) }
      } else {
        secondaryJobs.find { it == coroutineContext.job }?.let { secondaryJobs.remove(it) }
      }
    }

    // jobs is playJobs when clearAll is true, so the job is stored in the same list it later
    // removes itself from.
    if (clearAll) jobs.add(job) else secondaryJobs.add(job)

  }

  /**
   * When nothing was playing, it starts the sleep timer and pauses the single-track
   * MusicPlayerManager. It then passes the path of every entry in playingEntities, including
   * earlier ones, to addPlayer and starts the controller.
   */
  private fun playNoises(entities: List<NoisePlayEntity>) {
    if (playingEntities.isEmpty()) {
      startTimer()
      MusicPlayerManager.pause()
    }
    playingEntities.addAll(entities)

    val playlist = arrayListOf<String>()
    for (item in playingEntities) {
      playlist.add(item.pathOrUrl)
    }

    if (playlist.isNotEmpty()) {
      for (path in playlist) {
        MultipleMediaPlayersHelper.addPlayer(0, path)
      }
      playerController.play()
    }
  }

  fun removeWhiteNoise(id: Int) {
    ioScope.launch {
      if (playerCount == 0) {
        return@launch
      }
      // The last remaining sound stops everything through stopPlayback, which also cancels the
      // timer. Otherwise only the player whose key equals this entity's pathOrUrl is stopped,
      // released and removed from the map.
      if (playingEntities.size == 1) {

        sleepTimer?.cancel()

        stopPlayback()
        currentPlayIdData.postValue(id)
      } else {
        for (item in playingEntities) {
          if (item.id == id) {
            // release the player of this noise only
            val players = MultipleMediaPlayersHelper.players
            for ((path, player) in players) {
              if (path != item.pathOrUrl) continue
              try {
                if (player.isPlaying()) {
                  player.mediaPlayer.stop()
                  player.mediaPlayer.reset()
                }
                player.mediaPlayer.release()
                // An IllegalStateException from the player is ignored, so the entity is still
                // removed below.
                players.remove(path)
              } catch (e: IllegalStateException) {
              }
              break
            }
            playingEntities.remove(item)
            currentPlayIdData.postValue(id)
            return@launch
          }
        }
      }
    }
  }

  /**
   * Takes a snapshot of the time left without starting a timer. For example, with MIN30 and
   * lastBackupTime 10 minutes ago, remainingMillis becomes 1,800,000 - 600,000 = 1,200,000. CANCEL
   * clears the snapshot, and an existing snapshot is kept.
   */
  fun initSleepTimer() {
    val type = MusicTimerType.valueOf(CacheControl.noiseTimerType)

    if (type == MusicTimerType.CANCEL) {

      remainingMillis = -1


      return
    }




    val timeoutMinutes = when (type) {
      MusicTimerType.MIN15 -> 15
      MusicTimerType.MIN30 -> 30
      MusicTimerType.MIN60 -> 60
      else -> 0
    }

    val currentTime = System.currentTimeMillis()

    if (remainingMillis == -1L) {   // 第一次

      remainingMillis = CacheControl.lastBackupTime + timeoutMinutes * 60 * 1000 - currentTime
    }
  }

  /**
   * Records play history before the list is cleared, then drops the players, the timer, the
   * timeout and loop.
   */
  fun stopPlayback() {
    MyMusicRepository.recordCurrentPlayHistory()
    playingEntities.clear()
    playerController.clear()
    sleepTimer?.cancel()
    pausedAt = -1L
    timeoutMillis = -1L
    loopEnabled = false
  }

  val playingFlow: Flow<Boolean> get() = playerController.uiObserver.playingStateFlow.map { !it }
  val preparingFlow: Flow<Boolean> get() = playerController.uiObserver.clearEventsFlow

  override fun isPlaying(): Boolean =
    playerCount > 0 && (playerController.paused && playerController.idle.not()).not() && isStopped()

  fun isStopped(): Boolean = playerController.isPlaying()

  /**
   * Takes the snapshot before cancelling the timer, so a later startTimer resumes from the time
   * left instead of restarting the full period.
   */
  fun refreshTimer() {
    initSleepTimer()
    playerController.pause()
    sleepTimer?.cancel()

  }

  fun restartTimer() {
    playerController.resume()
    startTimer()
    startTimer()
  }

  val serviceConnection: ServiceConnection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
    override fun onServiceDisconnected(name: ComponentName?) {}
  }

  val playerCount: Int
    /**
     * The JvmName avoids a clash with the getPlayerCount() function below.
     */
    @JvmName("playerCountValue") get() = MultipleMediaPlayersHelper.players.size


  /**
   * Unlike stopPlayback, this keeps the sleep timer, timeoutMillis and loopEnabled. It only
   * empties the list, releases all players and sets the controller to paused and not idle.
   */
  fun resetState() {
    MyMusicRepository.recordCurrentPlayHistory()

    playingEntities.clear()

    playerController.paused = true
    playerController.idle = false


    MultipleMediaPlayersHelper.releaseAll()
    pausedAt = -1L
  }

  fun startTimer() {
    sleepTimer?.cancel()
    val type = MusicTimerType.valueOf(CacheControl.noiseTimerType)
    // With no timer type chosen and isStopped() false, no countdown runs.
    if (type == MusicTimerType.CANCEL && isStopped().not()) {
      sleepTimer?.cancel()
      return
    }


    sleepTimer?.cancel()


    // Ticks every second on the Timer's background thread, starting at once. Types other than the
    // three durations return from each tick, so nothing is counted.
    sleepTimer = timer(period = 1000L, initialDelay = 0L) {

      val timeoutMinutes = when (type) {
        MusicTimerType.MIN15 -> 15
        MusicTimerType.MIN30 -> 30
        MusicTimerType.MIN60 -> 60
        else -> {
          return@timer
        }
      }

      val currentTime = System.currentTimeMillis()

      // With no snapshot, the end is lastBackupTime plus the duration. With a snapshot of 120,000,
      // the end is now plus 120,000: 120,000 is posted and the snapshot drops to 119,000.
      val targetTime = if (remainingMillis == -1L) {   // 第一次
        CacheControl.lastBackupTime + timeoutMinutes * 60 * 1000
      } else {
        currentTime + remainingMillis
      }

      if (currentTime >= CacheControl.lastBackupTime && currentTime < targetTime) {
        val updatedTime = if (remainingMillis == -1L) {
          targetTime - currentTime
        } else {
          remainingMillis -= 1000
          targetTime - currentTime
        }
        remainingTimeData.postValue(if (updatedTime >= 0) updatedTime else 0)
      } else {
        // When time is up, it stops playback, clears the snapshot, removes the media notification
        // and posts 0.
        sleepTimer?.cancel()
        stopPlayback()

        remainingMillis = -1L
        NotificationManagerCompat.from(Utils.getApp()).cancel(PushType.MEDIA_MUSIC.notifyId)
        remainingTimeData.postValue(0)
      }

    }
  }

  // The names the callers use for the same state and actions.
  val instance get() = this
  val modeState get() = State
  val playState get() = State

  object State {
    val isMultipleMode get() = playerCount > 0
    val isPlaying get() = isPlaying()
  }

  val stopEvent = MutableLiveData<Unit>()
  /**
   * These property delegates read and write the same fields. Both timeout aliases map to
   * timeoutMillis.
   */
  var countdownTimer by ::sleepTimer
  var currentTimeoutMillis by ::timeoutMillis
  var currentPauseTimeoutMillis by ::timeoutMillis
  var currentLoop by ::loopEnabled
  val playingList get() = playingEntities
  val onCurrentPlayerChanged get() = playStateFlow
  val stopAllFlow get() = playerController.uiObserver.clearEventsFlow

  fun getPlayerCount() = playerCount
  fun getCurrentPlayIdData() = currentPlayIdData
  fun getPlayingCount() = playerCount
  fun playingCount() = playerCount
  fun isLoading() = downloadingIds.isNotEmpty()
  fun getTitle() = getPlayingName()
  fun getPauseFlow() = playerController.uiObserver.playingStateFlow
  fun getStopFlow() = playerController.uiObserver.clearEventsFlow

  /** Time left on the sleep timer as m:ss, or "" without one. */
  fun getSleepTimeText(): String {
    // 125,000 ms gives s = 125 and "02:05".
    val left = remainingTimeData.value ?: return ""
    val s = left / 1000
    return String.format("%02d:%02d", s / 60, s % 60)
  }

  override fun play() = restartTimer()
  override fun resume() = restartTimer()
  override fun pause() = refreshTimer()
  fun pauseAll() = refreshTimer()
  override fun clear() = stopPlayback()
  fun stop() = stopPlayback()
  fun stopAll() = stopPlayback()
}
