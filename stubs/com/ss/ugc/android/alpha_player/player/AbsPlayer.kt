// Stand-in for AlphaPlayer's player base class (com.ss.ugc.android.alpha_player.player.AbsPlayer): it keeps
// the listeners that a player implementation calls.
package com.ss.ugc.android.alpha_player.player

import android.content.Context

abstract class AbsPlayer(context: Context? = null) : IMediaPlayer {
    var completionListener: IMediaPlayer.OnCompletionListener? = null
    var preparedListener: IMediaPlayer.OnPreparedListener? = null
    var errorListener: IMediaPlayer.OnErrorListener? = null

    override fun setOnCompletionListener(completionListener: IMediaPlayer.OnCompletionListener) {
        this.completionListener = completionListener
    }

    override fun setOnPreparedListener(preparedListener: IMediaPlayer.OnPreparedListener) {
        this.preparedListener = preparedListener
    }

    override fun setOnErrorListener(errorListener: IMediaPlayer.OnErrorListener) {
        this.errorListener = errorListener
    }
}
