// Stand-in for AlphaPlayer's controller (com.ss.ugc.android.alpha_player.controller.PlayerController), with
// the obfuscated names the code calls: o.a(config, player) = get, E = start(dataSource), A = setPlayerAction,
// f/g = attach/detachAlphaView, w = release, x = reset. It plays the data source's colour file through the
// given player, with no GL view (nothing is drawn): startAction when the player has started, endAction when
// it completes or fails, on the main Looper. It releases the player when the lifecycle owner is destroyed.
package com.ss.ugc.android.alpha_player.controller

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ss.ugc.android.alpha_player.player.IMediaPlayer
import x0.PlayerListener
import z0.PlayerBuilder
import z0.VideoDataSource

class PlayerController private constructor(builder: PlayerBuilder, private val player: IMediaPlayer) {

    companion object o {
        fun a(builder: PlayerBuilder, player: IMediaPlayer): PlayerController = PlayerController(builder, player)
    }

    private val main = Handler(Looper.getMainLooper())
    private var listener: PlayerListener? = null
    private var parent: ViewGroup? = null
    private var released = false

    init {
        player.setOnPreparedListener(object : IMediaPlayer.OnPreparedListener {
            override fun onPrepared() {
                main.post {
                    if (released) return@post
                    player.start()
                    listener?.startAction()
                }
            }
        })
        player.setOnCompletionListener(object : IMediaPlayer.OnCompletionListener {
            override fun onCompletion() {
                main.post { if (!released) listener?.endAction() }
            }
        })
        player.setOnErrorListener(object : IMediaPlayer.OnErrorListener {
            override fun onError(what: Int, extra: Int, desc: String) {
                main.post { if (!released) listener?.endAction() }
            }
        })
        builder.lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) w()
        })
    }

    fun E(dataSource: VideoDataSource) {
        if (released) return
        if (!dataSource.isValid()) {
            main.post { listener?.endAction() }
            return
        }
        player.reset()
        player.setDataSource(dataSource.path)
        player.prepareAsync()
    }

    fun A(listener: PlayerListener?) {
        this.listener = listener
    }

    fun f(parentView: ViewGroup) {
        parent = parentView
    }

    fun g(parentView: ViewGroup) {
        if (parent === parentView) parent = null
    }

    fun w() {
        if (released) return
        released = true
        main.removeCallbacksAndMessages(null)
        player.release()
    }

    fun x() {
        if (!released) player.reset()
    }
}
