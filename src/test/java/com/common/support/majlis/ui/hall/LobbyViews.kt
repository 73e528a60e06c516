package com.common.support.majlis.ui.hall

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import chatserver.ChatServer
import androidx.recyclerview.widget.RecyclerView
import chatserver.RoomHandlers
import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.hall.fragment.HallListFragment
import com.unity3d.player.Device
import testsupport.tap

/** What the lobby's job tests look for on the screens and put on the chat server. */
object LobbyViews {

    /** A room of the user [owner], with its owner in it, as the server holds it. */
    fun liveRoom(server: ChatServer, owner: String, name: String): Long {
        val rooms = RoomHandlers.state(server)
        val ownerId = server.store.userOfAppUid(owner).id
        val room = rooms.createRoom(ownerId).also { it.name = name }
        rooms.enter(room, ownerId)
        return room.id
    }

    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The texts shown in [view] and its children. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view of [root] that shows [text], if any. */
    fun viewWithText(root: View, text: String): TextView? = when {
        !root.isShown -> null
        root is TextView -> root.takeIf { it.text.toString() == text }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps [view] (or the parent that takes its taps) as the user's finger does. */
    fun tap(view: View) = view.tap()

    /** Taps the lobby's hall tab [index] (0 explore, 1 trending, 2 mine) once the links are up. */
    fun tapHallTab(lobby: FragmentActivity, index: Int) {
        Device.idleUntil { MajlisCore.isConnected() }
        val tabs = fragments(lobby).filterIsInstance<HallFragment>().first().requireView().findViewById<ViewGroup>(R.id.layout_header_tab)
        views(tabs).filterIsInstance<EffectTextView>()[index].tap()
        Device.idle(100)
    }

    /** The hall list in front. */
    fun shownHallList(lobby: FragmentActivity): HallListFragment? =
        fragments(lobby).filterIsInstance<HallListFragment>().firstOrNull { it.isResumed }

    /** The item at [position] of the hall list in front, once it is laid out. */
    fun hallItem(lobby: FragmentActivity, position: Int): View? =
        shownHallList(lobby)?.view?.findViewById<RecyclerView>(R.id.rv_room)?.findViewHolderForAdapterPosition(position)?.itemView
}
