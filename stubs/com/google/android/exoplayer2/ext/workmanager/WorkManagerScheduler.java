// Stand-in for ExoPlayer's WorkManager extension scheduler
// (com.google.android.exoplayer2.ext.workmanager.WorkManagerScheduler), which the registry does not serve for
// 2.19.1. A plain Scheduler without WorkManager: schedule() watches the requirements with the core library's
// RequirementsWatcher for as long as the process lives, and when they are met starts the download service
// with the given action, as the real scheduler's worker does; cancel() stops watching.
package com.google.android.exoplayer2.ext.workmanager;

import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.util.Util;

public final class WorkManagerScheduler implements Scheduler {
    private static final int SUPPORTED_REQUIREMENTS = Requirements.NETWORK | Requirements.NETWORK_UNMETERED
        | Requirements.DEVICE_IDLE | Requirements.DEVICE_CHARGING | Requirements.DEVICE_STORAGE_NOT_LOW;

    private final Context context;
    private final String workName;
    private RequirementsWatcher watcher;

    public WorkManagerScheduler(Context context, String workName) {
        this.context = context.getApplicationContext();
        this.workName = workName;
    }

    @Override
    public boolean schedule(Requirements requirements, String servicePackage, String serviceAction) {
        cancel();
        watcher = new RequirementsWatcher(context, (w, notMetRequirements) -> {
            if (notMetRequirements == 0 && w == watcher) {
                cancel();
                Util.startForegroundService(context, new Intent(serviceAction).setPackage(servicePackage));
            }
        }, getSupportedRequirements(requirements));
        if (watcher.start() == 0) {
            cancel();
            Util.startForegroundService(context, new Intent(serviceAction).setPackage(servicePackage));
        }
        return true;
    }

    @Override
    public boolean cancel() {
        if (watcher != null) {
            watcher.stop();
            watcher = null;
        }
        return true;
    }

    @Override
    public Requirements getSupportedRequirements(Requirements requirements) {
        return requirements.filterRequirements(SUPPORTED_REQUIREMENTS);
    }
}
