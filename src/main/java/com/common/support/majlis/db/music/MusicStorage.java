package com.common.support.majlis.db.music;

/**
 * 音乐存储接口
 */
public interface MusicStorage extends MusicRoom, MusicMMKV {
}
