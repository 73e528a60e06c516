/*
 * Queues room users and shows each one in turn as a welcome banner inside the room's runway
 * container. showWelcome puts a user in a blocking queue and, when no loop job is recorded,
 * launches a coroutine loop on the IO dispatcher in the activity's lifecycle scope. The loop polls
 * one user, posts the banner to the UI thread, waits 3 or 2 seconds, hides it, and recurses until
 * the queue is empty, then clears the job. showWelcomeView picks one of four banner styles by
 * privilege, membership level or user level. destroy hides the banner and cancels the loop.
 */
package com.common.support.majlis.ui.room.welcome

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import androidx.annotation.GuardedBy
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.SpecialResourceItemBean
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomWelcomeRunwayLevelBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomWelcomeRunwayMemberBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomWelcomeRunwayNormalBinding
import com.common.support.majlis.ui.databinding.MajlisViewRoomWelcomeRunwayVipBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.MajlisSpecialResourceMoreInfoUtils
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.uikit.NinePatchBuilder
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.endMargin
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeRunwayHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding,
) {
    private val logTag = WelcomeRunwayHandler::class.java.simpleName

    /**
     * Holds users waiting for a banner; offered by showWelcome and polled by the loop one at a
     * time, in arrival order.
     */
    private val taskQueue = LinkedBlockingQueue<RoomUserBean>()

    /**
     * Non-null while a loop coroutine is recorded; showWelcome reads it under the lock to decide
     * whether a new loop must be started.
     */
    @GuardedBy("lock")
    private var loopJob: Job? = null
    private val lock = Any()

    /**
     * Builds a stretchable background from the downloaded VIP bitmap, using a chunk described for
     * a 512 by 124 image with one horizontal region set by 200 and 100, and a zero padding rect.
     */
    private fun createNinePatchDrawable(context: Context, bitmap: Bitmap): NinePatchDrawable {
        val ninePatchChunk = NinePatchBuilder(512, 124)
            .addXRegion(200, 100)
            .buildChunk()
        val result = NinePatchDrawable(
            context.resources, bitmap, ninePatchChunk, Rect(0, 0, 0, 0), null
        )
        // Auto-mirroring flips the drawable under right-to-left layouts, matching the mirrored
        // banner views.
        result.isAutoMirrored = true
        return result
    }

    @MainThread
    internal fun hideWelcomeView() {
        // Removes the current banner and hides the container; runs after each display period and
        // from destroy.
        binding.flWelcomeRunway.run {
            removeAllViews()
            gone()
        }
    }

    private suspend fun loop() {
        // poll returns null at once instead of blocking when the queue is empty, which is what
        // ends the loop.
        val bean = taskQueue.poll()
        if (bean == null) {
            // Clearing the job lets the next showWelcome start a fresh loop.
            stopLoop()
            return
        }
        runOnUiThread {
            showWelcomeView(bean)
        }
        // Privileged users stay for 3000 ms, everyone else for 2000 ms; e.g. with a privileged
        // user queued before a normal one, the second banner appears about 3 s after the first.
        val delayTime = when {
            bean.hasWelcomeRunwayPrivilege() -> 3000L
            else -> 2000L
        }
        delay(delayTime)
        runOnUiThread {
            hideWelcomeView()
        }
        // Each recursive call runs only after the previous banner was hidden, so banners appear
        // strictly one after another.
        loop()
    }

    /**
     * 根据资源类型展示 svga、gif 或普通图片，资源地址为空时不展示
     * @param bean 要展示的资源
     */
    internal fun showCustomIconView(view: MajlisSVGAImageView, bean: SpecialResourceItemBean) {
        if (bean.resourceUrl.isEmpty()) return
        view.visible()
        // Applies the right-to-left Y rotation so the icon follows the mirrored banner.
        view.rotationYRtlIf180Else0()
        // SVGA resources play as animations in place, GIFs go through the gif loader, and every
        // other suffix type loads as a still image.
        when (bean.getSuffixType()) {
            ResourceSuffixType.SVGA -> {
                view.setAnimation(bean.resourceUrl)
            }

            ResourceSuffixType.GIF -> {
                ImageUtil.setGifImage(view, bean.resourceUrl,)
            }

            else -> {
                ImageUtil.setImage(view, bean.resourceUrl)
            }
        }
    }

    @MainThread
    private fun showLevelView(bean: RoomUserBean) {
        // Inflated with the container as parent for layout params but not attached; it is attached
        // only after the old banner is removed.
        val binding = MajlisViewRoomWelcomeRunwayLevelBinding.inflate(
            activity.layoutInflater, this@WelcomeRunwayHandler.binding.flWelcomeRunway, false
        )
        binding.tvUserName.text = bean.nickname + " "
        binding.viewBg.run {
            visible()
            rotationYRtlIf180Else0()
        }
        // Level 45 and above gets the level-45 background plus a start decoration; lower levels
        // reach here only from 15 upward, via showWelcomeView, and get the level-15 background.
        if (bean.level >= 45) {
            binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_welcome_runway_bg_level_45)
            binding.ivStart.visible()
            binding.ivStart.setImageResource(R.drawable.majlis_ic_welcome_runway_decoration_level_45)
        } else {
            binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_welcome_runway_bg_level_15)
        }
        val flWelcomeRunway = this@WelcomeRunwayHandler.binding.flWelcomeRunway
        flWelcomeRunway.removeAllViews()
        flWelcomeRunway.addView(binding.root)
    }

    @MainThread
    private fun showMemberView(bean: RoomUserBean) {
        val binding = MajlisViewRoomWelcomeRunwayMemberBinding.inflate(
            activity.layoutInflater, this@WelcomeRunwayHandler.binding.flWelcomeRunway, false
        )
        binding.tvUserName.text = bean.nickname + " "
        binding.viewBg.run {
            visible()
            rotationYRtlIf180Else0()
        }
        // Member level 32 and above uses the 32 background, otherwise the 15 background; callers
        // reach here only with member level of at least 15.
        if (bean.getMemberLevel() >= 32) {
            binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_welcome_runway_bg_member_32)
        } else {
            binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_welcome_runway_bg_member_15)
        }
        val flWelcomeRunway = this@WelcomeRunwayHandler.binding.flWelcomeRunway
        flWelcomeRunway.removeAllViews()
        flWelcomeRunway.addView(binding.root)
    }

    @MainThread
    internal fun showNormalView(bean: RoomUserBean) {
        // An inflation failure is logged and this user's banner is skipped, leaving the container
        // empty until the next hide.
        val binding = try {
            MajlisViewRoomWelcomeRunwayNormalBinding.inflate(
                activity.layoutInflater, this@WelcomeRunwayHandler.binding.flWelcomeRunway, false
            )
        } catch (e: Exception) {
            logE(logTag, e)
            return
        }
        binding.tvUserName.text = bean.nickname + " "
        binding.viewBg.run {
            visible()
            rotationYRtlIf180Else0()
        }
        val flWelcomeRunway = this@WelcomeRunwayHandler.binding.flWelcomeRunway
        flWelcomeRunway.removeAllViews()
        flWelcomeRunway.addView(binding.root)
    }

    @MainThread
    private fun showVipView(bean: RoomUserBean) {
        // With no resource config for the user's VIP level no banner is built; the container stays
        // visible but empty for this slot.
        val welcomeRunwayResourceBean =
            MajlisSpecialResourceMoreInfoUtils.getWelcomeRunwayResourceBean(bean.getVipLevel())
                ?: return
        // Configured text margins are raised to at least 12 before dp conversion; e.g. a
        // configured 8 becomes 12, while 20 stays 20.
        val textStartMargin = welcomeRunwayResourceBean.textConfig.startMargin.coerceAtLeast(12)
        val textEndMargin = welcomeRunwayResourceBean.textConfig.endMargin.coerceAtLeast(12)
        val bgUrl = welcomeRunwayResourceBean.bgRes.resourceUrl
        val binding = MajlisViewRoomWelcomeRunwayVipBinding.inflate(
            activity.layoutInflater, this@WelcomeRunwayHandler.binding.flWelcomeRunway, false
        )
        // When the callback reports true the VIP banner is attached at once and filled in once the
        // bitmap arrives; when it reports false the plain banner is shown instead.
        ImageUtil.checkIsCachedElsePreload(activity, bgUrl) {
            if (it) {
                // Decorations, margins and the name are set only after a non-null bitmap arrives;
                // a null bitmap leaves the attached banner without background or name.
                ImageUtil.loadBitmapAsync(binding.viewBg, bgUrl, callback = { bitmap, view ->
                    binding.viewBg.background = createNinePatchDrawable(activity, bitmap ?: return@loadBitmapAsync)
                    showCustomIconView(binding.ivStart, welcomeRunwayResourceBean.startDecorateRes)
                    showCustomIconView(binding.ivCenter, welcomeRunwayResourceBean.centerDecorateRes)
                    binding.tvUserName.startMargin(getDP(textStartMargin))
                    binding.tvContent.endMargin(getDP(textEndMargin))
                    binding.tvUserName.text = bean.nickname + " "
                })
                val flWelcomeRunway = this@WelcomeRunwayHandler.binding.flWelcomeRunway
                flWelcomeRunway.removeAllViews()
                flWelcomeRunway.addView(binding.root)
            } else {
                showNormalView(bean)
            }
        }
    }

    @MainThread
    private fun showWelcomeView(bean: RoomUserBean) {
        // The container is made visible before a style is chosen, even if the chosen style later
        // adds nothing.
        binding.flWelcomeRunway.visible()
        // Branch order decides the style: privilege wins over membership, membership at level 15
        // or more over user level; e.g. a non-privileged member at member level 20 with user level
        // 50 gets the member banner.
        when {
            bean.hasWelcomeRunwayPrivilege() -> {
                showVipView(bean)
            }

            bean.isRoomMember() && bean.getMemberLevel() >= 15 -> {
                showMemberView(bean)
            }

            bean.level >= 15 -> {
                showLevelView(bean)
            }

            else -> {
                showNormalView(bean)
            }
        }

    }

    private fun startLoop() {
        synchronized(lock) {
            // Running in the lifecycle scope ties the loop to the activity's lifecycle, while all
            // view work is posted back through runOnUiThread.
            loopJob = activity.lifecycleScope.launch(
                Dispatchers.IO + coroutineExceptionHandler(
                    s.d(byteArrayOf(), "")
                )
            ) {
                loop()
            }
        }
    }

    /**
     * Cancels and forgets the job; called by the loop itself when the queue drains and by destroy.
     */
    private fun stopLoop() {
        synchronized(lock) {
            loopJob?.cancel()
            loopJob = null
        }
    }

    @MainThread
    fun destroy() {
        // Any exception from teardown is swallowed so destroy never throws to its caller.
        try {
            hideWelcomeView()
            stopLoop()
        } catch (e: Exception) {
        }

    }

    /**
     * Every call queues the user; a loop is started only when none is recorded, so later users
     * wait for earlier banners to finish.
     */
    fun showWelcome(bean: RoomUserBean) {
        taskQueue.offer(bean)
        synchronized(lock) {
            if (loopJob == null) {
                startLoop()
            }
        }
    }
}
