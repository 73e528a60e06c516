/*
 * Hosts the hall, chat and me pages as fragments in one frame layout and switches between them by
 * hiding and showing them, while also handling launch intents and external operations. On create
 * it restores the selected tab from the saved-state handler, builds the fragment list, starts the
 * unread and dot observers, and posts intent handling to the main queue. curSelectNavPosition is
 * shared state: the mark helpers, setShowedViewPager and both tab-listener getters read it, so the
 * old tab's marks must be hidden before it changes. If the launch intent holds no recognized
 * action, the activity waits for the room auth flow to report a connection and then runs the
 * configured operate type once.
 */
package com.common.support.majlis.ui.maintab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.H5OperateType
import com.common.support.majlis.config.HallMineOperateType
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.MineRoomOperateType
import com.common.support.majlis.config.OpenOrCreateMyRoomOperateType
import com.common.support.majlis.config.RecommendOperateType
import com.common.support.majlis.config.SpecifyRoomOperateType
import com.common.support.majlis.config.WalletOperateType
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.PrivacyUpdateModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.AuthStateType
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.account.AccountCreateDialog
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.chat.ChatFragment
import com.common.support.majlis.ui.chat.utils.showUnread
import com.common.support.majlis.ui.databinding.MajlisActivityMainTabBinding
import com.common.support.majlis.ui.hall.HallFragment
import com.common.support.majlis.ui.me.MeFragment
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.share.RoomShareNotificationManager
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.PageRouteUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.utils.color
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Job

/**
 * Implements MainTabCallback so the hosted fragments can ask for the current tab index and the
 * shared save-state handler.
 */
class MainTabActivity : BaseActivity(), View.OnClickListener, MainTabCallback {

    companion object {

        /*
         * 启动方法
         * @param context
         * @param position: 0-首页；1-消息；2-我的
         * @param action：跳转的子tab
         * @param bundle 跳转的页面参数, Bundle类型
         */
        fun start(context: Context, position: Int = 0, action: String = s.d(byteArrayOf(), ""), bundle: Bundle? = null) {
            // Builds an explicit intent for this activity; position and action go under separate
            // keys before the optional bundle is merged.
            val intent = Intent()
            intent.setClass(context, MainTabActivity::class.java)
            intent.putExtra(s.d(byteArrayOf(), ""), position)
            intent.putExtra(s.d(byteArrayOf(), ""), action)
            if (bundle != null) {
                // putExtras copies every key of the bundle after the two extras above, so a bundle
                // key equal to either of them replaces that value.
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The delegate creates the binding on first access; setContentView(binding.root) in
     * onCreateSafely is that first use, so every later view lookup works on the shown hierarchy.
     */
    private val binding: MajlisActivityMainTabBinding by ViewBindingLazy(MajlisActivityMainTabBinding::class, this)

    /**
     * Order is fixed by resetFragmentList: index 0 is the hall, 1 the chat, 2 the me page,
     * matching curSelectNavPosition.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()
    private var curSelectNavPosition = 0    // 当前底部tab选中位置
    /**
     * Written into the tab fragment's arguments by parseIntent; the local action read from the
     * intent there shadows it only after that point.
     */
    private var action = s.d(byteArrayOf(), "")
    private val saveInstanceHandle = MainTabSaveInstanceHandle()    // onSaveInstanceState的保存处理者

    /**
     * Handle of the auth-state collection, kept so the collector can cancel itself once a
     * connection is seen.
     */
    private var job: Job? = null

    /**
     * 底部栏item隐藏的动画
     */
    private fun bottomNavHideAnim() {
        // Hides the mark and effect of the tab in curSelectNavPosition, so it must run before that
        // index changes; any index outside 0..2 does nothing.
        when (curSelectNavPosition) {
            0 -> {
                binding.ivBottomHallMark.gone()
                binding.ivBottomHallEffect.gone()
            }
            1 -> {
                binding.ivBottomMsgMark.gone()
                binding.ivBottomMsgEffect.gone()
            }
            2 -> {
                binding.ivBottomMeMark.gone()
                binding.ivBottomMeEffect.gone()
            }
        }
    }

    /**
     * 底部栏item显示的动画
     */
    private fun bottomNavShowAnim() {
        // Counterpart of bottomNavHideAnim, called after curSelectNavPosition already points at
        // the new tab.
        when (curSelectNavPosition) {
            0 -> {
                binding.ivBottomHallMark.visible()
                binding.ivBottomHallEffect.visible()
            }
            1 -> {
                binding.ivBottomMsgMark.visible()
                binding.ivBottomMsgEffect.visible()
            }
            2 -> {
                binding.ivBottomMeMark.visible()
                binding.ivBottomMeEffect.visible()
            }
        }
    }

    /*
     * 处理页面参数, 跳转到房间或切换分页
     */
    private fun handleArguments() {
        // Launch arguments are always handed to the hall fragment (index 0); a true result means
        // an action was handled, so no external operation is waited for.
        val needReturn = parseIntent(intent, 0)
        logD(logTag) { s.d(byteArrayOf(), "") + needReturn }
        if (needReturn) return

        // 监听房间连接状态，连接成功后执行外部操作
        job = observe(MajlisCore.roomAuthStateFlow(), cancellable = true) {
            logD(logTag) { s.d(byteArrayOf(), "") + it }
            when (it) {
                AuthStateType.CONNECTED, AuthStateType.RE_CONNECTED -> {
                    try {
                        // Cancelling is guarded so a failure is reported as a custom exception and
                        // initOperate still runs.
                        job?.cancel()
                    } catch (e: Exception) {
                        MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                            CustomExceptionType.CRASH, logTag + s.d(byteArrayOf(), ""), s.d(byteArrayOf(), "") + e.message)
                    }

                    initOperate()
                }
            }
        }
    }

    // 初始化底部状态栏
    private fun initBottomNav() {
        bottomNavShowAnim()
        initBottomNavEvent()
    }

    // 初始化底部栏事件
    private fun initBottomNavEvent() {
        // All three bottom items route to this activity's onClick, which tells them apart by view
        // identity.
        binding.flBottomHall.setOnClickListener(this)
        binding.clBottomMsg.setOnClickListener(this)
        binding.clBottomMe.setOnClickListener(this)
    }

    /**
     * 初始化数据
     */
    private fun initData(savedInstanceState: Bundle?) {
        // On a fresh start the bundle is null; a null saved position falls back to tab 0 through
        // the elvis operator.
        saveInstanceHandle.setSaveInstanceBundle(savedInstanceState)
        curSelectNavPosition = saveInstanceHandle.getMainCurSelectNavPosition() ?: 0
    }

    private fun initObserve() {
        // Unread count from the chat engine drives the badge on the message tab for as long as the
        // flow emits.
        observe(MajlisCoreEngine.userEngine.childChatEngine.queryAllUnreadCount()) {
            binding.tvUnread.showUnread(it)
        }

        // Both this flow and the one-time request in initRequest write the same dot view, so
        // whichever arrives last decides its visibility.
        observe(MajlisCoreEngine.userEngine.customServiceDotFlow()) {
            showCustomServiceDot(it)
        }
    }

    /**
     * 从外部操作: 包括进入房间
     */
    private fun initOperate() {
        // Dispatches on the configured operate type; a type matching none of the branches does
        // nothing.
        when(val type = MajlisConfig.operateType) {
            is RecommendOperateType-> {
                JumpUtil.openRecommendRoom(this)
            }
            is HallMineOperateType-> {
                (getHallTabListener())?.changeFragment(2)
            }
            is MineRoomOperateType-> {
                // Loading is dismissed on both outcomes; a successful but null room result opens
                // nothing.
                showLoading("", true)
                request(this,
                    {
                        MajlisCoreEngine.manageRoomEngine.requestMyRoom()
                    },
                    onSuccess = {
                        dismissLoading()
                        if (it != null) {
                            val roomId = it.roomId
                            JumpUtil.openRoomPage(this, roomId)
                        }
                    },
                    onFailure = { code, msg ->
                        dismissLoading()
                        commonOnFailAction(code, msg)
                    }
                )
            }
            is SpecifyRoomOperateType-> {
                // Opens the room whose id the operate type carries, without any request.
                val roomId = type.roomId
                JumpUtil.openRoomPage(this, roomId)
            }
            is OpenOrCreateMyRoomOperateType-> {
                PageRouteUtil.jumpToPageByRelativePath(this, s.d(byteArrayOf(), ""))
            }
            is WalletOperateType-> {
                PageRouteUtil.jumpToPageByRelativePath(this, s.d(byteArrayOf(), ""))
            }
            is H5OperateType-> {
                // A bgColor of 0 is treated as unset and leaves the builder's default background.
                MajlisWebActivity.Builder(this, type.url)
                    .apply {
                        if (type.bgColor != 0) {
                            setBgColor(type.bgColor)
                        }
                    }
                    .setShowTitleBar(type.showTitleBar)
                    .setAppendTimestamp(type.appendTimestamp)
                    .start()
            }
        }
    }

    // 初始化view
    private fun initView() {
        // The fragment list must exist before anything indexes it, including the posted
        // handleArguments and the tab listeners.
        initViewPager()
        initBottomNav()
    }

    /**
     * 初始化viewPager
     */
    private fun initViewPager() {
        // A null action means the hall fragment gets only its saved sub-tab position as argument.
        resetFragmentList(null)
        // Only the selected tab's fragment is put into the container; the others are added later
        // by setShowedViewPager on first selection.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragmentList[curSelectNavPosition]).commit()
    }

    /**
     * 界面参数处理
     * @param intent
     * @param tabPos 接收界面参数的底部tab
     */
    private fun parseIntent(intent: Intent?, tabPos: Int): Boolean {
        // A null intent counts as not handled, so handleArguments falls through to waiting for the
        // room connection.
        if (intent == null) return false
        // 传递界面参数给相应的底部分页
        val fragment = fragmentList[tabPos]
        // Fragment arguments cannot be replaced once the fragment's state is saved, so the
        // arguments are only set while it is not.
        if (!fragment.isStateSaved) {
            val bundle = Bundle().apply {
                putString(s.d(byteArrayOf(), ""), action)
                // Intent extras are added after the action field, so an extra with the same key
                // overrides it.
                intent.extras?.let { putAll(it) }
            }
            fragment.arguments = bundle
        }

        // Missing action yields the empty default, which is then matched against the fixed action
        // values below.
        val action = intent.getStringExtra(s.d(byteArrayOf(), "")) ?: s.d(byteArrayOf(), "")

        logD(logTag) { s.d(byteArrayOf(), "") + action }
        // Every recognized action returns true; sub-tab changes go to the currently shown tab's
        // listener, so nothing changes when that tab is not of the needed type.
        when (action) {
            s.d(byteArrayOf(), "") -> {
                getChatTabListener()?.changeFragment(0)
                return true
            }
            s.d(byteArrayOf(), "") -> {
                getChatTabListener()?.changeFragment(1)
                return true
            }
            s.d(byteArrayOf(), "") -> {
                getHallTabListener()?.changeFragment(2)
                return true
            }
            s.d(byteArrayOf(), "") -> {
                getHallTabListener()?.changeFragment(1)
                return true
            }
            s.d(byteArrayOf(), "") -> {
                getHallTabListener()?.changeFragment(2)
                return true
            }
            // This branch reloads the tab labels from resources, rebuilds the fragment list with
            // the action passed to the new hall fragment, shows it and selects tab 0; marks are
            // hidden before the index is reset and shown after.
            s.d(byteArrayOf(), "") -> {
                binding.apply {
                    tvBottomHall.text = getString(R.string.majlis_main_tab_hall)
                    tvBottomMsg.text = getString(R.string.majlis_main_tab_msg)
                    tvBottomMe.text = getString(R.string.majlis_main_tab_me)
                }
                bottomNavHideAnim()
                resetFragmentList(action)
                val curFragment = supportFragmentManager.beginTransaction()
                    .remove(fragmentList[0])
                    .remove(fragmentList[1])
                    .remove(fragmentList[2])
                    .replace(R.id.frame_layout, fragmentList[0])
                curFragment.commit()
                curSelectNavPosition = 0
                bottomNavShowAnim()
                // Posted so the window's layout direction is set from the current configuration
                // after the transaction above is queued.
                mainHandler.post {
                    window.decorView.layoutDirection = resources.configuration.layoutDirection
                }
                return true
            }
            s.d(byteArrayOf(), "") -> {
                // Room id read as a long extra; an absent extra yields 0.
                val roomId = intent.getLongExtra(s.d(byteArrayOf(), ""), 0)
                JumpUtil.openRoomPage(this, roomId)
                return true
            }
            s.d(byteArrayOf(), "") -> {
                val roomId = intent.getLongExtra(s.d(byteArrayOf(), ""), 0)
                // Same room open as the previous branch, but with an extra one-entry bundle passed
                // to the room page.
                JumpUtil.openRoomPage(
                    this,
                    roomId,
                    bundle = Bundle().apply {
                        putString(s.d(byteArrayOf(), ""), s.d(byteArrayOf(), ""))
                    }
                )
                return true
            }
        }
        return false
    }

    /**
     * 重置fragment列表
     */
    private fun resetFragmentList(action: String?) {
        // Rebuilds all three fragments with fresh arguments taken from the saved-state handler;
        // the me fragment gets no arguments.
        fragmentList.clear()
        fragmentList.add(HallFragment().apply {
            val bundle = Bundle()
            val hallSavedPosition = saveInstanceHandle.getHallCurSelectNavPosition()
            // A missing saved hall sub-tab position becomes 0.
            bundle.putInt(s.d(byteArrayOf(), ""), hallSavedPosition ?: 0)
            if (action != null) {
                bundle.putString(s.d(byteArrayOf(), ""), action)
            }
            arguments = bundle
        })
        fragmentList.add(ChatFragment().apply {
            val bundle = Bundle()
            val chatSavedPosition = saveInstanceHandle.getChatCurSelectNavPosition()
            // A saved chat position of exactly 1 selects the first string; null or any other value
            // selects the second.
            bundle.putString(s.d(byteArrayOf(), ""),
                if (chatSavedPosition != null && chatSavedPosition == 1) s.d(byteArrayOf(), "")
                else s.d(byteArrayOf(), "")
            )
            arguments = bundle
        })
        fragmentList.add(MeFragment())
    }

    /**
     * 显示选中的viewPager
     * @param position
     */
    private fun setShowedViewPager(position: Int) {
        // Runs per-tab side effects first, then hides the current fragment and either shows the
        // target or adds it with its index as tag, e.g. "2"; callers check that the target differs
        // from the current tab.
        dealWithWhenPagerShow(position)
        val curFragment = supportFragmentManager.beginTransaction()
            .hide(fragmentList[curSelectNavPosition])
        if (fragmentList[position].isAdded) {
            curFragment.show(fragmentList[position]).commit()
        } else {
            curFragment.add(R.id.frame_layout, fragmentList[position], "$position").commit()
        }
        curSelectNavPosition = position
    }

    /**
     * 展示处理账户，即创建账户流程
     */
    private fun showAccountCreateDialog() {
        // Existing users go on to the agreement-update check; new users get their country code
        // updated and the account dialog instead, without the agreement check.
        if (!MajlisConfig.isNewUser()) {
            showAgreementUpdate()
        } else {
            MajlisCoreEngine.userEngine.updateUserCountryCode() // 新用户更新国家码
            // 老用户不展示
            // 显示账号创建弹窗
            AccountCreateDialog().show(this)
        }
    }

    /**
     * 展示用户隐私协议更新
     */
    private fun showAgreementUpdate() {
        // Royal builds never show the agreement update.
        if (MajlisConfig.isRoyalApp()) return
        var curTipsDialog: TipsDialog? = null
        // 获取协议更新信息
        Request<PrivacyUpdateModel>(this)
            .onSuccess {
                // When the server reports no new agreement, nothing is shown.
                if (!it.newFlag)
                    return@onSuccess
                val time = MajlisDateUtils.utcToLocal(it.updateUnix)
                val user = getString(R.string.majlis_agreement_update_user)
                val privacy = getString(R.string.majlis_agreement_update_privacy)
                // Both link phrases must occur in the formatted content, since the span ranges
                // below start at the first indexOf match of each.
                val content = getString(R.string.majlis_agreement_update_content, time, user, privacy)
                val contentSpannable = SpannableString(content)
                // 用户协议点击事件
                contentSpannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The agreement URL is read from the config engine at click time, not when
                        // the dialog is built.
                        MajlisWebActivity.Builder(this@MainTabActivity, MajlisCoreEngine.configEngine.getH5UrlConfigDirectly(true).userAgreementUrl).start()
                    }
                }, content.indexOf(user), content.indexOf(user) + user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 隐私协议点击事件
                contentSpannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        MajlisWebActivity.Builder(this@MainTabActivity, MajlisCoreEngine.configEngine.getH5UrlConfigDirectly(true).privacyPolicyUrl).start()
                    }
                }, content.indexOf(privacy), content.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 设置同意协议和隐私协议字体颜色
                contentSpannable.setSpan(ForegroundColorSpan(R.color.majlis_hall_system_reason_high.color()), content.indexOf(user), content.indexOf(user) + user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentSpannable.setSpan(ForegroundColorSpan(R.color.majlis_hall_system_reason_high.color()), content.indexOf(privacy), content.indexOf(privacy) + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The dialog has no close button and intercepts dismissal, so it closes only after
                // the accept request succeeds; curTipsDialog is captured so the accept lambda can
                // reach the dialog built here.
                curTipsDialog = TipsDialog.Builder()
                    .setCloseBtn(false)
                    .setInterceptDismiss(true)
                    .setSpannableContent(contentSpannable)
                    .setAcceptBtn {
                        Request<Unit>(this).onSuccessWithDataNull {
                            curTipsDialog?.let { dialog ->
                                dialog.dismissSafely()
                            }
                        }.send {
                            MajlisCoreEngine.userEngine.requestUserUpdatePrivacy()
                        }
                    }.buildAndShow(this)
            }
            .onFailureWithDataWithIntercept { _, _, _ ->
                true
            }
            .send {
                MajlisCoreEngine.userEngine.requestUserPrivacy()
            }
    }

    // 展示红点
    private fun showCustomServiceDot(show: Boolean) {
        // True shows the dot view and false hides it.
        if (show) {
            binding.ivPoint.visible()
        } else {
            binding.ivPoint.gone()
        }
    }

    override fun exit() {
        // Disconnects only when JumpUtil.canClickExit is true; otherwise exit does nothing.
        if (JumpUtil.canClickExit) {
            MajlisUIInternal.disconnectRoomExists(DisconnectType.NORMAL)
        }
    }

    // 底部栏点击事件
    override fun onClick(v: View?) {
        // Each tab click is tracked before the guard, so tapping the already selected tab is still
        // tracked but switches nothing.
        when (v) {
            binding.flBottomHall -> {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_CHAT_TAB)
                if (curSelectNavPosition == 0) return
                bottomNavHideAnim()
                setShowedViewPager(0)
                bottomNavShowAnim()
            }
            binding.clBottomMsg -> {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_SOCIAL_TAB)
                if (curSelectNavPosition == 1) return
                bottomNavHideAnim()
                setShowedViewPager(1)
                bottomNavShowAnim()
            }
            binding.clBottomMe -> {
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ME_CLICK_TAB)
                if (curSelectNavPosition == 2) return
                bottomNavHideAnim()
                setShowedViewPager(2)
                bottomNavShowAnim()
            }
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        // Content is set before initialization so the binding views exist for the steps below.
        setContentView(binding.root)

        // Restores the selected tab before initView, because initViewPager indexes the fragment
        // list with it.
        initData(savedInstanceState)
        showAccountCreateDialog()
        initView()
        initObserve()
        initRequest()
        // Posting defers argument handling until after onCreate returns and the first fragment
        // transaction is queued.
        mainHandler.post {
            handleArguments() // 延后到主线程队列中处理页面参数
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        // Defaults to the current tab, so an intent without the int extra switches nothing.
        val newPosition = intent.getIntExtra(s.d(byteArrayOf(), ""), curSelectNavPosition)
        if (curSelectNavPosition != newPosition) {
            bottomNavHideAnim()
            setShowedViewPager(newPosition)
            bottomNavShowAnim()
        }
        // Arguments go to the fragment at newPosition; the result is ignored, so a new intent
        // never starts the connection wait.
        mainHandler.post {
            parseIntent(intent, newPosition)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The handler is bound to outState before super runs, so writes made through it during and
        // after that call land in this bundle.
        saveInstanceHandle.setSaveInstanceBundle(outState)
        super.onSaveInstanceState(outState)
        saveInstanceHandle.setMainCurSelectNavPosition(curSelectNavPosition)
    }

    override fun getCurrentTabPosition(): Int {
        return curSelectNavPosition
    }

    override fun getMainTabSaveInstanceHandle(): MainTabSaveInstanceHandle {
        return saveInstanceHandle
    }

    /**
     * Without a call to super, the back key never finishes this activity.
     */
    override fun onBackPressed() {

    }

    /**
     * Showing the chat tab removes the room share notification view and stops its timer; other
     * tabs need nothing.
     */
    private fun dealWithWhenPagerShow(position: Int){
        when (position) {
            1 -> {
                RoomShareNotificationManager.removeViewAndStopTimer()
            }
        }
    }

    private fun getChatTabListener(): ChatTabListener? {
        // Takes the listener from the currently shown tab; an index out of range or a fragment not
        // implementing the interface gives null.
        return fragmentList.getOrNull(curSelectNavPosition).let {
            if (it is ChatTabListener) it else null
        }
    }

    private fun getHallTabListener(): HallTabListener? {
        return fragmentList.getOrNull(curSelectNavPosition).let {
            if (it is HallTabListener) it else null
        }
    }

    private fun initRequest() {
        // One-time fetch of the dot info on the lifecycle scope; the callback updates the same dot
        // as the flow observer.
        UserInfoUtils.requestMyDotInfo(lifecycleScope, false) {
            showCustomServiceDot(it.showCustomsServiceDot)
        }
    }
}
