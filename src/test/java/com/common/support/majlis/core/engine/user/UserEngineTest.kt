/*
 * Tests the UserEngine of one signed-in user against a ChatServer. It covers profile edits that
 * are pushed back and read again, privacy settings and red dots kept by the server, online status,
 * frozen-balance pushes and the account-deleted push. Each flow is collected with its push id
 * before the server is made to push.
 */
package com.common.support.majlis.core.engine.user

import chatserver.ChatServer
import chatserver.UserHandlers
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.UserRedDotType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's profile, privacy, red dots and frozen balance against the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserEngineTest {

    private val user = SignedInUser(ChatServer(), "ada")
    private val engine = user.engine

    @After
    fun tearDown() = user.close()

    @Test
    fun aProfileEditGoesToTheServerComesBackAsAPushAndRoundTrips() = runBlocking {
        val me = engine.requestMyInfo()
        assertTrue(me.isSuccess)
        assertEquals("ada", me.data!!.getName())
        // a new account may name itself once; after that the server refuses (below)
        assertEquals(1, engine.modifyNameNum)
        assertTrue(engine.canModifyName())

        // Subscribed before editing, so the pushes from all six edits are seen.
        val changes = user.collect(engine.userInfoChangeFlow(), UserNotificationIds.USER_INFO_CHANGE)
        assertEquals("Ada L", engine.modifyUserName("Ada L").data)
        assertEquals("Ada L", engine.myBasicInfo!!.getName())
        assertEquals(SexType.FEMALE, engine.modifyUserSex(SexType.FEMALE).data)
        // The birthday arguments are day, then month, as the query below reads back day 3 and
        // month 7.
        assertTrue(engine.modifyUserBirthday(3, 7).isSuccess)
        assertTrue(engine.modifyUserCountry(12).isSuccess)
        assertEquals("hello", engine.modifyUserBio("hello").data)
        assertTrue(engine.modifyUserLanguage("ar").isSuccess)

        // There is one push per edit, six in all, and the last one carries the profile as it now
        // stands.
        assertTrue(waitFor { changes.size == 6 })
        val last = changes.last()
        assertEquals("Ada L", last.name)
        assertEquals(SexType.FEMALE, last.sex)
        assertEquals(12, last.countryId)
        assertEquals("hello", last.bio)

        // A query with force = true must return every edited field.
        val again = engine.queryUserInfo(user.userId, force = true).data!!.userInfo!!
        assertEquals("Ada L", again.getName())
        assertEquals(SexType.FEMALE, again.getSex())
        assertEquals(3, again.getBirthDay())
        assertEquals(7, again.getBirthMonth())
        assertEquals(12, again.getCountryId())
        assertEquals("hello", again.getBio())
        assertEquals("ar", again.getLanguage().code)
        // The rename allowance fell from 1 to 0 with the edit, so a second rename is refused with
        // that code plus 300000.
        assertEquals(0, engine.modifyNameNum)
        assertEquals(UserHandlers.CODE_NO_NAME_CHANGES + 300000, engine.modifyUserName("Ada M").code)
    }

    @Test
    fun privacyAndRedDotsAreKeptByTheServer() = runBlocking {
        engine.requestMyInfo()
        assertTrue(engine.queryMyPrivacyInfo().data!!.birthdayIsShown)

        // Each setting hides or blocks something. Hiding the birthday makes birthdayIsShown false,
        // not following into rooms makes canFollowIntoRoom false, and blocking friend requests
        // makes canAddFriend false in both the cached and the queried profile.
        assertTrue(engine.updatePrivacySettingHideBirthdayStatus(true).isSuccess)
        assertTrue(engine.updatePrivacySettingNotFollowStatus(true).isSuccess)
        assertTrue(engine.updatePrivacySettingBlockFriendRequestStatus(true).isSuccess)
        val privacy = engine.queryMyPrivacyInfo().data!!
        assertFalse(privacy.birthdayIsShown)
        assertFalse(privacy.canFollowIntoRoom)
        assertTrue(privacy.blockFriendRequest)
        assertTrue(engine.myBasicInfo!!.getBirthdayIsHidden())
        assertFalse(engine.myBasicInfo!!.getCanFollowIntoRoom())
        assertFalse(engine.myTotalInfo!!.getCanAddFriend())
        assertFalse(engine.queryUserInfo(user.userId, force = true).data!!.getCanAddFriend())

        // newFlag is set for this new account and is cleared by requestUserUpdatePrivacy.
        assertTrue(engine.requestUserPrivacy().data!!.newFlag)
        assertTrue(engine.requestUserUpdatePrivacy().isSuccess)
        assertFalse(engine.requestUserPrivacy().data!!.newFlag)

        val dots = user.collect(engine.customServiceDotFlow(), UserNotificationIds.RED_DOT)
        UserHandlers.showRedDot(user.server, user.userId, UserRedDotType.CUSTOMER_SERVICE.value)
        // The server's red-dot push reaches the flow as true. Clicking the dot brings a second
        // push as false and clears both the cached and the queried state.
        assertTrue(waitFor { dots == listOf(true) })
        assertTrue(engine.requestMyRedDotInfo().data!!.showCustomsServiceDot)
        assertTrue(engine.requestClickRedDot(UserRedDotType.CUSTOMER_SERVICE).isSuccess)
        assertTrue(waitFor { dots == listOf(true, false) })
        assertFalse(engine.myRedDotInfo!!.showCustomsServiceDot)
        assertFalse(engine.requestMyRedDotInfo().data!!.showCustomsServiceDot)

        // The online room id is 0 until the server records the user in room 77.
        assertTrue(engine.requestUserOnlineStatus(user.userId).data!!)
        assertEquals(0L, engine.requestUserOnlineRoom(user.userId).data)
        user.server.store.enterRoom(user.userId, 77)
        assertEquals(77L, engine.requestUserOnlineRoom(user.userId).data)
    }

    @Test
    fun aFrozenBalanceIsToldByPushesAndLiftedTheSameWay() = runBlocking {
        engine.requestMyInfo()
        val wallet = engine.childWalletEngine
        assertFalse(wallet.isFrozen)
        val statuses = user.collect(wallet.myFrozenBalanceStatusFlow(), UserNotificationIds.FROZEN_STATUS_CHANGE)
        val kicks = user.collect(wallet.frozenBalanceFlow(), UserNotificationIds.FROZEN_BALANCE_KICK)
        // The user is placed in room 5 first, so the kick push names that room.
        user.server.store.enterRoom(user.userId, 5)

        // Freezing with a debt of 50 diamonds sends a status push of ARREARS and exactly one kick.
        UserHandlers.setFrozen(user.server, user.userId, true, diamondDebt = 50)
        assertTrue(waitFor { statuses == listOf(FrozenBalanceType.ARREARS) && kicks.size == 1 })
        assertTrue(wallet.isFrozen())
        assertEquals(5L, kicks.single().roomId)
        assertEquals(50L, wallet.requestFrozenBalanceDetail().data!!.diamondsDebt)
        assertEquals(FrozenBalanceType.ARREARS, engine.requestMyAccountStatus().data!!.frozenBalanceStatus)
        assertEquals(FrozenBalanceType.ARREARS, engine.queryUserInfo(user.userId, true).data!!.userInfo!!.getFrozenBalanceStatus())

        // Lifting the freeze sends a second status push but no kick, leaving the single kick from
        // before.
        UserHandlers.setFrozen(user.server, user.userId, false)
        assertTrue(waitFor { statuses.size == 2 })
        assertFalse(wallet.isFrozen)
        assertEquals(1, kicks.size)
    }

    @Test
    fun theAccountDeletedPushReachesItsFlow() {
        val deleted = user.collect(engine.myAccountDeletedFlowImpl(), UserNotificationIds.ACCOUNT_DELETED)
        UserHandlers.deleteAccount(user.server, user.userId)
        assertTrue(waitFor { deleted.size == 1 })
    }
}
