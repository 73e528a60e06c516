/*
 * Checks MajlisDB's per-user stores under Robolectric. Each test calls init with the application
 * and a user id, takes DAOs and storage objects from MajlisDB, then writes and reads through them.
 * The database DAOs run inside io; the pts, config, music-setting and room-history values are
 * called directly. Calling destroy and then init with the same id proves that data is on disk, and
 * different ids prove that users are kept apart. The last test builds a version 1 file from the
 * exported schema and checks that the migration keeps pay rows and fills the new columns.
 */
package com.common.support.majlis.db

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.db.chat.config.ConversationConstants.ConvSubType
import com.common.support.majlis.db.chat.config.ConversationConstants.ConvType
import com.common.support.majlis.db.chat.entity.DBChatMessageEntity
import com.common.support.majlis.db.chat.entity.DBChatMsgInfoEntity
import com.common.support.majlis.db.chat.entity.DBConversationEntity
import com.common.support.majlis.db.chat.entity.MsgConverter
import com.common.support.majlis.db.friend.entity.DBAvatarFrameEntity
import com.common.support.majlis.db.friend.entity.DBBubbleEntity
import com.common.support.majlis.db.friend.entity.DBFriendEntity
import com.common.support.majlis.db.music.entity.DBMusicEntity
import com.common.support.majlis.db.pay.entity.DBPayEntity
import com.common.support.majlis.db.search.entity.DBSearchEntity
import com.common.support.majlis.utilkit.gson.toJson
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The local stores through the storage classes of MajlisDB. Room refuses the main thread (the engines
 * call the stores from workers), so the calls run on Dispatchers.IO.
 */
@RunWith(RobolectricTestRunner::class)
class MajlisDBTest {

    /**
     * Used both for init and for finding the database file by name in the migration test.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs after every test, so each test must call init itself before taking any store.
     */
    @After
    fun tearDown() = MajlisDB.destroy()

    /**
     * Runs a suspend block to completion on an IO thread and returns its result. Assertion errors
     * thrown inside it fail the calling test.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Only content varies. Tests set it to the message's mid, so a message read back can be
     * matched by its info.
     */
    private fun info(content: String) = DBChatMsgInfoEntity(1, "", content, 0, "", "", "", "", 0, 0)

    /**
     * The sender defaults to 7, the friend whose row the tests insert, so the joins can attach
     * friend info. The message body's content is the mid.
     */
    private fun msg(mid: String, convId: String, time: Long, unread: Boolean = false, from: Long = 7, state: Int = 0) =
        DBChatMessageEntity(from, 1, time, 1, 0, unread, info(mid), state, convId, mid)

    /**
     * A conversation row whose latest-message field is latest. The type defaults to SINGLE, which
     * is the type the friends' conversation queries return.
     */
    private fun conv(convId: String, time: Long, latest: String, type: Int = ConvType.SINGLE, subType: Int = 0,
                     unread: Int = 0, from: Long = 7) =
        DBConversationEntity(from, convId, latest, time, unread, type, subType)

    /**
     * The name defaults to friend<id>, and relation defaults to 1.
     */
    private fun friend(userId: Long, name: String = "friend$userId", relation: Int = 1) =
        DBFriendEntity(userId, "p$userId", name, 1, 3, 0, "", relation, null, null, false, false, 0)

    /**
     * thirdId and token are built from orderNum, so comparing whole records after a round trip
     * checks every field.
     */
    private fun pay(timestamp: Long, orderNum: String) =
        DBPayEntity(timestamp, 1, "coins_$orderNum", orderNum, "token_$orderNum", "0.99", 0, "SA", "", "dev",
            false, 0, "", "")

    /**
     * The duration is fixed at 180_000. insertTime decides the latest-added-first order of the
     * music queries.
     */
    private fun music(id: Long, title: String, artist: String, insertTime: Long) =
        DBMusicEntity(id, title, 180_000, artist, "$title.mp3", "audio/mpeg", "/music/$title.mp3", insertTime)

    @Test
    fun everyStoreWritesAndReadsBackAndKeepsItAfterReopening() {
        // User 1001's stores. The same id is opened again below, after a destroy.
        MajlisDB.init(app, 1001L, false)
        io {
            val chat = MajlisDB.createChatDao()
            MajlisDB.createFriendDao().insert(friend(7, "Sara"))
            chat.insertMessages(listOf(msg("m1", "c7", 100, unread = true)))
            // The conversation's unread count and latest message match the single unread message
            // m1.
            chat.insertConversations(listOf(conv("c7", 100, "m1", unread = 1)))

            val friends = MajlisDB.createFriendDao()
            // These updates run after the insert, so the reads below show that partial updates
            // reach an existing friend row. The frame and bubble are stored as JSON text and come
            // back as objects.
            friends.updateFriendRelation(7, 0)
            friends.updateFriendAvatarFrameInfo(7, DBAvatarFrameEntity(5, "frame.png", 99, false, "").toJson())
            friends.updateFriendBubbleInfo(7, DBBubbleEntity(6, "bubble", "bubble.png", 99).toJson())

            MajlisDB.createSearchDao().insert(DBSearchEntity(0, "ludo"))
            MajlisDB.createPayDao().insert(pay(500, "order1"))
            MajlisDB.createMusicDao().insert(music(42, "Song", "Singer", 10))
        }
        // Everything below is read through stores opened again, not the ones that did the writing.
        MajlisDB.destroy()

        MajlisDB.init(app, 1001L, false)
        io {
            val chat = MajlisDB.createChatDao()
            // The friends' join returns the conversation with its latest message and the friend
            // row of sender 7.
            val conversation = chat.queryAllFriendsConversationsWithMessage().single()
            assertEquals("c7", conversation.conversation.convId)
            assertEquals("m1", conversation.chatMessage!!.msgInfo.content)
            assertEquals("Sara", conversation.friendInfo!!.name)
            val message = chat.querySpecifiedMessage("m1")
            // The message info survives its conversion to text and back, and compares equal to the
            // info that was built.
            assertEquals(info("m1"), message.chatMessage.msgInfo)
            assertEquals("Sara", message.friendInfo!!.name)

            val friend = MajlisDB.createFriendDao().findByUserId(7)!!
            assertEquals(0, friend.userRelationType)
            assertEquals("frame.png", friend.avatarFrameInfo!!.url)
            assertEquals("bubble.png", friend.bubbleInfo!!.url)
            // The flow's first value equals the direct query.
            assertEquals(friend, MajlisDB.createFriendDao().findByUserIdFlow(7).first())
            assertEquals(listOf(friend), MajlisDB.createFriendDao().queryAllFriends())
            // An unknown user id gives null.
            assertNull(MajlisDB.createFriendDao().findByUserId(8))

            assertEquals(listOf("ludo"), MajlisDB.createSearchDao().queryAll().map { it.keyword })
            // Whole-record equality checks every pay field after reopening.
            assertEquals(pay(500, "order1"), MajlisDB.createPayDao().query("order1"))
            assertEquals(music(42, "Song", "Singer", 10), MajlisDB.createMusicDao().queryById(42))
        }
    }

    @Test
    fun keyValueStoresWriteAndReadBack() {
        MajlisDB.init(app, 1002L, false)
        // The stores' keys are hidden strings, which stay empty here, so they share one MMKV key:
        // each value is read back before the next one is written.
        val chat = MajlisDB.createChatDao()
        // Before any write, the pts reads 0.
        assertEquals(0L, chat.getPts())
        chat.savePts(12); assertEquals(12L, chat.getPts())
        chat.saveSysPts(34); assertEquals(34L, chat.getSysPts())
        // A negative offset is kept as it is.
        chat.saveServerTimeOffset(-56); assertEquals(-56L, chat.getServerTimeOffset())

        val config = MajlisDB.createConfigDao()
        // The argument is the default value; getting back the written value shows the default was
        // not used.
        config.updateResourceTimestamp(1_700_000_000_000); assertEquals(1_700_000_000_000, config.queryResourceTimestamp(0))
        config.updateResourceData("{\"a\":1}"); assertEquals("{\"a\":1}", config.queryResourceData())
        config.updateH5UrlConfigData("{\"h5\":2}"); assertEquals("{\"h5\":2}", config.queryH5UrlConfigData())

        val music = MajlisDB.createMusicDao()
        music.saveVolume(35); assertEquals(35, music.queryVolume(50))
        music.saveHasPlay(true); assertTrue(music.queryHasPlay(false))
        music.saveLatestPlay(42); assertEquals(42L, music.queryLatestPlay(0))

        val rooms = MajlisDB.createRoomStorage()
        // insertHistory returns true when the room is recorded.
        assertTrue(rooms.insertHistory(9))
        assertEquals(listOf(9L), rooms.getHistory())

        // the values are on disk
        MajlisDB.destroy()
        MajlisDB.init(app, 1002L, false)
        // The room history survives destroy and init for the same user.
        assertEquals(listOf(9L), MajlisDB.createRoomStorage().getHistory())
    }

    @Test
    fun messagesAndConversationsComeNewestFirst() {
        MajlisDB.init(app, 1003L, false)
        io {
            val chat = MajlisDB.createChatDao()
            // Five messages in cA at times 10 to 50, and one each in cB and cX, so the
            // per-conversation queries are seen to filter.
            chat.insertMessages((1..5).map { msg("a$it", "cA", it * 10L) } + msg("b1", "cB", 60) + msg("x1", "cX", 70))
            assertEquals(listOf("a5", "a4", "a3", "a2", "a1"),
                chat.queryAllMessagesWithFriend("cA", 0, 10).map { it.chatMessage.mid })
            // Offset 2 and limit 2 over a5, a4, a3, a2, a1 skip a5 and a4 and give a3, a2.
            assertEquals(listOf("a3", "a2"), chat.queryAllMessagesWithFriend("cA", 2, 2).map { it.chatMessage.mid })
            assertEquals(5, chat.queryAllMessageCount("cA"))

            // cX is ACTIVITIES, so the friends' queries leave it out. cB at time 60 comes before
            // cA at 50.
            chat.insertConversations(listOf(
                conv("cA", 50, "a5"),
                conv("cB", 60, "b1", subType = ConvSubType.SHARE_GLOBAL),
                conv("cX", 70, "x1", type = ConvType.ACTIVITIES)))
            // friends' conversations are the single ones, latest update first
            assertEquals(listOf("cB", "cA"), chat.queryAllFriendsConversationsWithMessage().map { it.conversation.convId })
            // With offset 1 and limit 5, cB is skipped and only cA remains.
            assertEquals(listOf("cA"), chat.queryAllFriendsConversationsWithMessage(1, 5).map { it.conversation.convId })
            // cB's SHARE_GLOBAL subtype is what drops it here.
            assertEquals(listOf("cA"),
                chat.queryAllFriendsConversationsWithMessageExcludeShareGlobal().map { it.conversation.convId })
            assertEquals(listOf("cB", "cA"),
                chat.queryAllFriendsConversationsWithMessageFlow().first().map { it.conversation.convId })
            assertEquals(listOf("cA"),
                chat.queryAllFriendsConversationsWithMessageExcludeShareGlobalFlow().first().map { it.conversation.convId })
            // Counts cA and cB; cX, being ACTIVITIES, is not counted.
            assertEquals(2, chat.querySingleConversationCount())

            // a conversation updated later moves to the top; deleting removes it and its messages
            chat.insertConversations(listOf(conv("cA", 80, "a5")))
            assertEquals("cA", chat.queryAllFriendsConversationsWithMessage(0, 1).single().conversation.convId)
            chat.deleteConversation("cA")
            chat.deleteMessageByConvId("cA")
            assertEquals(listOf("cB"), chat.queryAllFriendsConversationsWithMessage().map { it.conversation.convId })
            assertEquals(0, chat.queryAllMessageCount("cA"))
            // Removes b1 alone by its mid, which leaves cB with no messages.
            chat.deleteMessageByMid("b1")
            assertEquals(0, chat.queryAllMessageCount("cB"))
        }
    }

    @Test
    fun unreadCountsSendStatesAndFriendRequests() {
        MajlisDB.init(app, 1004L, false)
        io {
            val chat = MajlisDB.createChatDao()
            // Three unread messages: a1 and a2 in cA, b1 in cB. a3 is read.
            chat.insertMessages(listOf(msg("a1", "cA", 1, unread = true), msg("a2", "cA", 2, unread = true),
                msg("a3", "cA", 3), msg("b1", "cB", 4, unread = true)))
            // Unread counts on the conversations: cA 2, cB 1, cX 4, cS 8.
            chat.insertConversations(listOf(conv("cA", 2, "a2", unread = 2), conv("cB", 4, "b1", unread = 1),
                conv("cX", 5, "", type = ConvType.ACTIVITIES, unread = 4), conv("cS", 6, "", type = 2, unread = 8)))

            assertEquals(2, chat.queryUnreadMsgCount("cA"))
            assertEquals(2, chat.queryUnreadMsgCountFlow("cA").first())
            // Counts unread messages rather than conversation counts: a1, a2 and b1 give 3.
            assertEquals(3, chat.queryAllUnreadMsgCountFlow().first())
            // Sums the conversations' unread counts: 2 + 1 + 4 + 8 = 15.
            assertEquals(15, chat.queryAllUnreadCountFlow().first())
            // 7 is cA's 2 plus cB's 1 plus cX's 4; cS's 8 is left out.
            assertEquals(7, chat.queryActivitiesSingleUnreadCount().first())

            // Returns the number of rows changed: 2 the first time, 0 once they are already read.
            assertEquals(2, chat.updateAllMessagesIsRead("cA"))
            assertEquals(0, chat.updateAllMessagesIsRead("cA"))
            assertEquals(0, chat.queryUnreadMsgCount("cA"))
            // One conversation row changes, and its 2 unread leave 15 − 2 = 13.
            assertEquals(1, chat.updateAllConversationsIsRead("cA"))
            assertEquals(13, chat.queryAllUnreadCountFlow().first())

            // send state, time and content of one message
            val sent = MsgConverter().converterToString(info("edited"))
            assertEquals(1, chat.updateMessageSendState("a1", 2))
            assertEquals(1, chat.updateMessageSendStateAndCreateTime("a2", 2, 20))
            assertEquals(1, chat.updateMessageSendStateAndMsgInfo("a3", 3, sent))
            // An unknown mid changes 0 rows.
            assertEquals(0, chat.updateMessageSendState("none", 2))
            // Selects send state 2 in cA: a2 (now at time 20) comes before a1 (time 1), and a3
            // (state 3) is left out.
            assertEquals(listOf("a2", "a1"), chat.querySpecifiedMessages("cA", 0, 10, 2).map { it.chatMessage.mid })
            assertEquals(20L, chat.querySpecifiedMessage("a2").chatMessage.createTime)
            assertEquals(info("edited"), chat.querySpecifiedMessage("a3").chatMessage.msgInfo)
            chat.updateMsgInfo("a1", sent)
            assertEquals(1, chat.updateMessageSendStateAndMsgInfoAndCreateTime("b1", 3, 30, sent))
            assertEquals(info("edited"), chat.querySpecifiedMessage("a1").chatMessage.msgInfo)
            // b1 now has state 3 and time 30.
            assertEquals(30L, chat.querySpecifiedMessages("cB", 0, 1, 3).single().chatMessage.createTime)

            // a friend request already stored is kept (-1); ordinary messages are replaced
            assertEquals(-1L, chat.insertFriendRequestMessages(listOf(msg("a1", "cA", 99))).single())
            // a1 keeps its original time of 1, so the stored row was left as it was.
            assertEquals(1L, chat.querySpecifiedMessage("a1").chatMessage.createTime)
            // A message id not yet stored is inserted, and a positive row id is returned.
            assertTrue(chat.insertFriendRequestMessages(listOf(msg("r1", "cR", 9))).single() > 0)
            chat.insertMessages(listOf(msg("a1", "cA", 99)))
            // A plain insert replaces a1, so its time becomes 99.
            assertEquals(99L, chat.querySpecifiedMessage("a1").chatMessage.createTime)
        }
    }

    @Test
    fun searchPayAndMusicRules() {
        MajlisDB.init(app, 1005L, false)
        io {
            // searching a keyword again keeps one entry and makes it the latest
            val search = MajlisDB.createSearchDao()
            // Each entry is built with id 0, and "a" is inserted twice.
            listOf("a", "b", "c", "a").forEach { search.insert(DBSearchEntity(0, it)) }
            // The second "a" leaves one entry and makes it the newest: a, c, b.
            assertEquals(listOf("a", "c", "b"), search.queryLatest(10).map { it.keyword })
            assertEquals(listOf("a", "c"), search.queryLatest(2).map { it.keyword })
            // Deletes the newest entry, "a".
            search.delete(search.queryLatest(1).single())
            assertEquals(listOf("c", "b"), search.queryLatest(10).map { it.keyword })
            search.deleteAll()
            assertTrue(search.queryAll().isEmpty())

            // pay records: newest first, consumed flag, expiry by time, by order number
            val pay = MajlisDB.createPayDao()
            // Inserted out of time order (100, 300, 200); queryAll returns them by timestamp,
            // newest first.
            listOf(pay(100, "o1"), pay(300, "o3"), pay(200, "o2")).forEach { pay.insert(it) }
            assertEquals(listOf("o3", "o2", "o1"), pay.queryAll().map { it.orderNum })
            // The update by order number sets the consumed flag. The update by entity below
            // replaces historyProcessCount.
            pay.update("o2", true)
            assertTrue(pay.query("o2")!!.isConsumed)
            pay.update(pay(300, "o3").copy(historyProcessCount = 2))
            assertEquals(2, pay.query("o3")!!.historyProcessCount)
            // Deletes by time: o1 at 100 goes, while o2 at 200 and o3 at 300 stay.
            pay.delete(150L)
            assertEquals(listOf("o3", "o2"), pay.queryAll().map { it.orderNum })
            pay.delete("o2")
            assertNull(pay.query("o2"))
            // Deletes by entity, so o3 built afresh matches the stored row.
            pay.delete(pay(300, "o3"))
            assertEquals(0, pay.queryCount())
            pay.insert(pay(1, "o9")); pay.deleteAll()
            assertEquals(0, pay.queryCount())

            // music: latest added first, pages from 0, keyword in title or artist
            val music = MajlisDB.createMusicDao()
            // Ids 1 to 5 with insert times 10 to 50. Artists alternate: odd ids get Singer1, even
            // ids get Singer0.
            music.insertList((1..5).map { music(it.toLong(), "Song$it", "Singer${it % 2}", it * 10L) })
            assertEquals(listOf(5L, 4L, 3L, 2L, 1L), music.queryAll().map { it.id })
            // Page 1 with size 2 over 5, 4, 3, 2, 1 gives 3, 2. Page 2 below gives only 1.
            assertEquals(listOf(3L, 2L), music.queryPage(1, 2).map { it.id })
            assertEquals(listOf(1L), music.queryPageFlow(2, 2).first().map { it.id })
            // No title contains "nothing", so only the artist match, Singer0, counts: ids 4 and 2,
            // newest first.
            assertEquals(listOf(4L, 2L), music.queryByKeyword("nothing", "Singer0").map { it.id })
            // "ng3" is matched inside the title Song3, so matching is by substring.
            assertEquals(listOf(3L), music.queryByKeyword("ng3", "nobody").map { it.id })
            // Insert time 60 is now the latest, which moves id 1 to the top.
            music.update(music(1, "Renamed", "Singer1", 60))
            assertEquals(1L, music.queryAllFlow().first().first().id)
            music.delete(music.queryById(2)!!)
            music.delete(listOf(music.queryById(3)!!, music.queryById(4)!!))
            // Five songs minus three deleted leave 2.
            assertEquals(2, music.queryCount())
            music.deleteAll()
            assertEquals(0, music.queryCount())
        }
    }

    @Test
    fun roomHistoryIsNewestFirstWithoutRepeatsOrFilteredRooms() {
        MajlisDB.init(app, 1006L, false)
        val rooms = MajlisDB.createRoomStorage()
        assertTrue(rooms.insertHistory(1))
        assertTrue(rooms.insertHistory(2))
        assertEquals(listOf(2L, 1L), rooms.getHistory())
        // Recording room 1 again moves it to the front without a second entry.
        assertTrue(rooms.insertHistory(1))
        assertEquals(listOf(1L, 2L), rooms.getHistory())

        // a filtered room leaves the history and is not recorded again
        assertTrue(rooms.addFilter(2))
        assertEquals(listOf(1L), rooms.getHistory())
        assertFalse(rooms.insertHistory(2))
        // A null room cannot be filtered.
        assertFalse(rooms.addFilter(null))
        // Deletion reports true only while the room is in the history.
        assertTrue(rooms.deleteHistory(1))
        assertFalse(rooms.deleteHistory(1))
        assertTrue(rooms.getHistory().isEmpty())
    }

    @Test
    fun eachUserHasHisOwnStores() {
        // User 2001 stores a pay row and pts 77, in both the database and the key-value store.
        MajlisDB.init(app, 2001L, false)
        io { MajlisDB.createPayDao().insert(pay(1, "mine")) }
        MajlisDB.createChatDao().savePts(77)
        MajlisDB.destroy()

        // User 2002 sees neither of user 2001's values.
        MajlisDB.init(app, 2002L, false)
        io { assertEquals(0, MajlisDB.createPayDao().queryCount()) }
        assertEquals(0L, MajlisDB.createChatDao().getPts())
        MajlisDB.destroy()

        // Back as user 2001, that user's own values are there again.
        MajlisDB.init(app, 2001L, false)
        io { assertEquals("mine", MajlisDB.createPayDao().queryAll().single().orderNum) }
        assertEquals(77L, MajlisDB.createChatDao().getPts())
    }

    @Test
    fun version1DatabaseMigratesToVersion2KeepingItsRecords() {
        // find the user's database file, then put a version 1 database (exported schema 1.json) in its place
        MajlisDB.init(app, 3001L, false)
        // The query makes the database file exist, so its name can be found.
        io { MajlisDB.createPayDao().queryCount() }
        MajlisDB.destroy()
        // The single name without '-', which excludes SQLite's companion files such as -journal
        // and -wal.
        val name = app.databaseList().single { !it.contains('-') }
        // Frees the name for the hand-built version 1 file.
        app.deleteDatabase(name)

        // The database object of the exported version 1 schema.
        val schema = JsonParser.parseString(File(SCHEMAS, "1.json").readText()).asJsonObject["database"].asJsonObject
        val config = SupportSQLiteOpenHelper.Configuration.builder(app).name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    for (entity in schema["entities"].asJsonArray) {
                        val table = entity.asJsonObject["tableName"].asString
                        // The exported SQL names its table as ${TABLE_NAME}; this is replaced with
                        // the real table name before running it.
                        db.execSQL(entity.asJsonObject["createSql"].asString.replace("\${TABLE_NAME}", table))
                        entity.asJsonObject["indices"]?.asJsonArray?.forEach {
                            db.execSQL(it.asJsonObject["createSql"].asString.replace("\${TABLE_NAME}", table))
                        }
                    }
                    // The schema's setup queries, run so the file carries what Room's version 1
                    // would have written.
                    schema["setupQueries"].asJsonArray.forEach { db.execSQL(it.asString) }
                    // A pay row using only the version 1 columns, with timestamp bound to 123.
                    db.execSQL("INSERT INTO pay_info (timestamp, payType, thirdId, orderNum, token, price, huaweiSite, "
                        + "country, payIp, deviceId) VALUES (?, 1, 'coins', 'old', 'tk', '0.99', 0, 'SA', '', 'dev')",
                        arrayOf<Any>(123L))
                }

                // Never reached, because the file is created fresh at version 1.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        // Reading writableDatabase runs onCreate. Closing releases the file for MajlisDB.
        FrameworkSQLiteOpenHelperFactory().create(config).run { writableDatabase; close() }

        // init opens the version 1 file with MajlisDB's current database, which migrates it.
        MajlisDB.init(app, 3001L, false)
        io {
            val old = MajlisDB.createPayDao().query("old")!!
            assertEquals(123L, old.timestamp)
            // The columns that version 1 lacks read back as false, 0, "" and "" after the
            // migration.
            assertEquals(listOf(false, 0, "", ""), listOf(old.isConsumed, old.historyProcessCount, old.googleOrderId, old.extraInfo))
            // The migrated row can still be updated by its order number.
            MajlisDB.createPayDao().update("old", true)
            assertTrue(MajlisDB.createPayDao().query("old")!!.isConsumed)
        }
    }

    private companion object {
        /**
         * A relative path, resolved from the working directory the tests run in.
         */
        val SCHEMAS = File("src/main/schemas/com.common.support.majlis.db.database.room.BaseRoomDatabase")
    }
}
