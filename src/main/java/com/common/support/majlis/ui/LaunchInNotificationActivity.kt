/*
 * Goes full screen, re-applies full screen on each system UI visibility change, sets its layout
 * and then calls finish inside onCreate, so the activity closes as soon as it is created.
 */
package com.common.support.majlis.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.common.support.utils.SystemBarUtil

/**
 * 功能描述：代理Activity，用于响应通知Intent
 */
class LaunchInNotificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtil.fullScreenForActivity(window)
        window.decorView.setOnSystemUiVisibilityChangeListener {
            SystemBarUtil.fullScreenForActivity(window)
        }
        setContentView(R.layout.activity_launch_in_notification)
        finish()
    }
}
