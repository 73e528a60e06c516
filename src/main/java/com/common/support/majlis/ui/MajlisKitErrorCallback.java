/*
 * Declares a single callback that receives an error level and a non-null message.
 */
package com.common.support.majlis.ui;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface MajlisKitErrorCallback {
    void onErrorListener(@NotNull ErrorType errorLevel, @NotNull String message);
}
