package testsupport

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import chatserver.ChatServer
import chatserver.UserHandlers
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.utils.LocaleUtil
import com.seldelio.CustomActivity
import com.unity3d.player.Device
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertTrue

/**
 * The program's start as the game makes it: the chat server stand-in on loopback, the game's
 * activity launched as Android's launcher does, and the game's own calls (InitChatSDK, OpenChatSDK).
 */
class GameSession(launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) : AutoCloseable {

    val server = ChatServer()

    init {
        UnityPlayer.messages.clear()
    }
    val game: CustomActivity = Device.launch(launch.setClass(ApplicationProvider.getApplicationContext(), CustomActivity::class.java)) as CustomActivity

    init {
        Device.idle(100)
    }

    /**
     * The game's InitChatSDK and OpenChatSDK for [userName]; returns once the SDK's lobby is in front.
     * [returning]: the player has an account already and has accepted the privacy policy, so no
     * first-run dialog (account creation, policy update) covers the lobby.
     */
    fun openSdk(userName: String = "player1", returning: Boolean = true): Activity {
        if (returning) returningPlayer(userName)
        CustomActivity.InitChatSDK(1, "app", "key", server.httpBaseUrl)
        CustomActivity.OpenChatSDK(userName)
        assertTrue("the lobby opens", Device.idleUntil { Device.top !is CustomActivity })
        return Device.top!!
    }

    /** Makes [userName] a player with an account who has accepted the privacy policy, on the server. */
    fun returningPlayer(userName: String) {
        val userId = server.store.userOfAppUid(userName).id
        UserHandlers.state(server).withProfile(userId, server.store) { it.privacyPolicyLooked = true }
    }

    override fun close() {
        runCatching { CustomActivity.CloseChatSDK() }
        Device.idle(50)
        Device.reset()
        server.stop()
        // the next test's process starts in the default language, which the app keeps in memory
        MajlisConfig.showLanguage = LanguageType.ENGLISH
        LocaleUtil.init("")
    }
}
