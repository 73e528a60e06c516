/*
 * Checks that FeedbackEngine answers in the JSON the feedback page reads, for a user signed in on
 * a ChatServer. Each request carries an instance id that comes back in the answer. A feedback that
 * has been sent is listed on the next query, and the smart token stays the same across requests.
 */
package com.common.support.majlis.core.engine.feedback

import chatserver.ChatServer
import com.common.support.majlis.core.engine.user.SignedInUser
import com.common.support.majlis.core.type.ChatFeedBackType
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Feedback for the feedback web page, against the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackEngineTest {

    private val user = SignedInUser(ChatServer(), "di")
    private val feedback = user.engine.childFeedbackEngine

    @After
    fun tearDown() = user.close()

    @Test
    fun feedbackIsSentAndListedBackAsThePagesJson() = runBlocking {
        // Before any feedback is sent the list is empty, and instanceId echoes the 4 passed in.
        val empty = JSONObject(feedback.requestMyFeedback(4))
        assertEquals(4, empty.getInt("instanceId"))
        assertEquals(0, empty.getJSONArray("data").length())

        val sent = JSONObject(feedback.sendFeedback(4, ChatFeedBackType.UNKNOWN, "the gift did not arrive", "a.png", "{}"))
        assertEquals(100000, sent.getInt("code"))

        val listed = JSONObject(feedback.requestMyFeedback(5)).getJSONArray("data")
        assertEquals(1, listed.length())
        assertEquals("the gift did not arrive", listed.getJSONObject(0).getString("content"))
        assertEquals("a.png", listed.getJSONObject(0).getString("imageUrls"))

        // The token must be non-empty and must come back unchanged on a second request.
        val token = JSONObject(feedback.requestSmartToken(6)).getString("data")
        assertTrue(token.isNotEmpty())
        assertEquals(token, JSONObject(feedback.requestSmartToken(7)).getString("data"))
    }
}
