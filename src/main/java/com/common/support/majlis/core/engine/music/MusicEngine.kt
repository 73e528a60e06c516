/*
 * Keeps the room's music state in state flows (play list, current music, play state, progress) and
 * drives the session's RTC music calls. The play list is read from storage once, on first access,
 * and then kept in memory; additions and deletions update both. Control calls go to session.rtc
 * first and then set the state, while the RTC listener added at construction feeds progress,
 * completion and errors back. On completion the loop mode picks what plays next, and destroy stops
 * playback and removes the listener that init added.
 */
package com.common.support.majlis.core.engine.music

import android.content.Context
import android.provider.MediaStore
import com.common.support.majlis.core.data.request.MusicModel
import com.common.support.majlis.core.engine.room.RoomSession
import com.common.support.majlis.core.type.MusicLoopModeType
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.core.utils.PermissionsUtils
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.music.MusicStorage
import com.common.support.rtc.listener.RTCEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The music this user plays into the open room's voice: their play list, kept on the device,
 * the music playing, its progress and volume, and what plays next.
 */
class MusicEngine internal constructor(private val session: RoomSession) {

    /**
     * Null when MajlisDB is not initialized; every storage call is then skipped, so the play list
     * starts empty and changes live only in memory.
     */
    private val storage: MusicStorage? = if (MajlisDB.isInitialized) MajlisDB.createMusicDao() else null

    /** The play list, newest first; null until read from the storage. */
    private val playListState = MutableStateFlow<List<MusicModel>?>(null)
    /**
     * Null means nothing is chosen; neighbour then falls back to the first music of the list.
     */
    private val currentMusic = MutableStateFlow<MusicModel?>(null)
    private val state = MutableStateFlow(MusicPlayStateType.NO_PLAY)
    /**
     * Position in milliseconds; it is kept when playback stops through an error, but stopPlay
     * resets it to 0.
     */
    private val progress = MutableStateFlow(0)

    @Volatile
    private var loopMode = MusicLoopModeType.ALL

    private val rtcListener = object : RTCEventListener {
        override fun onMusicPlayProgressChange(progress: Int) {
            this@MusicEngine.progress.value = progress
        }

        // With SINGLE the same music plays again; otherwise the next one plays, wrapping to the
        // first after the last.
        override fun onMusicPlayComplete() = onPlayComplete()

        override fun onMusicPlayError() {
            // Only the state is reset; currentMusic stays, so a later play() with no arguments
            // starts the same music again from 0.
            state.value = MusicPlayStateType.NO_PLAY
        }
    }

    init {
        session.rtc.addEventListener(rtcListener)
        // Reading playList here starts the storage read on the session scope, so later reads find
        // the list already cached.
        session.scope.launch { playList }
    }

    /**
     * Renames the JVM getter so it does not clash with getPlayList() below.
     */
    @get:JvmName("playListProperty")
    val playList: List<MusicModel>
        get() = playListState.value ?: synchronized(this) {
            // Checked again under the lock so that two racing readers query the storage only once;
            // an empty result is cached too and is never read again.
            playListState.value ?: (storage?.queryAll()?.map { MusicModel(it) } ?: emptyList()).also { playListState.value = it }
        }

    fun getPlayList(): List<MusicModel> = playList

    fun getPlayListFlow(): Flow<List<MusicModel>> = playListState.filterNotNull()

    @get:JvmName("playStateProperty")
    val playState: MusicPlayStateType
        get() = state.value

    fun getPlayState(): MusicPlayStateType = playState

    fun playStateFlow(): Flow<MusicPlayStateType> = state

    fun currentMusicFlow(): Flow<MusicModel?> = currentMusic

    fun currentMusicPlayProgressFlow(): Flow<Int> = progress

    fun getCurrentPlayMusic(): MusicModel? = currentMusic.value

    fun updateCurrentMusic(music: MusicModel) {
        // Only selects the music without playing it; playNext and playPrevious then move from it.
        currentMusic.value = music
    }

    /** The music after the one playing, from the start after the last. */
    fun getNextPlayMusic(): MusicModel? = neighbour(1)

    fun getCurrentLoopMode(): MusicLoopModeType = loopMode

    fun setCurrentLoopMode(mode: MusicLoopModeType) {
        loopMode = mode
    }

    fun addMusic(music: MusicModel) {
        val entity = music.createDBMusicEntity(System.currentTimeMillis())
        storage?.insert(entity)
        val added = MusicModel(entity)
        // The new music goes to the front and any earlier entry with the same id is dropped, so
        // the list holds no duplicates.
        playListState.value = listOf(added) + playList.filter { it.id != added.id }
    }

    fun deleteMusic(list: List<MusicModel>) {
        storage?.delete(list.map { it.transformDBMusicEntity() })
        val ids = list.map { it.id }.toSet()
        playListState.value = playList.filter { it.id !in ids }
        // Playback is not stopped here; clearing currentMusic only makes the next default play()
        // start from the first music of the list.
        if (currentMusic.value?.id in ids) currentMusic.value = null
    }

    /** The play list's music whose title or artist holds [keyword]. */
    fun searchMusicByKeyword(keyword: String): List<MusicModel> =
        storage?.queryByKeyword(keyword, keyword)?.map { MusicModel(it) }
            ?: playList.filter { it.title.orEmpty().contains(keyword, true) || it.artist.orEmpty().contains(keyword, true) }

    /** The music on the device, if this user let the app read it. */
    suspend fun searchLocalMusic(context: Context): List<MusicModel> = withContext(Dispatchers.IO) {
        // Without the read-audio permission the result is empty and no query runs.
        if (!PermissionsUtils.checkReadAudioPermission("searchLocalMusic")) return@withContext emptyList()
        val columns = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DATA
        )
        // Only rows with IS_MUSIC set are read; a null cursor gives an empty result.
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, "${MediaStore.Audio.Media.IS_MUSIC} != 0", null, null
        ) ?: return@withContext emptyList()
        // use closes the cursor even if mapping throws; toList runs inside use because the
        // sequence is lazy.
        cursor.use {
            // Columns are read by position in the columns array (0 is _ID, 6 is DATA), so
            // reordering that array requires changing these indices.
            generateSequence { if (it.moveToNext()) it else null }.map { row ->
                MusicModel(row.getLong(0), row.getString(1), row.getLong(2), row.getString(3), row.getString(4), row.getString(5), row.getString(6))
            }.toList()
        }
    }

    /** Plays [music] (by default the current one, else the first) from [progress] milliseconds. */
    fun play(music: MusicModel? = currentMusic.value ?: playList.firstOrNull(), progress: Int = 0) {
        // Without music or a path nothing changes.
        val path = music?.path ?: return
        currentMusic.value = music
        this.progress.value = progress
        // Only a 0 return counts as started; any other value leaves the state NO_PLAY while
        // currentMusic and progress are already set.
        val started = session.rtc.startMusic(path, false, false, 1, progress) == 0
        state.value = if (started) MusicPlayStateType.PLAYING else MusicPlayStateType.NO_PLAY
        if (started) storage?.saveHasPlay(true)
    }

    fun pausePlay() {
        // Pausing is a no-op unless the music is playing, and resuming is a no-op unless it is
        // paused.
        if (state.value != MusicPlayStateType.PLAYING) return
        session.rtc.pauseMusic()
        state.value = MusicPlayStateType.PAUSING
    }

    fun resumePlay() {
        if (state.value != MusicPlayStateType.PAUSING) return
        session.rtc.resumeMusic()
        state.value = MusicPlayStateType.PLAYING
    }

    fun stopPlay() {
        // The RTC is told to stop whatever the state is; currentMusic is kept.
        session.rtc.stopMusic()
        state.value = MusicPlayStateType.NO_PLAY
        progress.value = 0
    }

    fun playNext() = playNeighbour(1)

    fun playPrevious() = playNeighbour(-1)

    /**
     * Example: while playing, an RTC result of -1 falls back to the stored progress.
     */
    fun getCurrentMusicProgress(): Int =
        if (state.value == MusicPlayStateType.NO_PLAY) progress.value
        else session.rtc.getMusicProgressInMillis().takeIf { it >= 0 } ?: progress.value

    fun setCurrentMusicProgress(progress: Int) {
        session.rtc.setCurrentMusicProgress(progress)
        this.progress.value = progress
    }

    /**
     * Gives 50 when nothing is saved or there is no storage.
     */
    fun requestVolume(): Int = storage?.queryVolume(DEFAULT_VOLUME) ?: DEFAULT_VOLUME

    fun updateVolume(volume: Int, save: Boolean) {
        session.rtc.adjustMusicVolume(volume)
        // With save false the volume changes only for now, which lets a slider adjust live and
        // keep only the final value.
        if (save) storage?.saveVolume(volume)
    }

    /** Stops the music when the room closes. */
    internal fun destroy() {
        // PAUSING and PLAY_ENDED also lead to stopPlay.
        if (state.value != MusicPlayStateType.NO_PLAY) stopPlay()
        session.rtc.removeEventListener(rtcListener)
    }

    private fun onPlayComplete() {
        val next = if (loopMode == MusicLoopModeType.SINGLE) currentMusic.value else getNextPlayMusic()
        // next is null only for an empty list, or for SINGLE with no current music.
        if (next == null) state.value = MusicPlayStateType.PLAY_ENDED else play(next)
    }

    private fun playNeighbour(step: Int) {
        // With no neighbour the current playback is left untouched.
        val music = neighbour(step) ?: return
        stopPlay()
        play(music)
    }

    private fun neighbour(step: Int): MusicModel? {
        val list = playList
        if (list.isEmpty()) return null
        val index = list.indexOfFirst { it.id == currentMusic.value?.id }
        // A current music that is not in the list, or no current music, gives the first entry
        // whatever the step.
        if (index < 0) return list.first()
        // Example: with 3 entries, index 0 and step -1 give (0-1+3)%3 = 2, the last; index 2 and
        // step 1 give 0.
        return list[(index + step + list.size) % list.size]
    }

    companion object {
        const val DEFAULT_VOLUME = 50
    }
}
