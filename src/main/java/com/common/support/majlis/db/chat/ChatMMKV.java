/*
 * Three long values, each read by a getter and written by its matching save method.
 */
package com.common.support.majlis.db.chat;

public interface ChatMMKV {

    long getPts();

    void savePts(long pts);

    long getServerTimeOffset();

    void saveServerTimeOffset(long offset);

    long getSysPts();

    void saveSysPts(long sysPts);
}
