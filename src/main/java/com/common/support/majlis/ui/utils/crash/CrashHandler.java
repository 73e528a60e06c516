/*
 * Installs a process-wide uncaught-exception handler that records each crash and then passes it on
 * to the default handler that existed when init ran. An IndexOutOfBoundsException whose message
 * starts with a fixed prefix triggers the listener and a report through CrashHallUtils. One with a
 * null or non-matching message is dropped before anything is saved. When init was given loggable
 * true, the device model, OS release, SDK and app versions and the stack trace are appended to a
 * timestamped file under the app cache directory. The single instance comes from getInstance, and
 * init must run first because file creation reads the stored Application.
 */
package com.common.support.majlis.ui.utils.crash;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.common.support.majlis.config.MajlisConfig;
import com.common.support.majlis.ui.utils.LogUtilKt;

import ijiami_SDK_Auth.s.s.s;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler {
    private Listener listener;
    private static Application sApplication;
    private static String TAG = s.d(new byte[]{}, "");
    private SimpleDateFormat sdf;
    /**
     * Set by init; when false, handleUncaughtException skips saveInfo and nothing is written to
     * disk.
     */
    private static boolean sLoggable;
    /**
     * 单例
     * */
    private static volatile CrashHandler instance;

    private CrashHandler() {
    }

    public void init(Application application,boolean loggable) {
        sApplication = application;
        sLoggable = loggable;
        //获取默认的crashHandler
        final Thread.UncaughtExceptionHandler defaultHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        // Failures inside the recording step are logged and swallowed, so the captured handler is
        // still called with the original thread and throwable.
        Thread.setDefaultUncaughtExceptionHandler(((thread, throwable) -> {
            try {
                //收集信息，保存信息
                handleUncaughtException(throwable);
            } catch (Throwable e) {
                LogUtilKt.logE(TAG, e);
            }
            if (defaultHandler != null) {
                //交给系统去结束
                defaultHandler.uncaughtException(thread, throwable);
            }
        }));

    }
    private void handleUncaughtException(Throwable throwable) throws Throwable {
        if (throwable == null) {
            return;
        }
        // Only this exception type is filtered by message; any other throwable goes straight to
        // the optional save below.
        if (throwable instanceof IndexOutOfBoundsException) {
            String message = throwable.getMessage();
            if (message == null) {
                return;
            }
            if (!message.startsWith(s.d(new byte[]{}, ""))) {
                return;
            }

            if (this.listener != null) {
                this.listener.callback();
            }

            // An exception thrown by the listener or by this report propagates to init's catch,
            // which means saveInfo is skipped for that crash.
            CrashHallUtils.INSTANCE.reportHallContentWhenCrash(message + "\n");
        }
        //如果需要存储信息
        if (sLoggable) {
            saveInfo(throwable);
        }
    }
    /**
     * 保存异常信息至缓存目录
     */
    private void saveInfo(Throwable throwable) {
        File mExCrashFile = createCrashFile();
        //write
        try (PrintWriter printWriter = new PrintWriter(new FileWriter(mExCrashFile, true))){
            printWriter.append(s.d(new byte[]{}, ""))
                    .append(s.d(new byte[]{}, "")).append("\n");
            printWriter.append(s.d(new byte[]{}, ""))
                    .append(Build.MODEL).append("\n");
            printWriter.append(s.d(new byte[]{}, ""))
                    .append(Build.VERSION.RELEASE).append("\n");
            printWriter.append(s.d(new byte[]{}, ""))
                    .append(MajlisConfig.INSTANCE.getSdkVersion()).append("\n");
            printWriter.append(s.d(new byte[]{}, ""))
                    .append(MajlisConfig.INSTANCE.getAppVersion()).append("\n");
            printWriter.append(s.d(new byte[]{}, ""))
                    .append(readThrowable(throwable));
            printWriter.flush();
        } catch (IOException ignoreErr) {
        }
    }
    /**
     * 获得了错误对应的文件
     */
    private File createCrashFile() {
        // The cache directory and the crash directory are created on demand, and the results of
        // mkdir and mkdirs are not checked.
        File baseFile = sApplication.getCacheDir();
        if (!baseFile.exists()) {
            baseFile.mkdir();
        }
        File crashParentFile = new File(baseFile.
                getAbsolutePath() + s.d(new byte[]{}, ""));
        if (!crashParentFile.isDirectory()) {
            crashParentFile.mkdirs();
        }
        if (sdf == null) {
            sdf = new SimpleDateFormat(s.d(new byte[]{}, ""));
        }
        return new File(crashParentFile + s.d(new byte[]{}, "") + sdf.format(new Date()) + s.d(new byte[]{}, ""));
    }
    public static String readThrowable(Throwable t){
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = null;
        try{
            printWriter = new PrintWriter(stringWriter);
            // printStackTrace writes the full trace, including any Caused by sections, into the
            // StringWriter; closing the PrintWriter flushes it before toString reads the text.
            t.printStackTrace(printWriter);
            Throwable cause = t.getCause();
            while (cause != null){
                cause = cause.getCause();
            }
            printWriter.close();
        }catch (Exception ex){

        }
        return stringWriter.toString();
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps only one listener, replacing any earlier one; it runs only in the matching
     * IndexOutOfBoundsException case.
     */
    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void callback();
    }
}
