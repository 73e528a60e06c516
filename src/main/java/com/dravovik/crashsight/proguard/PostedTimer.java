/*
 * Checks whether a Handler's looper gets to a posted task within a time limit. schedule records
 * the start time and posts this runnable, and run, called on the looper, marks it finished.
 * getState and isTimedOut compare the elapsed time with the limit while the task is still pending.
 */
package com.dravovik.crashsight.proguard;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class PostedTimer implements Runnable {
   private final Handler handler;
   private final String name;
   private final long originalTimeout;
   private long timeout;
   private long startTime;
   private boolean finished;

  public PostedTimer(Handler handler, String name, long timeout) {
    this.handler = handler;
    this.name = name;
    this.timeout = timeout;
    this.originalTimeout = timeout;
    // Starting as finished lets the first schedule call post.
    this.finished = true;
  }

   public final void schedule() {
    // While a post is pending this is a no-op, so the original start time is kept.
    if(this.finished) {
      this.finished = false;
      this.startTime = SystemClock.uptimeMillis();
      this.handler.post(this);
    }
  }

   // 0: finished, 1: still within the timeout, 3: timeout exceeded
   public final int getState() {
    if(this.finished) {
      return 0;
    } else {
      long now = SystemClock.uptimeMillis();
      // Started at 1000 with timeout 5000, a check at 4000 gives 1 and one at 6000 gives 3.
      return now - this.startTime < this.timeout?1:3;
    }
  }

   public final void run() {
    this.finished = true;
    // Restores any limit that disableTimeout lifted.
    this.timeout = this.originalTimeout;
  }

   public final void disableTimeout(long timeoutMillis) {
    // Until run executes, getState returns 1 and isTimedOut returns false.
    this.timeout = Long.MAX_VALUE;
  }

   public final boolean isTimedOut() {
    return !this.finished && SystemClock.uptimeMillis() - this.startTime > this.timeout;
  }

   public final String getName() {
    return this.name;
  }

   public final Looper getLooper() {
    return this.handler.getLooper();
  }
}
