/*
 * Keeps a UI list of MusicBean in step with a MusicEngine's music, matching items by origin.id
 * throughout. Search results are mapped back to the existing beans, a fresh SDK list is wrapped
 * and takes selection and play type from an older list, and deletions are applied to the list in
 * place. syncMusicListAfterDelete overwrites every bean's status as scratch and resets it to 0
 * first, so a bean's status only holds meaning during that call.
 */
package com.common.support.majlis.ui.room.music

import com.common.support.majlis.core.data.request.MusicModel
import com.common.support.majlis.core.engine.music.MusicEngine
import com.common.support.majlis.core.type.MusicPlayType

object UniMusicDataUtils {

    fun getSearchList(
        keyword: String,
        musicEngine: MusicEngine,
        musicList: MutableList<MusicBean>
    ): List<MusicBean> {
        // An empty keyword returns the whole play list instead of running a search.
        val searchList =
            if (keyword.isEmpty()) musicEngine.playList else musicEngine.searchMusicByKeyword(
                keyword
            )

        val resultList: MutableList<MusicBean> = mutableListOf()
        // The result keeps the engine's order and holds the existing bean instances; engine
        // entries with no bean of the same id in musicList are dropped.
        searchList.forEach {
            val itemBean = musicList.find { musicBean ->
                it.id == musicBean.origin.id
            }
            if (itemBean != null) {
                resultList.add(itemBean)
            }
        }

        return resultList
    }

    fun findIndexInMusicList(music: MusicModel?, musicList: List<MusicBean>): Int {
        // The scan never stops early, so with duplicate ids the last matching index wins; -1 means
        // absent or a null music.
        if (music == null) return -1
        var index = -1
        musicList.forEachIndexed { dataIndex, musicBean ->
            if (music.id == musicBean.origin.id) {
                index = dataIndex
            }
        }
        return index
    }

    fun getAddMusicList(
        sdkMusicList: List<MusicModel>,
        originMusicList: List<MusicBean>?
    ): List<MusicBean> {
        //先放进来
        val destMusicList = mutableListOf<MusicBean>()
        val convertList = sdkMusicList.map {
            // New beans start unselected with PLAY_NO, then copy isSelected and playType from any
            // old bean with the same id.
            MusicBean(it)
        }
        destMusicList.addAll(convertList)
        if (originMusicList == null) return destMusicList
        //再同步
        destMusicList.forEach { shortcutMusicBean ->
            originMusicList.forEach { originMusicBean ->
                if (shortcutMusicBean.origin.id == originMusicBean.origin.id) {
                    shortcutMusicBean.isSelected = originMusicBean.isSelected
                    shortcutMusicBean.playType = originMusicBean.playType
                }
            }
        }
        return destMusicList
    }

    fun getNoPlayMusicIndex(musicList: List<MusicBean>): Int {
        var noPlayMusicIndex = -1
        // Returns the last index whose playType is anything but PLAY_NO, or -1 for an empty list
        // or one where every bean is PLAY_NO.
        musicList.forEachIndexed { index, musicBean ->
            if (musicBean.playType != MusicPlayType.PLAY_NO) noPlayMusicIndex = index
        }
        return noPlayMusicIndex
    }

    fun syncMusicListAfterDelete(
        musicList: MutableList<MusicBean>,
        deleteMusicList: List<MusicBean>
    ) {
        // Status 0 means kept, 1 playing, 2 deleted; curIndex stays -1 if nothing plays, becomes
        // -2 once a playing bean is seen, and becomes that bean's index if it is also deleted.
        var curIndex = -1
        musicList.forEachIndexed { index, musicBean ->
            musicBean.status = 0
            //当前正在播放的
            if (musicBean.playType != MusicPlayType.PLAY_NO) {
                musicBean.status = 1
                curIndex = -2
            }

            deleteMusicList.forEach { delMusicBean ->
                if (musicBean.origin.id == delMusicBean.origin.id) {
                    //被删除的当前播放索引
                    if (musicBean.status == 1) {
                        curIndex = index
                    }
                    musicBean.status = 2
                }
            }
        }
        //恢复播放
        if (curIndex != -1 && curIndex != -2) {
            //从被删除的播放项开始,找第一个未删除的
            var playIndex = curIndex
            // Skips beans with non-zero status, e.g. statuses [0,2,2,0] with curIndex 1 move
            // playIndex to 3, which gets PLAY_PAUSE.
            for (index in curIndex until musicList.size) {
                if (musicList[index].status != 0) {
                    playIndex++
                } else {
                    break
                }
            }
            //后面没有则从头找
            if (playIndex < musicList.size) {
                musicList[playIndex].playType = MusicPlayType.PLAY_PAUSE
            } else {
                // When every bean after the deleted one is skipped, the search wraps to the first
                // status 0 bean; if none is left, nothing is marked.
                val noDelIndex = musicList.indexOfFirst { it.status == 0 }
                if (noDelIndex != -1) {
                    musicList[noDelIndex].playType = MusicPlayType.PLAY_PAUSE
                }
            }
        }

        val noDeleteList = mutableListOf<MusicBean>()
        musicList.forEach {
            if (it.status != 2) noDeleteList.add(it)
        }

        // The list is refilled in place so holders of the same MutableList see the change; the
        // deleted playing bean keeps its play type but is removed.
        musicList.clear()
        musicList.addAll(noDeleteList)
    }
}
