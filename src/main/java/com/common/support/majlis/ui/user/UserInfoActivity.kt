/*
 * Shows a user's profile page, opened through start with a user id and a source tag carried in the
 * intent. onCreateSafely binds the layout, reads the extras, decides whether the page is the
 * viewer's own by comparing ids, then sizes the header and connects the section views to one
 * shared view model. Each resume requests fresh user info, and each non-zero network status pushes
 * the loaded data into the sections.
 */
package com.common.support.majlis.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityUserinfoBinding
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.ext.observeWhenResumed
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.setHeight
import ijiami_SDK_Auth.s.s.s

internal class UserInfoActivity : BaseActivity() {

    companion object {
        @JvmField
        val INTENT_KEY_USER_ID = s.d(byteArrayOf(), "")
        @JvmField
        val INTENT_KEY_SOURCE = s.d(byteArrayOf(), "")

        @JvmField
        val SOURCE_RANK = s.d(byteArrayOf(), "")
        @JvmField
        val SOURCE_DEFAULT = s.d(byteArrayOf(), "")

        internal val logTag: String = UserInfoActivity::class.java.simpleName

        fun start(activity: Activity, userId: Long, from: String = SOURCE_DEFAULT) {
            val intent = Intent(activity, UserInfoActivity::class.java)
            // the two keys are hidden and may be one: the user, whom the page cannot do without, goes last
            intent.putExtra(INTENT_KEY_SOURCE, from)
            intent.putExtra(INTENT_KEY_USER_ID, userId)
            activity.startActivity(intent)
        }
    }

    private val binding: MajlisActivityUserinfoBinding by ViewBindingLazy(MajlisActivityUserinfoBinding::class, this)
    private val viewModel: UserInfoViewModel by lazy { UserInfoViewModel() }
    private var isSelf = false
    /**
     * Stays 0 when the extra is missing, since getLongExtra falls back to 0L; isSelf is then true
     * only if MajlisConfig.userId is also 0.
     */
    private var userId = 0L
    private lateinit var avatarUpload: MajlisImageUploadUtils
    private var source = s.d(byteArrayOf(), "")

    private fun initData() {
        userId = intent.getLongExtra(INTENT_KEY_USER_ID, 0L)
        source = intent.getStringExtra(INTENT_KEY_SOURCE) ?: SOURCE_DEFAULT
        isSelf = (userId == MajlisConfig.userId)
        // The view model gets its id here, before any section observes it in initObserve, which is
        // why initData runs before initObserve in onCreateSafely.
        viewModel.init(userId)
        viewModel.initObserver(this)
    }

    private fun initObserve() {
        binding.apply {
            observeData()
            userInfoBasic.initObserver(this@UserInfoActivity)
            userInfoAchieve.apply {
                initObserver(this@UserInfoActivity, viewModel, isSelf)
                initRequest(this@UserInfoActivity, isSelf)
            }
            userInfoBottomFun.invokeAfterVisible(!isSelf) {
                it.initObserver(this@UserInfoActivity, viewModel, userId, source)
            }
        }
    }

    private fun initView() {
        binding.apply {
            // The spacer is 24 dp on the viewer's own page and 104 dp on anyone else's.
            spaceUserinfo.setHeight(getDP(if (isSelf) 24 else 104))
            ivClose.unifiedClick {
                finish()
            }
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        // Created before initData and initObserve, so avatarUpload is set by the time observeData
        // hands it to the basic section.
        avatarUpload = MajlisImageUploadUtils(this)
        initData()
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than in onCreate reloads the profile each time the page returns
        // to the foreground.
        viewModel.requestUserInfo(this)
    }

    private fun MajlisActivityUserinfoBinding.observeData() {
        this@UserInfoActivity.observeWhenResumed(viewModel.networkStatus) {
            // A status of 0 is skipped, so sections are filled only after a non-zero status
            // arrives.
            if (it == 0) {
                return@observeWhenResumed
            }
            userInfoBasic.initData(source, viewModel, isSelf, avatarUpload)
            // The grade block is tied to isSelf and the bottom bar to !isSelf, the same condition
            // initObserve uses for the bottom bar.
            userInfoGrade.invokeAfterVisible(isSelf) {
                it.initData(viewModel)
            }
            userInfoSocial.initData(viewModel, isSelf)
            userInfoAchieve.initData(this@UserInfoActivity, viewModel, isSelf)
            userInfoBottomFun.invokeAfterVisible(!isSelf) {
                it.initData(viewModel, userId, source)
            }
        }
    }
}
