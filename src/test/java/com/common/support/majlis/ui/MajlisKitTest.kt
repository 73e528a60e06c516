package com.common.support.majlis.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MajlisKitTest {

    /** C1: the voice rooms are for the listed channels (any case), the SDK's own channel, or when forced. */
    @Test
    fun whoMayUseTheVoiceRooms() {
        assertTrue(MajlisKit.canUseMajlis("Ludo", "Store", false, listOf("store")))
        assertFalse(MajlisKit.canUseMajlis("Ludo", "store", false, listOf("ludo")))
        assertTrue(MajlisKit.canUseMajlis("Ludo", "store", true, emptyList()))
    }
}
