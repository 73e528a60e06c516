// Stand-in for AlphaPlayer's media player interface (com.ss.ugc.android.alpha_player.player.IMediaPlayer),
// cut to what the stand-in PlayerController uses: the project's ExoPlayerImpl implements it (through
// AbsPlayer) to play the file the controller gives and to report prepared, completion and errors.
package com.ss.ugc.android.alpha_player.player

interface IMediaPlayer {
    fun setOnCompletionListener(completionListener: OnCompletionListener)

    fun setOnPreparedListener(preparedListener: OnPreparedListener)

    fun setOnErrorListener(errorListener: OnErrorListener)

    fun setDataSource(dataPath: String)

    fun prepareAsync()

    fun start()

    fun reset()

    fun release()

    interface OnCompletionListener {
        fun onCompletion()
    }

    interface OnPreparedListener {
        fun onPrepared()
    }

    interface OnErrorListener {
        fun onError(what: Int, extra: Int, desc: String)
    }
}
