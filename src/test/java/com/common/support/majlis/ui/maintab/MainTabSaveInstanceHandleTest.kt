/*
 * Checks that MainTabSaveInstanceHandle keeps tab positions only in the Bundle it is given. With
 * no bundle set, a written position reads back as null. Positions written into one bundle are read
 * back by a new handle from a copy of it. An unset position stays null, and setting a null bundle
 * makes reads null again.
 */
package com.common.support.majlis.ui.maintab

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabSaveInstanceHandleTest {

    @Test
    fun positionsGoIntoTheSavedStateAndComeBackFromIt() {
        val handle = MainTabSaveInstanceHandle()
        handle.setMainCurSelectNavPosition(2)
        assertNull(handle.mainCurSelectNavPosition)

        val outState = Bundle()
        handle.setSaveInstanceBundle(outState)
        handle.setMainCurSelectNavPosition(2)
        handle.setHallCurSelectNavPosition(1)
        handle.setChatCurSelectNavPosition(0)

        val restored = MainTabSaveInstanceHandle()
        // Bundle(outState) copies the entries, so the second handle can find the positions only
        // through the bundle, not through anything shared with the first handle.
        restored.setSaveInstanceBundle(Bundle(outState))
        assertEquals(2, restored.mainCurSelectNavPosition)
        assertEquals(1, restored.hallCurSelectNavPosition)
        assertEquals(0, restored.chatCurSelectNavPosition)
        assertNull(restored.hallMineCurSelectNavPosition)

        restored.setSaveInstanceBundle(null)
        assertNull(restored.mainCurSelectNavPosition)
    }
}
