/*
 * A chat detail screen that picks one of three conversation handlers (single, system or
 * activities) from the launching Intent and forwards its lifecycle callbacks to that handler. The
 * handler supplies the list adapter, and the activity owns the RecyclerView. The list is laid out
 * reversed, so position 0 is the newest message, shown at the bottom. While the screen is resumed,
 * an adapter observer and a keyboard layout listener are registered, and both scroll to position
 * 0; onPause removes them again. Static start helpers build the Intent with the type and optional
 * friend and gift extras.
 */
package com.common.support.majlis.ui.chat.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.chat.config.IChatDetail
import com.common.support.majlis.ui.chat.config.IChatRoom
import com.common.support.majlis.ui.chat.widget.ChatMessageItemDecoration
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.uikit.OnGlobalLayoutListener
import ijiami_SDK_Auth.s.s.s

/**
 * Chat Detail Page
 */
class ChatDetailActivity : BaseActivity(), IChatDetail {
	
	/**
	 * Set once in onCreateSafely, and every lifecycle call and adapter lookup goes through it;
	 * null means creation ended in finish().
	 */
	private var chatDetailProxy: IChatRoom? = null
	
	private var recyclerView: RecyclerView? = null
	
	/**
	 * Starts as the unknown content type until initChatDetailProxy overwrites it; it also
	 * configures the item decoration.
	 */
	private var type: Int = ChatContentType.UNKNOWN.value
	
	private val mKeyboardGlobalLayoutListener = OnGlobalLayoutListener()
	
	/**
	 * Returns null when there is no intent or the resolved type matches none of the three
	 * branches; an absent int extra falls back to the current value of type.
	 */
	private fun initChatDetailProxy(): IChatRoom? {
		val intent = this.intent ?: return null
		// the type's and the friend's keys are hidden and may be one: a friend there is a single chat
		type = if (intent.extras?.get(s.d(byteArrayOf(), "")) is FriendModel) ChatConvType.SINGLE.value else intent.getIntExtra(s.d(byteArrayOf(), ""), type)
		// Each handler is given this activity, which it receives as its IChatDetail.
		return when (type) {
			ChatConvType.SINGLE.value -> ChatDetailSingle(this)
			ChatConvType.SYSTEM.value -> ChatDetailSystem(this)
			ChatConvType.ACTIVITIES.value -> ChatDetailActivities(this)
			else -> null
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	private fun initView() {
		// If the layout has no list, setup stops here, and later scroll calls do nothing.
		recyclerView = findViewById(R.id.rv_list) ?: return
		
		recyclerView?.disableAllAnimation()
		recyclerView?.adapter = chatDetailProxy?.adapter
		// With reverseLayout, adapter position 0 sits at the bottom, so scrolling to 0 shows the
		// newest item; stackFromEnd pins a short list to the bottom.
		recyclerView?.layoutManager = LinearLayoutManager(recyclerView!!.context).also {
			it.reverseLayout = true
			it.stackFromEnd = true
		}
		recyclerView?.addItemDecoration(ChatMessageItemDecoration(type))
		recyclerView?.setOnTouchListener { _, event ->
			if (event.action == MotionEvent.ACTION_DOWN) {
				chatDetailProxy?.hideKeyboard()
			}
			// Returning false leaves the touch to the list, so scrolling still works while
			// ACTION_DOWN closes the keyboard.
			return@setOnTouchListener false
		}
	}
	
	private fun initObserve() {}
	
	/**
	 * The handler must exist and receive onCreate before initView reads its adapter.
	 */
	override fun onCreateSafely(savedInstanceState: Bundle?) {
		super.onCreateSafely(savedInstanceState)
		chatDetailProxy = initChatDetailProxy()
		if (chatDetailProxy == null) {
			logE(logTag) { s.d(byteArrayOf(), "") }
			// Returning after finish() skips view setup, so the later callbacks see a null handler
			// and do nothing.
			finish()
			return
		}
		chatDetailProxy?.onCreate(savedInstanceState)
		initView()
		initObserve()
	}
	
	override fun onDestroySafely() {
		super.onDestroySafely()
		chatDetailProxy?.onDestroy()
	}
	
	override fun onPause() {
		super.onPause()
		chatDetailProxy?.onPause()
		
		// Pairs with the registration in onResume; the lazy observer is the same instance both
		// times.
		chatDetailProxy?.adapter?.unregisterAdapterDataObserver(mListDataObserver)
		mKeyboardGlobalLayoutListener.removeObserver()
	}
	
	override fun onResume() {
		super.onResume()
		chatDetailProxy?.onResume()
		
		chatDetailProxy?.adapter?.registerAdapterDataObserver(mListDataObserver)
		// A height change above 100 is treated as the keyboard opening, and the list jumps to the
		// newest item so it stays visible.
		mKeyboardGlobalLayoutListener.observer(this) { heightDifference ->
			if (heightDifference > 100) {
				scrollToBottom()
			}
		}
	}
	
	override fun onStart() {
		super.onStart()
		chatDetailProxy?.onStart()
	}
	
	override fun onStop() {
		super.onStop()
		chatDetailProxy?.onStop()
	}
	
	/**
	 * Position 0 is the newest message because of the reversed layout.
	 */
	override fun scrollToBottom(isNeedSmooth: Boolean) {
		if (recyclerView == null) return
		if (isNeedSmooth) {
			recyclerView?.smoothScrollToPosition(0)
		} else {
			recyclerView?.scrollToPosition(0)
		}
	}
	
	internal fun isCanAutoScroll(): Boolean {
		if (recyclerView?.layoutManager is LinearLayoutManager) {
			val linearLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager
			// Scrolling is allowed only near the newest messages: a first fully visible position
			// of 2 allows it and 10 does not. -1, which means no item is fully visible, also
			// passes.
			return linearLayoutManager != null && linearLayoutManager.findFirstCompletelyVisibleItemPosition() <= 3
		}
		return false
	}
	
	/**
	 * Adapter data observer.
	 */
	private val mListDataObserver by lazy {
		object : RecyclerView.AdapterDataObserver() {
			
			override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
				super.onItemRangeInserted(positionStart, itemCount)
				logD(logTag) { s.d(byteArrayOf(), "") + positionStart + s.d(byteArrayOf(), "") + itemCount }
				// Inserts at 0 or 1 land at the bottom of the reversed list; inserts further up,
				// such as older history, never trigger a scroll.
				if (positionStart == 0 || positionStart == 1) {
					if (isCanAutoScroll()) {
						scrollToBottom()
					}
				}
			}
		}
	}
	
	companion object {
		
		private val logTag = ChatDetailActivity::class.java.simpleName
		
		internal fun getIntent(activity: Activity, type: Int): Intent {
			return Intent(activity, ChatDetailActivity::class.java).apply {
				// initChatDetailProxy reads this type back when no friend extra is present.
				putExtra(s.d(byteArrayOf(), ""), type)
			}
		}
		
		fun start(activity: Activity, type: Int) {
			activity.startActivity(getIntent(activity, type))
		}
		
		fun start(activity: Activity, type: Int, data: FriendModel) {
			val intent = getIntent(activity, type)
			intent.putExtra(s.d(byteArrayOf(), ""), data)
			activity.startActivity(intent)
		}
		
		fun startAndClearTop(
			activity: FragmentActivity,
			type: Int,
			data: FriendModel,
			giftData: GiftWallModel? = null,
		) {
			// The start waits until the caller is resumed, so a call made while it is paused runs
			// on its next resume.
			activity.lifecycleScope.launchWhenResumed {
				val intent = getIntent(activity, type).apply {
					putExtra(s.d(byteArrayOf(), ""), data)
					putExtra(s.d(byteArrayOf(), ""), giftData)
					// CLEAR_TOP finishes the activities above an existing instance of this screen
					// in the task instead of stacking another copy.
					addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
				}
				activity.startActivity(intent)
			}
		}
	}
}
