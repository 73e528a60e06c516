package com.common.support.majlis.ui.maintab;

import org.jetbrains.annotations.NotNull;

/**
 * What the pages inside the main tab page ask of it. Java, so that Kotlin may read the getters
 * both as calls and as properties.
 */
public interface MainTabCallback {

    /**
     * Leave the SDK's pages.
     */
    void exit();

    /**
     * The selected bottom tab: 0 hall, 1 messages, 2 me.
     */
    int getCurrentTabPosition();

    /**
     * Where the tabs keep their selected pages across a recreation.
     */
    @NotNull
    MainTabSaveInstanceHandle getMainTabSaveInstanceHandle();
}
