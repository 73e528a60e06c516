/*
 * Checks under Robolectric the process-wide MajlisConfig settings and the small mapping helpers
 * around them. One test drives the config in the order the host uses it. It calls init with the
 * app's settings, then initEnv with the environment and its addresses, then sets a user id and
 * changes the language, reading each value back through its getters. The other tests each stand
 * alone. They cover the time-zone string, TypeConstructor's lookups and their fallbacks, the
 * suffix and month helpers, ApiAddress validity, response code ranges and the remaining-time
 * helper.
 */
package com.common.support.majlis.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.config.address.ApiAddress
import com.common.support.majlis.config.channel.GoogleChannel
import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.DayMonthType
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.core.utils.getTime
import com.google.gson.Gson
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MajlisConfigTest {

    /**
     * Robolectric supplies this Application, which init and the month-name lookup take as their
     * context.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun hostSettingsAndSessionAreKept() {
        // lastSelectLanguage starts as the languageCode passed here, before any updateLanguage
        // call.
        MajlisConfig.init(app, InitConfig(appId = 7, appVersion = "2.1", isLoggable = true, languageCode = "ar", isRoyalApp = true))
        assertEquals(7, MajlisConfig.appId)
        assertEquals("2.1", MajlisConfig.getAppVersion())
        assertTrue(MajlisConfig.isLoggable() && MajlisConfig.isLoggable)
        assertTrue(MajlisConfig.isRoyalApp())
        assertEquals("ar", MajlisConfig.lastSelectLanguage)

        // The second address passed becomes roomSocketBaseUrl, as the assertion below requires.
        MajlisConfig.initEnv(EnvType.DEV, "http://127.0.0.1:1", "ws://127.0.0.1:2", "ws://127.0.0.1:3")
        assertEquals(EnvType.DEV, MajlisConfig.getEnvType())
        assertEquals("ws://127.0.0.1:2", MajlisConfig.roomSocketBaseUrl)

        // One assignment is seen through both getUserId() and uid, so both must read the same
        // stored id.
        MajlisConfig.userId = 42L
        assertEquals(42L, MajlisConfig.getUserId())
        assertEquals(42L, MajlisConfig.uid)

        // updateLanguage moves both the shown LanguageType and the stored code, so "en" gives
        // ENGLISH and "en".
        MajlisConfig.updateLanguage("en")
        assertEquals(LanguageType.ENGLISH, MajlisConfig.showLanguage)
        assertEquals("en", MajlisConfig.lastSelectLanguage)
        assertTrue(MajlisConfig.timeZone.isNotEmpty())
        // Only has to return without throwing; its value is not checked.
        MajlisConfig.getNetworkType()
    }

    @Test
    fun timeZoneIsTheGmtOffsetAlsoWhereTheZoneHasAShortName() {
        // The default zone is process-wide, so it is saved here and restored in finally to keep
        // later tests on the machine's own zone.
        val before = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            // The expected value is a GMT offset string rather than the zone's short name, and it
            // is New York's standard offset of minus five hours.
            assertEquals("GMT-05:00", MajlisConfig.timeZone)
        } finally {
            TimeZone.setDefault(before)
        }
    }

    @Test
    fun numbersMapToTheirConstantsOrTheFallback() {
        // A known number maps to its constant, while an unmapped one such as 9 falls back to
        // UNKNOWN; 5 likewise gives FrozenBalanceType.NONE.
        assertEquals(EnvType.PRE, TypeConstructor.createEnvType(2))
        assertEquals(EnvType.UNKNOWN, TypeConstructor.createEnvType(9))
        assertEquals(LanguageType.ARABIC, TypeConstructor.createLanguageType("ar"))
        assertEquals(PayType.GOOGLE, TypeConstructor.createPayType(GoogleChannel))
        assertEquals(UserRelationType.REFUSE, TypeConstructor.createUserRelationType(-2))
        assertEquals(FrozenBalanceType.NONE, TypeConstructor.createFrozenBalanceType(5))
        assertFalse(FrozenBalanceType.hasArrears(FrozenBalanceType.NONE))
        // a single chat shares its number with its conversation type
        assertEquals(ChatConvType.SINGLE.value, ChatContentType.SINGLE.value)
    }

    @Test
    @Config(qualifiers = "en")
    fun suffixesAndMonths() {
        // Matching ignores case and the query string, so "b.GIF?x=1" counts as a gif.
        assertTrue(ResourceSuffixType.isGifSuffix("https://h/a/b.GIF?x=1"))
        // Only the suffix at the end of the path counts, so a ".gif" earlier in the path does not.
        assertFalse(ResourceSuffixType.isGifSuffix("https://h/a.gif/b.png"))
        assertTrue(ResourceSuffixType.isSvgaSuffix("https://h/x.svga"))
        assertTrue(ResourceSuffixType.isImage("png") && ResourceSuffixType.isImage("gif"))
        // svga is not treated as an image, though it does map to the special SVGA suffix type
        // below.
        assertFalse(ResourceSuffixType.isImage("svga"))
        assertEquals(ResourceSuffixType.SVGA, TypeConstructor.createSpecialResourceSuffixType("svga"))

        // February is given 29 days, and month numbers start at 1, so month 0 yields an empty
        // name.
        assertEquals(29, DayMonthType.getDayOfMonth(2))
        assertEquals("February", DayMonthType.getMonthShowName(app, 2))
        assertEquals("", DayMonthType.getMonthShowName(app, 0))
    }

    @Test
    fun addressesComeFromTheRouteOrTheLoginJson() {
        val route = HttpApiWebProto.Route.newBuilder()
            .setHttpBaseUrl("http://h").setRoomSocketBaseUrl("ws://r").setImSocketBaseUrl("ws://i").build()
        assertTrue(ApiAddress(route).isValid())
        // Gson builds the address straight from JSON; with imSocketBaseUrl absent isValid is
        // false, while the route above, carrying all three addresses, is valid.
        val partial = Gson().fromJson("""{"httpBaseUrl":"http://h","roomSocketBaseUrl":"ws://r"}""", ApiAddress::class.java)
        assertFalse(partial.isValid())
    }

    @Test
    fun responseCodesAndRemainingTime() {
        // runCatchingException's IOException answer after Response adds 300000
        assertTrue(RespCode.isNetworkError(-198999 + 300000))
        // -198999 + 300000 = 101001 counts as a network error, while 100000 does not.
        assertFalse(RespCode.isNetworkError(100000))
        assertTrue(RespCode.isBalanceNotEnough(RespCode.GOLD_NOT_ENOUGH))
        // The time 0 is long past and gives 0, while a time an hour ahead in epoch seconds leaves
        // about 3600 seconds; the range allows ten seconds of slack for the run.
        assertEquals(0L, getTime(0L))
        val left = getTime(System.currentTimeMillis() / 1000 + 3600)
        assertTrue(left in 3590L..3600L)
    }
}
