/*
 * Records a one-line memory snapshot to a private file when the system asks the app to trim
 * memory, and lets later code read back the newest snapshot or delete old ones. getInstance
 * creates the single recorder, which fixes the record directory and a timestamped file path.
 * registerTrimListener hooks onTrimMemory, which throttles calls and passes them to
 * writeMemoryInfo. That method formats device memory figures and overwrites this instance's file.
 * The static helpers depend on recordDir, which only the constructor sets.
 */
package com.dravovik.crashsight.proguard;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class MemoryRecorder {
  /**
   * Null until the first instance is built, so deleteOldRecords and readLastRecord do nothing or
   * return null before getInstance runs.
   */
  private static String recordDir = null;
  /**
   * Zero means nothing has been written yet, so the first qualifying trim callback always writes.
   */
  private static long lastTrimTime = 0L;
  @SuppressLint("StaticFieldLeak")
  private static MemoryRecorder instance;
  private final Context context;
  private final String recordPath;

  @SuppressLint({"SdCardPath"})
  private MemoryRecorder(Context context) {
    this.context = context;
    try {
      // Mode 0 asks for a private app directory, which getDir creates if absent; the fallback
      // builds the expected path by hand.
      recordDir = context.getDir("crashSight", 0).getAbsolutePath();
    } catch (Throwable e) {
      recordDir =
          "/data/data/"
              + com.dravovik.crashsight.crashreport.common.info.AppInfo.getInstance(context).packageName
              + "/app_crashSight";
    }
    // The name follows the memory_<millis>.txt pattern that deleteOldRecords and findLatestRecord
    // match.
    this.recordPath = (recordDir + "/memory_" + System.currentTimeMillis() + ".txt");
  }

  private boolean writeRecord(String text) {
    BufferedWriter writer = null;
    try {
      // Opening without append truncates the file, so each write replaces the previous record
      // rather than adding to it.
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.recordPath)));
      writer.write(text);
      return true;
    } catch (FileNotFoundException e) {
      return false;
    } catch (IOException e) {
      return false;
    } finally {
      try {
        if (writer != null) {
          writer.close();
        }
      } catch (IOException e) {}
    }
  }

  public static long setLastTrimTime(long time) {
    lastTrimTime = time;
    return time;
  }

  /**
   * Deletes each readable and writable file matching the pattern, including this instance's
   * current file if it exists; errors are logged, not thrown.
   */
  public static void deleteOldRecords() {
    if (recordDir == null)
      return;
    try {
      File dir = new File(recordDir);
      if ((dir.canRead()) && (dir.isDirectory())) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
          String name = file.getName();
          if ((file.canRead())
              && (file.canWrite())
              && (name.matches("memory_\\d+.txt"))
              && (file.delete()))
            SdkLog.info("Delete memory record file %s", new Object[] {file.getAbsoluteFile()});
        }
      }
    } catch (Throwable e) {
      SdkLog.logThrowable(e);
    }
  }

  public static String readLastRecord() {
    String path = findLatestRecord(recordDir);
    if (path == null) return null;
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
      // Only the first line is read; writeMemoryInfo's text holds no newline, so that is the whole
      // record.
      return reader.readLine();
    } catch (FileNotFoundException e) {
      return null;
    } catch (IOException e) {
      return null;
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException e) {}
    }
  }

  public final void registerTrimListener() {
    if (this.context == null) return;
    final MemoryRecorder recorder = this;
    this.context.registerComponentCallbacks(
        new ComponentCallbacks2() {
          public final void onConfigurationChanged(Configuration configuration) {}

          public final void onLowMemory() {
            Logger.info("onLowMemory", new Object[0]);
          }

          public final void onTrimMemory(int level) {
            // Level 20 (UI hidden) is ignored; records are written at most once every 8 seconds.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) return;
            Logger.info("onTrimMemory %d", new Object[] {Integer.valueOf(level)});
            long now = System.currentTimeMillis();
            // With lastTrimTime 10000, a call at 17000 is skipped and one at 18001 writes.
            if ((MemoryRecorder.getLastTrimTime() == 0L)
                || (now > MemoryRecorder.getLastTrimTime() + 8000L)) {
              if (!MemoryRecorder.writeMemoryInfo(recorder, level))
                Logger.error(
                    "write memory info error",
                    new Object[0]);
              // The time is updated even after a failed write, so a failure is not retried for
              // another 8 seconds.
              MemoryRecorder.setLastTrimTime(now);
            }
          }
        });
  }

  public static boolean writeMemoryInfo(MemoryRecorder recorder, int level) {
    long totalRam = com.dravovik.crashsight.crashreport.common.info.DeviceInfo.getTotalRam();
    long pss = com.dravovik.crashsight.crashreport.common.info.DeviceInfo.getPss(recorder.context);
    long vss = com.dravovik.crashsight.crashreport.common.info.DeviceInfo.getVss();
    // Shifting right by 10 divides by 1024, e.g. 4194304 >> 10 = 4096; the other three values are
    // shifted inside the format call instead.
    long availRamKb = com.dravovik.crashsight.crashreport.common.info.DeviceInfo.getAvailRam() >> 10;
    String text =
        String.format(
            Locale.ENGLISH,
            "level=%d, totalRam=%d KB, pss=%d KB, vss=%d KB availRam=%d KB",
            new Object[] {
              Integer.valueOf(level),
              Long.valueOf(totalRam >> 10),
              Long.valueOf(pss >> 10),
              Long.valueOf(vss >> 10),
              Long.valueOf(availRamKb)
            });
    Logger.info(text, new Object[0]);
    return recorder.writeRecord(text);
  }

  public static long getLastTrimTime() {
    return lastTrimTime;
  }

  public static synchronized MemoryRecorder getInstance(Context context) {
    // The first caller's context is kept, and later contexts are ignored.
    if (instance == null) instance = new MemoryRecorder(context);
    return instance;
  }

  private static String findLatestRecord(String dirPath) {
    if (dirPath == null) return null;
    try {
      ArrayList records = new ArrayList();
      File dir = new File(dirPath);
      if ((dir.canRead()) && (dir.isDirectory())) {
        File[] files = dir.listFiles();
        if (files != null)
          for (File file : files) {
            String name = file.getName();
            if (name.matches("memory_\\d+.txt")) records.add(file.getAbsolutePath());
          }
      }
      if (records.size() > 0) {
        // Paths share one directory, so the string sort orders by file name and the last entry is
        // taken as newest, e.g. memory_9.txt after memory_5.txt.
        Collections.sort(records);
        return (String) records.get(records.size() - 1);
      }
    } catch (Throwable e) {
      SdkLog.logThrowable(e);
    }
    return null;
  }

  /**
   * Returns null if getInstance has not yet run, and never creates an instance.
   */
  public static synchronized MemoryRecorder peekInstance() {
    return instance;
  }
}
