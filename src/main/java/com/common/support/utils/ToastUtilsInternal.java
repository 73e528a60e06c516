/*
 * Shows toasts through a debounce and dedupe pipeline that runs on the main looper. Most public
 * entry points resolve a string resource or format arguments, then reach showToast with four
 * arguments. That method keeps only the last request made within 50 ms and hands it to
 * showToastNotInSameTime. There, the same text is skipped if it was recorded less than 500 ms
 * earlier, and the toast is shown only in the foreground unless showInBackground is set. On API
 * level 25, each shown toast's internal handler is swapped by reflection for a wrapper that
 * swallows exceptions.
 */
package com.common.support.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SoonBlockedPrivateApi")
class ToastUtilsInternal {
    /**
     * Maps message text to the last time it was recorded. Its only reader and writer runs on the
     * main looper through sToastShowDelayHandler.
     */
    private static Map<String, Long> ToastShowMap = new HashMap<>();
    /**
     * Reflected field declared on Toast; set up in the static block and left null if that lookup
     * fails.
     */
    private static Field sField_TN;
    /**
     * Reflected field on the type of sField_TN, read and written as a Handler by hook.
     */
    private static Field sField_TN_Handler;
    /**
     * Main-looper handler for the Safe variants. It is kept apart from the delay handler so
     * cancelCurrentToast does not drop these pending posts.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Delay handler whose queue holds at most one pending toast, because showToast clears it
     * before each post.
     */
    private static Handler sToastShowDelayHandler = new Handler(Looper.getMainLooper());

    /**
     * Throws even when reached by reflection, so no instance of this static-only class can exist.
     */
    private ToastUtilsInternal() {
        throw new UnsupportedOperationException(s.d(new byte[]{}, ""));
    }

    /**
     * Replaces the toast's inner Handler with a SafelyHandlerWrapper around it. If the static
     * lookup failed, the fields are null and the resulting exception is swallowed, so the toast is
     * left unchanged.
     */
    private static void hook(Toast toast) {
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafelyHandlerWrapper(preHandler));
        } catch (Exception e) {
        }
    }

    public static void showLongToast(CharSequence msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * The final display already runs on the main looper; this extra post only moves the call to
     * showToast onto that thread.
     */
    public static void showLongToastSafe(final CharSequence msg) {
        sHandler.post(new Runnable() {
            public void run() {
                showToast(msg, Toast.LENGTH_LONG);
            }
        });
    }

    public static void showShortToast(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Bypasses the debounce and 500 ms dedupe. It uses a plain toast from the given context,
     * centred, and only when the app is in the foreground.
     */
    public static void showShortToastEveryWhere(Context context, CharSequence msg) {
        if (!Utils.INSTANCE.isIsInForeground()) {
            return;
        }
        Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (Build.VERSION.SDK_INT == 25) {
            try {
                hook(toast);
            } catch (Exception e) {
            }
        }
        toast.show();
    }

    public static void showShortToastSafe(final CharSequence msg) {
        sHandler.post(new Runnable() {
            public void run() {
                showToast(msg, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * With no format arguments, the resource text is shown as is, with no String.format pass.
     */
    private static void showToast(@StringRes int resId, int toastLength) {
        showToast(Utils.INSTANCE.getApp().getString(resId), toastLength);
    }

    /**
     * The wrapper is built with the no-argument constructor, so it is bound to the looper of the
     * thread that calls hook.
     */
    public static class SafelyHandlerWrapper extends Handler {
        private Handler impl;

        public SafelyHandlerWrapper(Handler impl) {
            this.impl = impl;
        }

        /**
         * Handler.dispatchMessage routes plain messages to the overridden handleMessage, so
         * exceptions from either step are dropped.
         */
        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }
        }

        /**
         * Delegates to the wrapped handler. If that handler is null, the NullPointerException is
         * caught and every message becomes a no-op.
         */
        @Override
        public void handleMessage(Message msg) {
            try {
                impl.handleMessage(msg);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Empty or null text returns before the map is touched.
     */
    private static void showToastNotInSameTime(CharSequence msg, int toastLength, boolean showInBackground, int textLayoutDirection) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Long lastShowTime = ToastShowMap.get(msg.toString());

        // A missing entry is treated as time 0, so the first show of any text always passes the
        // 500 ms check.
        if (lastShowTime == null) {
            lastShowTime = 0L;
        }
        // The timestamp is refreshed even on a skip, so a burst keeps suppressing itself. For
        // example, a show at 0 ms, a call at 400 ms that is skipped and recorded, then a call at
        // 800 ms (800 - 400 = 400 < 500) is skipped too.
        if (System.currentTimeMillis() - lastShowTime < 500) {
            ToastShowMap.put(msg.toString(), System.currentTimeMillis());
            return;
        }
        // When the toast is not shown because the app is in the background, no time is recorded,
        // so the same text can show as soon as the app returns.
        if (showInBackground || Utils.INSTANCE.isIsInForeground()) {
            ToastShowMap.put(msg.toString(), System.currentTimeMillis());
            Utils util = Utils.INSTANCE;
            View inflate = LayoutInflater.from(util.getApp()).inflate(R.layout.toast_layout, null);
            TextView textView = inflate.findViewById(R.id.tv_toast);
            // TEXT_DIRECTION_INHERIT is 0, so the default path leaves the text view's direction
            // unchanged.
            if (textLayoutDirection != 0) {
                textView.setTextDirection(textLayoutDirection);
            }
            textView.setText(msg);
            Toast result = new Toast(util.getApp());
            result.setView(inflate);
            result.setDuration(toastLength);
            result.setGravity(Gravity.CENTER, 0, 0);
            // The lambda is passed to the logger, so the concatenation runs only if the logger
            // invokes it.
            LogUtilKt.logDForUtil(() -> s.d(new byte[]{}, "") + msg);
            if (Build.VERSION.SDK_INT == 25) {
                try {
                    hook(result);
                } catch (Exception ignore) {
                }
            }
            result.show();
        }
    }

    /**
     * Java picks the non-varargs showToast(int, int) overload here, so no formatting is applied to
     * the resource text.
     */
    public static void showLongToast(@StringRes int msgId) {
        showToast(msgId, Toast.LENGTH_LONG);
    }

    public static void showLongToastSafe(@StringRes final int msgId) {
        sHandler.post(new Runnable() {
            public void run() {
                showToast(msgId, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * The context argument is not used; the message takes the debounced path.
     */
    public static void showShortToast(Context cotext, CharSequence msg) {
        showShortToast(msg);
    }

    public static void showShortToast(@StringRes int msgId) {
        showToast(msgId, Toast.LENGTH_SHORT);
    }

    public static void showShortToastSafe(@StringRes final int msgId) {
        sHandler.post(new Runnable() {
            public void run() {
                showToast(msgId, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * A null resource string stops here; otherwise arg fills the string's format specifiers.
     */
    private static void showToast(@StringRes int resId, int toastMethod, Object... arg) {
        String str = Utils.INSTANCE.getApp().getString(resId);
        if (str == null) {
            return;
        }
        showToast(String.format(str, arg), toastMethod);
    }

    public static void showLongToast(@StringRes int msgId, Object... arg) {
        showToast(msgId, Toast.LENGTH_LONG, arg);
    }

    public static void showLongToastSafe(@StringRes final int msgId, final Object... arg) {
        sHandler.post(new Runnable() {
            public void run() {
                showToast(msgId, Toast.LENGTH_LONG, arg);
            }
        });
    }

    public static void showShortToast(@StringRes int msgId, Object... arg) {
        showToast(msgId, Toast.LENGTH_SHORT, arg);
    }

    public static void showShortToastSafe(@StringRes final int msgId, final Object... arg) {
        sHandler.post(new Runnable() {
            public void run() {
                showToast(msgId, Toast.LENGTH_SHORT, arg);
            }
        });
    }

    /**
     * With any number of args, including none, msgFormat goes through String.format, so a literal
     * percent sign must be written as %%.
     */
    public static void showLongToast(String msgFormat, Object... arg) {
        if (msgFormat == null) {
            return;
        }
        showToast(msgFormat, Toast.LENGTH_LONG, arg);
    }

    public static void showLongToastSafe(final String msgFormat, final Object... arg) {
        if (msgFormat == null) {
            return;
        }
        sHandler.post(new Runnable() {
            public void run() {
                showToast(msgFormat, Toast.LENGTH_LONG, arg);
            }
        });
    }

    private static void showToast(String msgFormat, int toastLength, Object... arg) {
        showToast(String.format(msgFormat, arg), toastLength);
    }

    public static void showShortToast(String msgFormat, Object... arg) {
        if (msgFormat == null) {
            return;
        }
        showToast(msgFormat, Toast.LENGTH_SHORT, arg);
    }

    public static void showShortToastSafe(final String msgFormat, final Object... arg) {
        sHandler.post(new Runnable() {
            public void run() {
                showToast(msgFormat, Toast.LENGTH_SHORT, arg);
            }
        });
    }

    public static void showToast(CharSequence msg, int toastLength) {
        showToast(msg, toastLength, false);
    }

    public static void showToast(CharSequence msg, int toastLength, boolean showInBackground) {
        showToast(msg, toastLength, View.TEXT_DIRECTION_INHERIT, showInBackground);
    }

    /**
     * Of several calls made within 50 ms, only the last one reaches showToastNotInSameTime,
     * because each call drops the request still pending.
     */
    public static void showToast(
            final CharSequence msg,
            final int toastLength,
            final int textLayoutDirection,
            final boolean showInBackground) {
        sToastShowDelayHandler.removeCallbacksAndMessages(null);
        sToastShowDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToastNotInSameTime(msg, toastLength, showInBackground, textLayoutDirection);
            }
        }, 50);

    }

    /**
     * Only drops a request still waiting in the 50 ms window; a toast already on screen keeps
     * showing.
     */
    public static void cancelCurrentToast() {
        sToastShowDelayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sets showInBackground, so only the 500 ms dedupe can stop this toast.
     */
    public static void showShortToastInGame(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT, true);
    }

    /**
     * Forces right-to-left text direction and showing in the background.
     */
    public static void showShortToastRtlDirection(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT, View.TEXT_DIRECTION_RTL, true);
    }

    public static void showToastDirect(CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT, true);
    }

    static {
        // Resolves both reflected fields once when the class loads. On failure they stay null and
        // hook becomes a no-op.
        try {
            sField_TN = Toast.class.getDeclaredField(s.d(new byte[]{}, ""));
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField(s.d(new byte[]{}, ""));
            sField_TN_Handler.setAccessible(true);
        } catch (Exception e) {
        }
    }
}
