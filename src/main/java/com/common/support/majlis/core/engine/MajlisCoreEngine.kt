/*
 * Gives the SDK one process-wide place for its engines. The room engine is a nullable field that
 * only this module sets. The session engines are built lazily on first access and then kept. The
 * create functions build a fresh engine on every call, and most of them tie it to the caller's
 * Lifecycle.
 */
package com.common.support.majlis.core.engine

import androidx.lifecycle.Lifecycle
import com.common.support.majlis.core.engine.backpack.BackpackEngine
import com.common.support.majlis.core.engine.config.ConfigEngine
import com.common.support.majlis.core.engine.country.CountryEngine
import com.common.support.majlis.core.engine.customexception.CustomExceptionEngine
import com.common.support.majlis.core.engine.hall.HallEngine
import com.common.support.majlis.core.engine.manageroom.ManageRoomEngine
import com.common.support.majlis.core.engine.passport.PassEngine
import com.common.support.majlis.core.engine.ranking.RankingEngine
import com.common.support.majlis.core.engine.report.ReportEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.room.RoomHistory
import com.common.support.majlis.core.engine.search.SearchEngine
import com.common.support.majlis.core.engine.system.SystemEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.db.room.RoomStorage

/**
 * The root of the SDK's engines: the session-wide ones, the room that is open (if any), and
 * factories for the engines a screen owns. Each engine is also readable through its getter.
 */
object MajlisCoreEngine {

    /** The room that is open, or null. */
    @Volatile
    @get:JvmName("roomEngineProperty")
    var roomEngine: RoomEngine? = null
        /**
         * Only code in this module opens or closes a room; everyone else can only read it.
         */
        internal set

    /**
     * Each call reads the volatile field again, so two calls can disagree if the room closes in
     * between; read it once into a local.
     */
    fun getRoomEngine(): RoomEngine? = roomEngine

    /**
     * Without this JvmName, the Boolean getter would compile to isRoomExists() and clash with the
     * function of the same name below.
     */
    @get:JvmName("isRoomExistsProperty")
    val isRoomExists: Boolean
        get() = roomEngine != null

    /**
     * True only for the moment of the read; a later read of roomEngine can still be null.
     */
    fun isRoomExists(): Boolean = isRoomExists

    /** The open room; only for code that runs inside one. */
    fun requireRoomEngine(): RoomEngine = checkNotNull(roomEngine) { "no room is open" }

    /**
     * The default lazy mode is synchronized, so the first access from any thread builds exactly
     * one UserEngine, and every later access returns that same instance.
     */
    @get:JvmName("userEngineProperty")
    val userEngine: UserEngine by lazy { UserEngine() }

    fun getUserEngine(): UserEngine = userEngine

    @get:JvmName("configEngineProperty")
    val configEngine: ConfigEngine by lazy { ConfigEngine() }

    fun getConfigEngine(): ConfigEngine = configEngine

    @get:JvmName("trackEventEngineProperty")
    val trackEventEngine: TrackEventEngine by lazy { TrackEventEngine() }

    fun getTrackEventEngine(): TrackEventEngine = trackEventEngine

    @get:JvmName("customExceptionEngineProperty")
    val customExceptionEngine: CustomExceptionEngine by lazy { CustomExceptionEngine() }

    fun getCustomExceptionEngine(): CustomExceptionEngine = customExceptionEngine

    /**
     * These two have no renamed getter, so Java already sees them as getManageRoomEngine() and
     * getPassEngine().
     */
    val manageRoomEngine: ManageRoomEngine by lazy { ManageRoomEngine() }

    val passEngine: PassEngine by lazy { PassEngine() }

    /**
     * The shared instance uses the first scene TrackCommonScene declares; createBackpackEngine
     * gives one for another scene.
     */
    val backpackEngine: BackpackEngine by lazy { BackpackEngine(TrackCommonScene.values().first()) }

    /** The rooms this user visited, kept on the device; null before the user's storage is open. */
    val roomHistoryStorage: RoomStorage?
        get() = RoomHistory.storage

    /**
     * Each call returns a new engine, separate from the shared backpackEngine.
     */
    fun createBackpackEngine(scene: TrackCommonScene): BackpackEngine = BackpackEngine(scene)

    /**
     * Each of these factories builds a new engine bound to the given Lifecycle, which the calling
     * screen must keep.
     */
    fun createCountryEngine(lifecycle: Lifecycle): CountryEngine = CountryEngine(lifecycle)

    /**
     * The hall engine also takes the hall's room type and the country id it lists.
     */
    fun createHallEngine(type: HallRoomType, countryId: Int, lifecycle: Lifecycle): HallEngine =
        HallEngine(type, countryId, lifecycle)

    fun createRankingEngine(lifecycle: Lifecycle): RankingEngine = RankingEngine(lifecycle)

    fun createReportEngine(lifecycle: Lifecycle): ReportEngine = ReportEngine(lifecycle)

    fun createSearchEngine(lifecycle: Lifecycle): SearchEngine = SearchEngine(lifecycle)

    fun createSystemEngine(lifecycle: Lifecycle): SystemEngine = SystemEngine(lifecycle)

    /**
     * A new instance each call, not the lazily shared trackEventEngine.
     */
    fun createTrackEventEngine(): TrackEventEngine = TrackEventEngine()
}
