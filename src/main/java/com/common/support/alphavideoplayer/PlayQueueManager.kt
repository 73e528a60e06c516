package com.common.support.alphavideoplayer

import java.util.PriorityQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One queue for the room's alpha videos and EVA animations. Higher priority plays first (a priority
 * video counts as 1, others as 0), equal priority in the order added, a forced item before all.
 * Items play one at a time in the scope given to init; each is first fetched through
 * AlphaVideoSourceManager, and one that cannot be fetched is skipped.
 */
object PlayQueueManager {

    private class PlayItem(
        val source: VideoSource,
        val priority: Int,
        val force: Boolean,
        val order: Long,
        val play: suspend (VideoSource, String) -> Unit
    )

    private val queue = PriorityQueue(
        11,
        compareByDescending<PlayItem> { it.force }.thenByDescending { it.priority }.thenBy { it.order }
    )
    private var order = 0L
    private var scope: CoroutineScope? = null
    private var playJob: Job? = null

    fun init(scope: CoroutineScope) {
        synchronized(queue) {
            this.scope = scope
        }
        playNext()
    }

    /** Drops every waiting item and stops the one playing. */
    fun reset() {
        val job = synchronized(queue) {
            queue.clear()
            scope = null
            playJob.also { playJob = null }
        }
        job?.cancel()
    }

    fun addItem(
        isAlpha: Boolean,
        url: String,
        loopCount: Int,
        priority: Boolean,
        play: suspend (VideoSource, String, Any?) -> Unit
    ) {
        add(VideoSource(url, loopCount, priority, isAlpha), if (priority) 1 else 0, false) { source, file ->
            play(source, file, null)
        }
    }

    fun addItem(
        isAlpha: Boolean,
        filePath: String,
        priority: Int,
        force: Boolean,
        params: List<Pair<String, String>>,
        play: suspend (VideoSource, String, List<Pair<String, String>>) -> Unit
    ) {
        add(VideoSource(filePath, 0, priority > 0, isAlpha), priority, force) { source, file ->
            play(source, file, params)
        }
    }

    private fun add(source: VideoSource, priority: Int, force: Boolean, play: suspend (VideoSource, String) -> Unit) {
        synchronized(queue) {
            queue.add(PlayItem(source, priority, force, order++, play))
        }
        playNext()
    }

    private fun playNext() {
        synchronized(queue) {
            if (playJob?.isActive == true || queue.isEmpty()) return
            val scope = scope ?: return
            playJob = scope.launch {
                while (true) {
                    // The job lets go of the queue under its lock, so an item added now starts a new one.
                    val item = synchronized(queue) { queue.poll() ?: run { playJob = null; null } } ?: break
                    val file = AlphaVideoSourceManager.getVideoFile(item.source.videoUrl)
                    if (file == null) {
                        AlphaVideoSourceManager.playerLogger?.log("${AlphaVideoSourceManager.logTag} skip ${item.source}")
                        continue
                    }
                    item.play(item.source, file)
                }
            }
        }
    }
}
