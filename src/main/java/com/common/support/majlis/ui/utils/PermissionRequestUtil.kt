/*
 * Requests runtime permissions for a FragmentActivity. Each public request method picks a
 * permission set, often by SDK level, plus its message strings, and hands them to
 * requestPermission. If every permission is already held, requestPermission calls back at once.
 * Otherwise it shows an explanatory TipsDialog, and only that dialog's allow button starts the
 * system request through withPermissionsCheck. A refusal reported through onNeverAskAgain can lead
 * to a second dialog that opens this app's settings screen. Notification requests are also limited
 * to one prompt per day, using a timestamp stored through MMKVManager.
 */
package com.common.support.majlis.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.permission.PermissionUtils
import com.common.support.permission.withPermissionsCheck
import com.common.support.utils.AppUtil
import com.common.support.utils.string
import ijiami_SDK_Auth.s.s.s
import java.util.Date

object PermissionRequestUtil {

    /**
     * MMKV key that holds the millisecond timestamp of the last notification prompt shown to the
     * user.
     */
    private val KEY_REQUEST_NOTIFICATION_PERMISSION_TIME =
        s.d(byteArrayOf(), "")

    /**
     * Only called on API 33 and above. If the permission is already held, the callback runs with
     * no dialog. Otherwise the prompt appears at most once per calendar day. The timestamp is
     * saved before the dialog is shown, so a prompt the user ignores or declines still uses up
     * that day's attempt.
     */
    @Suppress("SameParameterValue")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermissionInternal(
        activity: FragmentActivity,
        onPermissionGranted: () -> Unit
    ) {
        if (PermissionUtils.hasSelfPermissions(
                activity, s.d(byteArrayOf(), "")
            )
        ) {
            onPermissionGranted()
            return
        }

        // Ask at most once a day
        val time = MMKVManager.get().get<Long>(KEY_REQUEST_NOTIFICATION_PERMISSION_TIME, 0L)
        // When nothing has been stored yet, the read falls back to 0L. A prompt already shown
        // today returns silently, and onPermissionGranted is not called.
        if (Date(time).isToday()) {
            return
        }

        MMKVManager.get().save(KEY_REQUEST_NOTIFICATION_PERMISSION_TIME, System.currentTimeMillis())

        val tip1 = activity.getString(
            R.string.majlis_permission_enable_notification_tip,
            AppUtil.getAppName(activity)
        )
        val tip2 = activity.getString(
            R.string.majlis_permission_setting_notification,
            AppUtil.getAppName(activity)
        )

        requestPermission(
            activity,
            R.string.majlis_permission_enable_notification,
            tip1,
            tip2,
            arrayOf(s.d(byteArrayOf(), ""))
        ) {
            onPermissionGranted()
        }
    }

    /**
     * Runs the system request itself. The flag is a local variable captured by the callbacks, so
     * it is reset on every call and never shared between requests.
     */
    @Suppress("SameParameterValue")
    private fun requestPermissionNow(
        activity: FragmentActivity,
        permissions: Array<String>,
        setTip: String,
        onDenied: (() -> Unit)? = null,
        onFinished: () -> Unit
    ) {
        var showToSettingDialogAfterFirstNeverAsked = true

        // If onShowRationale fires during this request, the flag is cleared. A later
        // onNeverAskAgain in the same request then skips the settings dialog, so the user never
        // sees two explanations in one flow.
        activity.withPermissionsCheck(
            permissions = *permissions,
            onShowRationale = {
                showToSettingDialogAfterFirstNeverAsked = false
                it.proceed()
            },
            onPermissionDenied = {
                onDenied?.invoke()
            },
            onNeverAskAgain = {
                if (showToSettingDialogAfterFirstNeverAsked) {
                    showPermissionDeniedDialog(activity, setTip)
                }
            }
        ) {
            // onFinished is the final lambda passed to withPermissionsCheck, and onDenied is
            // forwarded unchanged from the caller.
            onFinished.invoke()
        }
    }

    /**
     * Shown after a permanent refusal. The right button sends the user to this app's system
     * settings page, and the left button only dismisses the dialog.
     */
    private fun showPermissionDeniedDialog(
        activity: FragmentActivity,
        setTip: String
    ) {
        TipsDialog.Builder()
            .setContent(setTip)
            .setRightBtn(string(R.string.majlis_permission_setting)) {
                openPermissionSettingActivity(activity)
            }
            .setLeftBtn(string(R.string.majlis_permission_cancel))
            .buildAndShow(activity)
    }

    /**
     * Picks the permission set by API level: 34 and above, exactly 33, and everything lower. All
     * three branches use the same photo settings text.
     */
    fun requestAlbumStoragePermission(
        activity: FragmentActivity,
        onPermissionGranted: () -> Unit
    ) {
        when {
            Build.VERSION.SDK_INT >= 34 -> {
                val setTip = activity.getString(
                    R.string.majlis_permission_setting_photo,
                    AppUtil.getAppName(activity)
                )

                // If the permission checked here is already granted, the explanatory dialog is
                // skipped and the system request starts directly. onPermissionGranted is passed as
                // both onDenied and onFinished, so it also runs when that request is denied.
                if (PermissionChecker.checkSelfPermission(activity, s.d(byteArrayOf(), "")) == PackageManager.PERMISSION_GRANTED) {
                    requestPermissionNow(
                        activity,
                        arrayOf(s.d(byteArrayOf(), "")),
                        setTip,
                        { onPermissionGranted() },
                        onPermissionGranted
                    )
                } else {
                    requestPermission(
                        activity,
                        R.string.majlis_permission_enable_storage,
                        string(R.string.majlis_permission_enable_storage_tip),
                        setTip,
                        arrayOf(
                            s.d(byteArrayOf(), "")
                        )
                    ) { onPermissionGranted() }
                }
            }

            // API 33 requests a single permission, while older levels request two.
            Build.VERSION.SDK_INT == 33 -> {
                requestPermission(
                    activity,
                    R.string.majlis_permission_enable_storage,
                    string(R.string.majlis_permission_enable_storage_tip),
                    activity.getString(
                        R.string.majlis_permission_setting_photo,
                        AppUtil.getAppName(activity)
                    ),
                    arrayOf(
                        s.d(byteArrayOf(), "")
                    )
                ) { onPermissionGranted() }
            }

            else -> {
                requestPermission(
                    activity,
                    R.string.majlis_permission_enable_storage,
                    string(R.string.majlis_permission_enable_storage_tip),
                    activity.getString(
                        R.string.majlis_permission_setting_photo,
                        AppUtil.getAppName(activity)
                    ),
                    arrayOf(
                        s.d(byteArrayOf(), ""),
                        s.d(byteArrayOf(), "")
                    )
                ) { onPermissionGranted() }
            }
        }
    }

    /**
     * Requests one permission with the microphone title, tip and settings text. The settings text
     * is formatted with the app's name.
     */
    fun requestAudioPermission(activity: FragmentActivity, onPermissionGranted: () -> Unit) {
        requestPermission(
            activity,
            R.string.majlis_permission_enable_microphone,
            string(R.string.majlis_permission_enable_microphone_tip),
            activity.getString(
                R.string.majlis_permission_setting_microphone,
                AppUtil.getAppName(activity)
            ),
            arrayOf(
                s.d(byteArrayOf(), "")
            )
        ) { onPermissionGranted() }
    }

    /**
     * API 29 and above requests one permission with the camera texts. Lower levels request three
     * permissions with the combined camera-and-storage texts.
     */
    fun requestCameraPermission(activity: FragmentActivity, onPermissionGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT >= 29) {
            requestPermission(
                activity,
                R.string.majlis_permission_enable_camera,
                string(R.string.majlis_permission_enable_camera_tip),
                activity.getString(
                    R.string.majlis_permission_setting_camera,
                    AppUtil.getAppName(activity)
                ),
                arrayOf(
                    s.d(byteArrayOf(), "")
                )
            ) { onPermissionGranted() }
        } else {
            requestPermission(
                activity,
                R.string.majlis_permission_enable_camera_and_storage,
                string(R.string.majlis_permission_enable_camera_and_storage_tip),
                activity.getString(
                    R.string.majlis_permission_setting_camera_and_storage,
                    AppUtil.getAppName(activity)
                ),
                arrayOf(
                    s.d(byteArrayOf(), ""),
                    s.d(byteArrayOf(), ""),
                    s.d(byteArrayOf(), "")
                )
            ) { onPermissionGranted() }
        }
    }

    /**
     * From API 33 one permission is requested, below it two. Unlike the album request, the
     * settings text here is a fixed string that does not include the app name.
     */
    fun requestMusicStoragePermission(
        activity: FragmentActivity,
        onPermissionGranted: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermission(
                activity,
                R.string.majlis_permission_enable_storage,
                string(R.string.majlis_permission_enable_storage_tip),
                string(R.string.majlis_permission_setting_storage),
                arrayOf(s.d(byteArrayOf(), ""))
            ) { onPermissionGranted() }
        } else {
            requestPermission(
                activity,
                R.string.majlis_permission_enable_storage,
                string(R.string.majlis_permission_enable_storage_tip),
                string(R.string.majlis_permission_setting_storage),
                arrayOf(
                    s.d(byteArrayOf(), ""),
                    s.d(byteArrayOf(), "")
                )
            ) { onPermissionGranted() }
        }
    }

    /**
     * Below API 33 there is nothing to request, so the callback runs at once. From 33 on, the
     * request goes through the once-per-day internal path.
     */
    @SuppressLint("NewApi")
    fun requestNotificationPermission(
        activity: FragmentActivity,
        onPermissionGranted: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT < 33) {
            onPermissionGranted()
            return
        }

        if (Build.VERSION.SDK_INT >= 33) {
            requestNotificationPermissionInternal(activity, onPermissionGranted)
        }
    }

    /**
     * This is the entry point shared by every request method. onDenied defaults to null, so most
     * callers only learn about the outcome through onFinished.
     */
    fun requestPermission(
        activity: FragmentActivity,
        invokePermissionNameId: Int,
        invokePermissionTip: String,
        setTip: String,
        permissions: Array<String>,
        onDenied: (() -> Unit)? = null,
        onFinished: () -> Unit
    ) {
        // The check covers the whole array, so a single missing permission leads to the dialog
        // again. This covers the case where only some permissions in a set were granted.
        if (PermissionUtils.hasSelfPermissions(
                activity,
                *permissions
            )
        ) {
            onFinished()
            return
        }

        // The system request starts only from the dialog's right button. No other path here calls
        // onDenied or onFinished, so closing the dialog any other way ends the flow silently.
        showPermissionAccessRequestDialog(
            activity,
            invokePermissionNameId,
            invokePermissionTip
        ) {
            requestPermissionNow(activity, permissions, setTip, onDenied, onFinished)
        }
    }

    /**
     * Requests two permissions with the storage texts on every API level, without the SDK
     * branching used by the music and album methods.
     */
    fun requestStoragePermission(activity: FragmentActivity, onPermissionGranted: () -> Unit) {
        requestPermission(
            activity,
            R.string.majlis_permission_enable_storage,
            string(R.string.majlis_permission_enable_storage_tip),
            string(R.string.majlis_permission_setting_storage),
            arrayOf(
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), "")
            )
        ) { onPermissionGranted() }
    }

    /**
     * Builds a dialog with a title resource, a tip and a single allow button. No left button is
     * set, and the action runs only from the right button's click.
     */
    fun showPermissionAccessRequestDialog(
        activity: FragmentActivity,
        invokePermissionNameId: Int,
        invokePermissionTip: String,
        action: () -> Unit
    ) {
        TipsDialog.Builder()
            .setTitleRes(invokePermissionNameId)
            .setContent(invokePermissionTip)
            .setRightBtn(
                string(R.string.majlis_permission_allow)
            ) { action() }
            .buildAndShow(activity)
    }

    /**
     * Reports whether the permission is held, without showing any dialog or system prompt.
     */
    @Suppress("SameParameterValue")
    fun checkMicrophonePermission(currentAct: FragmentActivity): Boolean {
        return PermissionUtils.hasSelfPermissions(currentAct, s.d(byteArrayOf(), ""))
    }

    /**
     * Starts the app-details settings screen for this package. FLAG_ACTIVITY_NEW_TASK lets the
     * call work even when the given context is not an Activity.
     */
    fun openPermissionSettingActivity(context: Context) {
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action =
                s.d(byteArrayOf(), "")
            // The URI's scheme-specific part is this app's own package name and it has no
            // fragment, so the screen opens for this app.
            val uri = Uri.fromParts(
                s.d(byteArrayOf(), ""),
                context.packageName,
                null
            )
            intent.data = uri
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
