/*
 * Drives the game's activity, CustomActivity, through the calls the Unity side makes on it, and
 * checks what reaches Android and what goes back to the game. Each test first calls start(), which
 * opens a GameSession that launches the activity, and @After closes that session. What the game
 * asks of Android is read from Robolectric shadows: started activities, permission requests,
 * alarms, notifications, services and bindings. What the game sends back is read from
 * UnityPlayer.messages, where each entry has the form object|method|argument. Each start a test
 * checks is taken off the queue in the order it was made, with started() or startedForResult().
 */
package com.seldelio

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Uri
import android.os.Binder
import android.os.Parcel
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.ui.MajlisUIInternal
import com.unity3d.player.Device
import com.unity3d.player.UnityPlayer
import ijiami_SDK_Auth.s.s.s
import java.io.File
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import testsupport.GameSession

/** The game's own Android features: the calls the Unity game makes on CustomActivity. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GameJobsTest {

    /**
     * The application context; its shadow holds the queue of activities the game starts, and the
     * package manager, files folder and system services all come from it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var session: GameSession
    /**
     * A getter rather than a stored value, so it reads the activity of the current session.
     */
    private val game get() = session.game

    /**
     * With no intent, GameSession's default applies: ACTION_MAIN with CATEGORY_LAUNCHER, as a
     * launcher starts the game. A given intent, such as a deep link, is pointed at CustomActivity
     * by GameSession before launch.
     */
    private fun start(launch: Intent? = null) {
        UnityPlayer.messages.clear()
        session = if (launch == null) GameSession() else GameSession(launch)
    }

    @After
    fun close() {
        if (::session.isInitialized) session.close()
    }

    /** What the app asked Android to open, taken before Device.idle launches it. */
    private fun started(): Intent = shadowOf(app).nextStartedActivity ?: error("nothing was started")

    /** An activity started for a result (picker, camera, crop), taken the same way. */
    private fun startedForResult() = shadowOf(game).nextStartedActivityForResult.also { started() }

    /** The user's answer in Android's permission controller, delivered back as Android delivers it. */
    private fun answer(vararg results: Int) {
        // A permission request reaches Android as an activity start of the permission controller,
        // so it is taken off the start queue here. The reply repeats the requested names and pairs
        // each one with the result at the same position, for example answer(PERMISSION_DENIED) for
        // a single permission.
        val request = started()
        // Delivering the result against the request intent itself lets the shadow match it to the
        // request code the game used.
        shadowOf(game).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
    }

    /**
     * A PackageInfo with only a package name is enough for the lookups by package name that the
     * install checks and share targets here make.
     */
    private fun installed(pkg: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

    @Test
    fun a1_gameStartsAndDebugLinesReachUnity() {
        start()
        // Device.top, the static mActivity and getActivity() must all be the one launched
        // instance.
        assertTrue(Device.top === game)
        assertTrue(CustomActivity.mActivity === game)
        assertTrue(game.getActivity() === game)
        // loadLibc reports its progress (and, off-device, why libc did not load) through UnityDebug
        assertEquals("GameMain|UnityDebug|Loadlibrary in Android0", UnityPlayer.messages[0])
        // At least three lines are sent during start-up; only the first is checked word for word.
        assertTrue(UnityPlayer.messages.size >= 3)

        assertTrue(CustomActivity.callUnity("GameMain", "UnityDebug", "hello"))
        assertEquals("GameMain|UnityDebug|hello", UnityPlayer.messages.last())
    }

    @Test
    fun a5_deepLinkParametersReachTheGameOnce() {
        // The query holds roomId=12, inviteCode=ab7 and roomNo=300. The answer lists six keys in a
        // fixed order, each followed by its value, or by null when the link lacks that key.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("game://open?roomId=12&inviteCode=ab7&roomNo=300")))
        assertEquals("roomId|12|shareType|null|inviteCode|ab7|activityUrl|null|roomType|null|roomNo|300",
            CustomActivity.GetAppStartUpParams())
        // Reading the parameters clears the intent's data, so a second read gives an empty string
        // and the link is acted on once.
        assertEquals(null, game.intent.data)
        assertEquals("", CustomActivity.GetAppStartUpParams())
    }

    @Test
    fun a6_shareLinkAndImage() {
        start()
        val url = "https://example.com/r/12"
        // no Facebook app: both calls open the web sharer
        CustomActivity.ShareLink(url, "com.facebook.katana", "")
        // The shared URL is appended to the sharer address as it stands, with no encoding.
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=$url", started().dataString)
        CustomActivity.FaceBookShareLink(url)
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=$url", started().dataString)

        // an installed target app gets the text itself
        installed("com.whatsapp")
        // The second and third arguments become the component of the ACTION_SEND intent, and the
        // URL goes in EXTRA_TEXT.
        CustomActivity.ShareLink(url, "com.whatsapp", "com.whatsapp.ContactPicker")
        started().let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("com.whatsapp/com.whatsapp.ContactPicker", it.component!!.flattenToString())
            assertEquals(url, it.getStringExtra(Intent.EXTRA_TEXT))
        }

        // an image in the game's files goes to the share sheet through the FileProvider
        val image = File(app.filesDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        CustomActivity.NativeSystemShareImage(image.path, "", "", "Share")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream's authority is the fixed one checked here, not app.packageName plus
        // ".fileprovider", which the camera output uses further down.
        assertEquals("com.waha.ludoroyal", stream.authority)
        assertEquals("image/*", send.type)

        // a file the provider cannot serve: the game is told the share failed
        CustomActivity.NativeSystemShareImage("/nowhere/shot.png", "", "", "Share")
        // A path outside the provider's folders makes the share fail, and this is reported as code
        // 101.
        assertEquals("NativeCallBackRecvConter|OnRecvNativeCallBack|101", UnityPlayer.messages.last())
    }

    @Test
    fun a7_facebookPageOpens() {
        start()
        CustomActivity.JumpFaceBookHome()
        assertEquals("https://www.facebook.com/examplegame", started().dataString)
        installed("com.facebook.katana")
        CustomActivity.JumpFaceBookHome()
        assertTrue(started().dataString!!.startsWith("fb://page/"))
    }

    @Test
    fun a8_photoFromTheGalleryIsSavedForTheGame() {
        start()
        // The trailing slash matters: the saved path is the folder and the file name joined as
        // they stand, as "${persist}head.png" shows.
        val persist = File(app.filesDir, "persist").path + "/"
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(9, 8, 7)) }

        // without storage permission the game asks for it first
        game.OpenGallery(persist, "head.png", false)
        // Storage is requested with code 0, and started() then takes the permission controller's
        // start off the queue.
        assertEquals(0, shadowOf(game).lastRequestedPermission.requestCode)
        started()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        File(persist).mkdirs()

        game.OpenGallery(persist, "head.png", false)
        // startedForResult takes both the for-result record and its plain start entry, which keeps
        // the two queues in step.
        val pick = startedForResult()
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
        shadowOf(game).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertEquals("GameMain|GetImagePath|${persist}head.png", UnityPlayer.messages.last())
        // The bytes 9, 8, 7 come through unchanged, so an uncropped pick is copied as it is.
        assertEquals(listOf<Byte>(9, 8, 7), File(persist, "head.png").readBytes().toList())

        // cancelled: the game gets an empty path
        game.OpenGallery(persist, "head.png", false)
        shadowOf(game).receiveResult(startedForResult().intent, Activity.RESULT_CANCELED, null)
        assertEquals("GameMain|GetImagePath|", UnityPlayer.messages.last())

        // a picked image that no file stands behind: the game gets an empty path, as for a cancel
        game.OpenGallery(persist, "head.png", false)
        shadowOf(game).receiveResult(startedForResult().intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://elsewhere/images/1")))
        assertEquals("GameMain|GetImagePath|", UnityPlayer.messages.last())

        // with cropping: picked → crop 300×300 → the cropped bitmap saved as PNG
        game.OpenGallery(persist, "cut.png", true)
        // With cropping there are two steps: the pick's result starts the crop activity, and the
        // bitmap in the crop result's "data" extra is what gets saved.
        val pickToCut = startedForResult()
        assertEquals(CustomActivity.ZOOMPIC, pickToCut.requestCode)
        shadowOf(game).receiveResult(pickToCut.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = startedForResult()
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        assertEquals(300, crop.intent.getIntExtra("outputX", 0))
        val cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        shadowOf(game).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("data", cropped))
        assertTrue(UnityPlayer.messages.contains("GameMain|GetImagePath|${persist}cut.png"))
        assertTrue(File(persist, "cut.png").length() > 0)

        // a device with no crop app: the game gets an empty path
        game.OpenGallery(persist, "cut.png", true)
        val noCropApp = startedForResult().intent
        // With checkActivities on, starting an activity that nothing resolves throws, as on a
        // device with no crop app. It is switched off right after so that later starts go through.
        shadowOf(app).checkActivities(true)
        shadowOf(game).receiveResult(noCropApp, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        shadowOf(app).checkActivities(false)
        assertEquals("GameMain|GetImagePath|", UnityPlayer.messages.last())

        // into a folder that cannot be made, nothing is saved and the game is sent no path
        val sent = UnityPlayer.messages.size
        game.OpenGallery(File(app.filesDir, "none/deeper").path + "/", "cut.png", true)
        // Two results, the pick and then the crop, run the whole cropping path into a folder two
        // levels below one that does not exist.
        shadowOf(game).receiveResult(startedForResult().intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        shadowOf(game).receiveResult(startedForResult().intent, Activity.RESULT_OK, Intent().putExtra("data", cropped))
        assertTrue(UnityPlayer.messages.drop(sent).none { it.startsWith("GameMain|GetImagePath|") })

        // from the camera: the photo is written through the app's FileProvider, then cropped from there
        game.TakePhoto(persist, "cam.png", true)
        val camera = startedForResult()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        @Suppress("DEPRECATION")
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(app.packageName + ".fileprovider", output.authority)
        // The camera writes to the EXTRA_OUTPUT URI, so its result comes with null data and the
        // game crops from that same URI.
        shadowOf(game).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val cropCamera = startedForResult().intent
        assertEquals(output, cropCamera.data)
        // Without the read grant, the crop activity could not open the provider's URI.
        assertTrue("the crop app may read it", cropCamera.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun a9_runtimePermissionsAnswerTheGame() {
        start()
        val mic = arrayOf(Manifest.permission.RECORD_AUDIO)
        assertEquals(1, game.checkPermissionState(mic))
        // With the second argument true, the call answers 5. With the third argument true, it
        // answers 0. The null last request shows that neither of these calls asked for the
        // permission.
        assertEquals(5, game.unityRequestPermission(mic, true, false))
        assertEquals(0, game.unityRequestPermission(mic, false, true))
        assertEquals(null, shadowOf(game).lastRequestedPermission)

        // With both flags false, it answers 0 and asks for the permission with request code 0.
        assertEquals(0, game.unityRequestPermission(mic, false, false))
        val asked = shadowOf(game).lastRequestedPermission
        assertEquals(0, asked.requestCode)
        assertEquals(mic.toList(), asked.requestedPermissions.toList())

        // the user refuses for good (no rationale left): false, then forbid
        answer(PackageManager.PERMISSION_DENIED)
        // A refusal with no rationale left gives these three messages, in this order.
        assertEquals(listOf("GameMain|MicrophoneChange|false", "GameMain|SaveFrobid|true", "GameMain|MicrophoneChange|forbid"),
            UnityPlayer.messages.takeLast(3))
        game.unityRequestPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), false, false)
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals("GameMain|SavePhotoFrobid|true", UnityPlayer.messages.last())

        // the user grants it
        game.unityRequestPermission(mic, false, false)
        // The grant is made in the shadow before the answer so that the game's own checks also see
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals("GameMain|MicrophoneChange|true", UnityPlayer.messages.last())
        // Once the permission is granted, the call answers 1 and does not ask again.
        assertEquals(1, game.unityRequestPermission(mic, false, false))
        assertEquals(0, game.checkPermissionState(mic))

        CustomActivity.RequestNotificationPermission()
        val notify = shadowOf(game).lastRequestedPermission
        started()
        // Notification permission is requested with code 100; started() above took the permission
        // controller's start off the queue.
        assertEquals(100, notify.requestCode)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), notify.requestedPermissions.toList())

        game.gotoSetView()
        started().let {
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, it.action)
            assertEquals("package:" + app.packageName, it.dataString)
        }
    }

    @Test
    fun a10_dailyLocalNotification() {
        start()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val before = System.currentTimeMillis()
        // The arguments are the text, a delay in seconds and a notification id. A delay of 60
        // gives a trigger about 60_000 ms ahead, and 7 is the id the notification is posted under.
        game.ScheduleLocalNotification("first", 30, 1)
        game.ScheduleLocalNotification("Your daily coins are ready", 60, 7)

        // the same PendingIntent: only the last one is scheduled
        assertEquals(1, alarms.scheduledAlarms.size)
        val alarm = alarms.scheduledAlarms[0]
        // Android refuses a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE at targetSdk >= 31
        assertTrue(shadowOf(alarm.operation).isImmutable)
        // The alarm wakes the device at wall-clock time and repeats every day.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertTrue(alarm.triggerAtMs in before + 60_000..System.currentTimeMillis() + 60_000)

        // Firing delivers the alarm's broadcast, and Device.idle then runs it so that the
        // notification is posted.
        alarms.fireAlarm(alarm)
        Device.idle(20)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = notifications.getNotification(7)
        assertNotNull(posted)
        assertEquals("Your daily coins are ready", shadowOf(posted).contentText)
        assertEquals(CustomActivity::class.java.name,
            shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun a11_checkerServiceShowsItsNotificationWhileItRuns() {
        start()
        CustomActivity.StartCheckerService("Ludo", "Checking your game")
        assertEquals(MyService::class.java.name, shadowOf(app).peekNextStartedService().component!!.className)
        // Runs the looper so that the service starts and posts its notification under
        // NOTIFICATION_ID, with the title and text given to StartCheckerService.
        Device.idle(20)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = notifications.getNotification(MyService.NOTIFICATION_ID)
        assertEquals("Ludo", shadowOf(posted).contentTitle)
        assertEquals("Checking your game", shadowOf(posted).contentText)

        CustomActivity.StopCheckerService()
        assertEquals(MyService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun a12_deviceAndNetworkInformation() {
        ShadowBuild.setBrand("brand")
        ShadowBuild.setModel("M1")
        ShadowBuild.setVersionRelease("15")
        start()
        // The answer is the SDK level the test runs at, 35, not the release string "15" set above.
        assertEquals(35, CustomActivity.GetAndroidVersion())
        // Brand, model, release and SDK level are joined as "brand M1(Android 15 SDK 35)".
        assertEquals("brand M1(Android 15 SDK 35)", game.GetCpuInfo())
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkOperatorName("Operator")
        assertEquals("Operator", CustomActivity.getNetWorkOperatorName())
        assertEquals(app.packageName, CustomActivity.getCurProcessName(app))
        assertFalse(game.hasNotchScreen())
        // The notch height is positive even though no notch is reported, so it does not depend on
        // hasNotchScreen.
        assertTrue(game.GetNotchHeight() > 0)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The DNS server is set on the active network's link properties, which getDns reads back
        // as text.
        shadowOf(cm).setLinkProperties(cm.activeNetwork, LinkProperties().apply {
            addDnsServer(InetAddress.getByName("10.0.0.53"))
        })
        assertEquals("10.0.0.53", CustomActivity.getDns())

        // the advertising id comes back from Google Play services' service, off the main thread
        val gms = Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms")
        // The binder answers any transaction with no exception followed by the string, which the
        // game takes as the id.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(gms, null, object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                reply!!.writeNoException()
                reply.writeString("ad-0001")
                return true
            }
        })
        game.GetAdveritisingId()
        // The id arrives from another thread, so the looper runs until the message appears or 5 s
        // pass.
        assertTrue(Device.idleUntil(5_000) { UnityPlayer.messages.last().startsWith("GameMain|OnAdvertisingRes|") })
        assertEquals("GameMain|OnAdvertisingRes|ad-0001", UnityPlayer.messages.last())
    }

    @Test
    fun a12_noPlayServicesGivesAnEmptyAdvertisingId() {
        start()
        // a binding that comes without a binder (nothing serves the action), then one that is refused
        game.GetAdveritisingId()
        assertTrue(Device.idleUntil(5_000) { UnityPlayer.messages.lastOrNull()?.startsWith("GameMain|OnAdvertisingRes|") == true })
        assertEquals("GameMain|OnAdvertisingRes|", UnityPlayer.messages.last())
        UnityPlayer.messages.clear()
        // This time bindService itself is refused, and the answer is again an empty id.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        game.GetAdveritisingId()
        assertTrue(Device.idleUntil(5_000) { UnityPlayer.messages.lastOrNull()?.startsWith("GameMain|OnAdvertisingRes|") == true })
        assertEquals("GameMain|OnAdvertisingRes|", UnityPlayer.messages.last())
    }

    @Test
    fun a13_installedAppsAndTheStorePage() {
        start()
        assertFalse(CustomActivity.VerifyTargetAppIsAlreayInstalled("com.facebook.katana"))
        assertFalse(CustomActivity.isAppInstalled("com.facebook.katana"))
        // An empty package name also counts as not installed.
        assertFalse(CustomActivity.VerifyTargetAppIsAlreayInstalled(""))
        installed("com.facebook.katana")
        assertTrue(CustomActivity.VerifyTargetAppIsAlreayInstalled("com.facebook.katana"))
        assertTrue(CustomActivity.isAppInstalled("com.facebook.katana"))

        // The store page opens through a market: URI restricted to the store's package.
        game.JumpStore()
        started().let {
            assertEquals("market://details?id=" + app.packageName, it.dataString)
            assertEquals("com.android.vending", it.`package`)
        }
    }

    @Test
    fun a14_pingTestGivesEachHostsOutput() {
        start()
        // Hosts are separated by "$", escaped in the Kotlin literal, and the output for each host
        // is joined into one text.
        val text = game.pingAddress("127.0.0.1\$localhost")
        assertTrue(text, text.startsWith("PING 127.0.0.1"))
        // Two hosts give two "3 packets transmitted" lines, so each host is pinged once with three
        // packets.
        assertEquals(text, 2, Regex("3 packets transmitted").findAll(text).count())
    }

    @Test
    fun a15_emulatorCheckLetsTheGameGoOnOnThisDevice() {
        start()
        game.CheckEmulator()
        // the check's thread logs its verdict last, once YS.E() has answered
        assertTrue(Device.idleUntil(5_000) { ShadowLog.getLogsForTag("isEmulator").lastOrNull()?.msg == " 不是模拟器" })
        // After the verdict, the game is still in front and is not finishing.
        assertTrue(Device.top === game)
        assertFalse(game.isFinishing)
    }

    @Test
    fun c15_localeChangeDisconnectsTheSdk() {
        start()
        // Points the SDK at the session's loopback chat server.
        CustomActivity.InitChatSDK(1, "app", "key", session.server.httpBaseUrl)
        CustomActivity.OpenChatSDK("player1")
        assertTrue(Device.idleUntil { MajlisUIInternal.isConnected() })
        // the broadcast the SDK's LocaleChangeReceiver is registered for (its action is a hidden string)
        app.sendBroadcast(Intent(s.d(byteArrayOf(), "")))
        // The broadcast makes the SDK disconnect, and the game is told through UnityDebug that the
        // page closed normally.
        assertTrue(Device.idleUntil { !MajlisUIInternal.isConnected() })
        assertTrue(UnityPlayer.messages.contains("GameMain|UnityDebug|chat SDK page closed: NORMAL"))
    }
}
