/*
 * Plays queued gift-send banners in a vertical container on the room screen, with at most two
 * playing at once. showGift puts each model and its callback on one shared queue and starts
 * whichever of two coroutine loops is idle. Each loop polls the queue, then builds and slides in a
 * banner on the main thread, counts the gift number up, fires the callback, slides the banner out
 * and removes it. It then polls again until the queue is empty, at which point it clears its own
 * job. Each banner is found again by a view id taken from an atomic counter, and destroy stops
 * both loops and drops pending items.
 */
package com.common.support.majlis.ui.room.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.GuardedBy
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomGiftRunwayBinding
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the room activity, used for its lifecycle scope and for inflation, and the room binding
 * whose llGiftRunway container receives every banner.
 */
class GiftRunwayHandler(
    private val activity: AppCompatActivity, private val binding: MajlisActivityRoomBinding
) {
    private val logTag = GiftRunwayHandler::class.java.simpleName

    /**
     * Shared by both loops, so the two slots drain one queue in order. Each entry pairs a gift
     * model with the callback that runs on the main thread once its banner has finished counting.
     */
    private val taskQueue = LinkedBlockingQueue<Pair<SendGiftUIModel, () -> Unit>>()
    /**
     * lock1 guards loopJob1 and lock2 guards loopJob2, so the two slots are checked and started
     * independently.
     */
    private val lock1 = Any()
    private val lock2 = Any()

    @GuardedBy("lock1")
    private var loopJob1: Job? = null

    @GuardedBy("lock2")
    private var loopJob2: Job? = null

    // Source of ids for the runway views
    private val viewId = AtomicInteger(1)

    /**
     * Loaded once and shared by every banner; their durations set the waits in loop, so the delays
     * stay matched to the animation files.
     */
    private val inAnim = AnimationUtils.loadAnimation(activity, R.anim.majlis_anim_room_gift_runway_in)
    private val outAnim = AnimationUtils.loadAnimation(activity, R.anim.majlis_anim_room_gift_runway_out)

    /**
     * Fills slot one first, then slot two. When both loops are busy the item just waits in the
     * queue until a running loop polls it after its current banner. Each branch offers and starts
     * under that slot's lock, so one slot can't get two loops.
     */
    fun showGift(model: SendGiftUIModel, function: () -> Unit) {
        synchronized(lock1) {
            if (loopJob1 == null) {
                taskQueue.offer(model to function)
                startLoop1()
                return
            }
        }
        synchronized(lock2) {
            if (loopJob2 == null) {
                taskQueue.offer(model to function)
                startLoop2()
                return
            }
        }
        taskQueue.offer(model to function)
    }

    /**
     * Plays one banner per call and then calls itself, so a loop keeps draining the queue. When
     * poll finds nothing it runs function, which cancels this loop's own job and sets it to null.
     */
    private suspend fun loop(function: () -> Unit) {
        val pair = taskQueue.poll() ?: return function()

        val model = pair.first
        val onRunwayShown = pair.second


        // addAndGet on a counter that starts at 1 gives the first banner id 2 and every later
        // banner a fresh id, used to find its view again in each main-thread step.
        val viewId = this.viewId.addAndGet(1)
        val numList = calculateNumIncreaseList(model.gift.count)
        runOnUiThread {
            showView(model, viewId)
        }

        // Waits out the slide-in that showView started before counting begins.
        delay(inAnim.duration)

        // One number animation per banner, restarted on the number row at each step.
        val numAnim = AnimationUtils.loadAnimation(activity, R.anim.majlis_anim_room_gift_runway_number)
        numList.forEach {
            runOnUiThread {
                showNumAnim(viewId, numAnim, it)
            }
            // Each step holds 650 ms, so a count of 3 (1, 2, 3) takes about 1950 ms; counts that
            // give an empty list skip straight to the hold below.
            delay(650)
        }

        // Room-wide and all-on-mic sends stay on screen 3000 ms, other sends 500 ms.
        if (model.isAllOnMic || model.isAllInRoom) {
            delay(3000)
        } else {
            delay(500)
        }

        // The callback fires about 1 s before the slide-out starts.
        runOnUiThread {
            onRunwayShown()
        }

        delay(1000)

        runOnUiThread {
            startOutAnim(viewId)
        }

        delay(outAnim.duration)

        // Removed only after outAnim's duration has passed, so the exit plays in full.
        runOnUiThread {
            removeView(viewId)
        }

        loop(function)
    }

    /**
     * Counts 1 to 17 step through every value, and 77, 177 and 777 get randomized climbs. Any
     * other count, including 0 or a negative one, shows no number.
     */
    private fun calculateNumIncreaseList(count: Int): List<Int> {
        return when (count) {
            in 1..17 -> (1..count).toList()
            77 -> createRandomList(77, 2, 4)
            177 -> createRandomList(177, 3, 5)
            777 -> createRandomList(777, 9, 14)
            else -> emptyList()
        }
    }

    /**
     * Starts at 1 and jumps first by a random step plus 1, then by random steps in
     * minStep..maxStep, and always ends on total exactly. For 77, steps of 4 every time give 1, 5,
     * 9, …, 73, 77 (20 numbers), while steps of 2 give 39 numbers.
     */
    private fun createRandomList(total: Int, minStep: Int, maxStep: Int): List<Int> {
        val list = mutableListOf(1)
        var current = Random.nextInt(minStep, maxStep + 1) + 1
        while (current < total) {
            list.add(current)
            current += Random.nextInt(minStep, maxStep + 1)
        }
        list.add(total)
        return list.toList()
    }

    @MainThread
    private fun showView(model: SendGiftUIModel, id: Int) {
        val view = createView(model)
        view.id = id
        // The row is 50 dp plus a 20 dp gap plus two 70 dp background sizes, 210 dp in all. The
        // negative 70 dp top and bottom margins leave it taking only 70 dp of the container's
        // space while drawing over 210 dp.
        val bgSize = getDP(70)
        val gap = getDP(20)
        val h = getDP(50) + gap + bgSize * 2
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
        layoutParams.topMargin = -bgSize
        layoutParams.bottomMargin = -bgSize
        // Inserted just before the current last child; on an empty container the index is -1,
        // which ViewGroup.addView treats as an append.
        val index = binding.llGiftRunway.childCount - 1
        binding.llGiftRunway.addView(view, index, layoutParams)
        view.startAnimation(inAnim)
    }

    /**
     * Fills the avatar, names and gift image, then picks the background. A VIP image is used when
     * the sender has runway privilege and the image is ready; otherwise the normal background is
     * applied.
     */
    private fun createView(model: SendGiftUIModel): View {
        val binding = MajlisViewRoomGiftRunwayBinding.inflate(LayoutInflater.from(activity))

        // User avatar
        ImageUtil.setUserAvatar(binding.ivAvatar, model.srcUser.avatarUrl)

        // Name
        binding.tvSrcName.text = model.srcUser.nickname
        binding.tvTargetName.text = model.targetUserName
        binding.ivArrow.rotationYRtlIf180Else0()

        ImageUtil.setGiftImage(binding.ivImage, model.gift.imageUrl)

        // showVipView reports through its callback; false means the VIP image couldn't be shown,
        // so the normal background is applied instead.
        if (model.srcUser.hasGiftRunwayPrivilege()) {
            showVipView(model, binding) {
                if (!it) {
                    showNormalView(model, binding)
                }
            }
        } else {
            showNormalView(model, binding)
        }

        return binding.root
    }

    // Clear resources
    fun destroy() {
        try {
            stopLoop1()
            stopLoop2()
            inAnim.cancel()
            outAnim.cancel()
            taskQueue.clear()
        } catch (_: Exception) {

        }
    }

    private fun showVipView(
        model: SendGiftUIModel, binding: MajlisViewRoomGiftRunwayBinding, function: (Boolean) -> Unit
    ) {
        binding.ivVipBg.visible()
        binding.ivVipBg.rotationYRtlIf180Else0()
        val vipBgUrl =
            MajlisCoreEngine.configEngine.getVipSpecialResourceKey(model.srcUser.vipLevel, 4, SpecialResourceType.STATIC)
                .let { MajlisCoreEngine.configEngine.getSpecialResourceUrlDirectly(it, false) }
        // ivBg is hidden only when the VIP image is already cached and set. On a miss the caller
        // falls back to showNormalView, which hides ivVipBg again.
        if (vipBgUrl.isNotEmpty()) {
            ImageUtil.checkIsCachedElsePreload(activity, vipBgUrl) { isCached ->
                if (isCached) {
                    ImageUtil.setImage(binding.ivVipBg, vipBgUrl)
                    binding.ivBg.gone()
                    function(true)
                } else {
                    function(false)
                }
            }
        } else {
            logE(logTag) {s.d(byteArrayOf(), "")}
            function(false)
        }
    }

    private fun showNormalView(model: SendGiftUIModel, binding: MajlisViewRoomGiftRunwayBinding) {
        // Background
        binding.ivVipBg.gone()
        binding.ivBg.visible()
        binding.ivBg.rotationYRtlIf180Else0()

        // Room-wide takes precedence when both flags are set.
        if (model.isAllInRoom) {
            showAllInRoomView(binding)
        } else if (model.isAllOnMic) {
            showAllOnMicView(binding)
        } else {
            binding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
        }
    }

    private fun showAllInRoomView(binding: MajlisViewRoomGiftRunwayBinding) {
        val url =
            MajlisCoreEngine.configEngine.getNormalSpecialResourceKey(13, SpecialResourceType.DYNAMIC).let {
                MajlisCoreEngine.configEngine.getSpecialResourceUrlDirectly(it)
            }
        if (url.isEmpty()) {
            logE(logTag) {s.d(byteArrayOf(), "")}
            binding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
        } else {
            // ivBg plays the animated resource only if it is already cached; otherwise it gets the
            // static runway drawable.
            ImageUtil.checkIsCachedElsePreload(activity, url) { isCached ->
                if (isCached) {
                    binding.ivBg.setAnimation(url)
                } else {
                    logE(logTag) {s.d(byteArrayOf(), "")}
                    binding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
                }
            }
        }
    }

    private fun showAllOnMicView(binding: MajlisViewRoomGiftRunwayBinding) {
        val url = MajlisCoreEngine.configEngine.getNormalSpecialResourceKey(14, SpecialResourceType.DYNAMIC)
            .let { MajlisCoreEngine.configEngine.getSpecialResourceUrlDirectly(it) }
        if (url.isEmpty()) {
            logE(logTag) {s.d(byteArrayOf(), "")}
            binding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
        } else {
            ImageUtil.checkIsCachedElsePreload(activity, url) { isCached ->
                if (isCached) {
                    binding.ivBg.setAnimation(url)
                } else {
                    logE(logTag) {s.d(byteArrayOf(), "")}
                    binding.ivBg.setImageResource(R.drawable.majlis_ic_room_gift_runway_bg)
                }
            }
        }
    }

    private fun showNumAnim(id: Int, numAnim: Animation, num: Int) {
        // Returns quietly if the banner was already removed or has no number row.
        val constraintLayout = binding.llGiftRunway.findViewById<ConstraintLayout>(id) ?: return
        val llNumber = constraintLayout.findViewById<LinearLayout>(R.id.ll_number) ?: return

        showNum(llNumber, num)
        llNumber.startAnimation(numAnim)
    }

    /**
     * Runs on the IO dispatcher inside the activity's lifecycleScope, so it ends with the
     * activity; every view change inside loop is posted with runOnUiThread.
     */
    private fun startLoop1() {
        synchronized(lock1) {
            loopJob1 = activity.lifecycleScope.launch(
                Dispatchers.IO + coroutineExceptionHandler(
                    s.d(
                        byteArrayOf(),
                        ""
                    )
                )
            ) {
                // When the queue runs dry, stopLoop1 clears loopJob1, so the next showGift can
                // start this slot again.
                loop {
                    stopLoop1()
                }
            }
        }
    }

    private fun stopLoop1() {
        synchronized(lock1) {
            loopJob1?.cancel()
            loopJob1 = null
        }
    }

    private fun startLoop2() {
        synchronized(lock2) {
            loopJob2 = activity.lifecycleScope.launch(
                Dispatchers.IO + coroutineExceptionHandler(
                    s.d(
                        byteArrayOf(),
                        ""
                    )
                )
            ) {
                loop {
                    stopLoop2()
                }
            }
        }
    }

    private fun stopLoop2() {
        synchronized(lock2) {
            loopJob2?.cancel()
            loopJob2 = null
        }
    }


    @MainThread
    private fun startOutAnim(id: Int) {
        // Matched by the id from loop; does nothing if the banner is already gone.
        binding.llGiftRunway.children.find { it.id == id }?.let {
            it.startAnimation(outAnim)
        }
    }

    @MainThread
    private fun removeView(id: Int) {
        binding.llGiftRunway.let { gr ->
            val view = gr.children.find { it.id == id }
            // The background's clear() is called before the banner is detached.
            view?.findViewById<MajlisSVGAImageView>(R.id.iv_bg)?.clear()
            gr.removeView(view)
        }
    }

    /**
     * Rebuilds the row with one image per decimal digit, so 12 gives two images 22 dp wide. Only a
     * lone 1 is drawn 14 dp wide, and every digit is 26 dp tall.
     */
    private fun showNum(llNumber: LinearLayout, num: Int) {
        llNumber.removeAllViews()

        num.toString().toCharArray().forEach {
            val ivNum = ImageView(activity)
            ivNum.setImageResource(ImageUtil.getGiftQuantityRes(it))

            val w: Int
            val h = getDP(26)
            if (num == 1) {
                w = getDP(14)
            } else {
                w = getDP(22)
            }

            llNumber.addView(ivNum, w, h)
        }
    }
}
