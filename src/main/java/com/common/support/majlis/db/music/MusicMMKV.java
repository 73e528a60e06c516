/*
 * Declares get/set pairs for playback state: whether music has played, the latest play value, and
 * a volume annotated to the range 0 to 100.
 */
package com.common.support.majlis.db.music;

import androidx.annotation.IntRange;

public interface MusicMMKV {

    boolean queryHasPlay(boolean defaultValue);

    long queryLatestPlay(long defaultValue);

    int queryVolume(@IntRange(from = 0, to = 100) int defaultValue);

    void saveHasPlay(boolean value);

    void saveLatestPlay(long value);

    void saveVolume(@IntRange(from = 0, to = 100) int value);
}
