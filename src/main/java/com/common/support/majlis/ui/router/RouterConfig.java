/*
 * Groups the keys and indices used when routing between screens into nested interfaces, one per
 * destination: main tabs, hall tabs, the hall's mine tabs, main-screen actions, room, chat and
 * VIP. Each nested interface declares its values as implicitly public static final fields and
 * repeats them in a nested Companion class, reached through a Companion field that holds that
 * class's single $$INSTANCE. The integers are tab positions; the strings are extra keys or action
 * names, each computed by a call to s.d when its type is initialized.
 */
package com.common.support.majlis.ui.router;

import ijiami_SDK_Auth.s.s.s;

import org.jetbrains.annotations.NotNull;

/**
 * 路由相关配置
 */
@SuppressWarnings("SpellCheckingInspection")
public interface RouterConfig {

    /**
     * Positions are zero-based and cover three tabs, 0 to 2; no constant here names a value
     * outside that range.
     */
    interface MainTab {

        int POSITION_HALL = 0;

        int POSITION_CHAT = 1;

        int POSITION_ME   = 2;

        /**
         * Built by a method call, so this is not a compile-time constant and cannot appear as a
         * case label in a switch; compare it with equals instead.
         */
        @NotNull
        String EXTRA_POSITION =
                s.d(new byte[]{}, "");

        /**
         * Reading this field initializes Companion and returns its $$INSTANCE; the Companion
         * copies must be kept equal to the interface fields by hand, because nothing ties the two
         * sets together.
         */
        @NotNull
        Companion Companion = com.common.support.majlis.ui.router.RouterConfig.MainTab.Companion.$$INSTANCE;

        @SuppressWarnings("SpellCheckingInspection")
        final class Companion {

            public static final int POSITION_HALL = 0;

            public static final int POSITION_CHAT = 1;

            public static final int POSITION_ME   = 2;

            @NotNull
            public static final String EXTRA_POSITION =
                    s.d(new byte[]{}, "");

            /**
             * Created once during class initialization, and the private constructor below stops
             * any other instance from being made.
             */
            public static final Companion $$INSTANCE = new Companion();
            private Companion() {}
        }
    }

    /**
     * Hall tab indices run 0 to 2 like the MainTab positions but are separate constants, so one
     * set can change without the other.
     */
    interface Hall {

        int TAB_INDEX_EXPLORE = 0;

        int TAB_INDEX_CHAT    = 1;

        int TAB_INDEX_MINE    = 2;

        @NotNull
        String EXTRA_POSITION =
                s.d(new byte[]{}, "");

        @NotNull
        Companion Companion = com.common.support.majlis.ui.router.RouterConfig.Hall.Companion.$$INSTANCE;

        final class Companion {

            public static final int TAB_INDEX_EXPLORE = 0;

            public static final int TAB_INDEX_CHAT    = 1;

            public static final int TAB_INDEX_MINE    = 2;

            @NotNull
            public static final String EXTRA_POSITION =
                    s.d(new byte[]{}, "");

            public static final Companion $$INSTANCE = new Companion();
            private Companion() {}
        }
    }

    /**
     * Tabs of the hall's mine page, indexed 0 to 2 in the order visited, joined, following.
     */
    interface HallMine {

        int TAB_INDEX_VISITED   = 0;

        int TAB_INDEX_JOINED    = 1;

        int TAB_INDEX_FOLLOWING = 2;

        @NotNull
        String EXTRA_POSITION =
                s.d(new byte[]{}, "");

        @NotNull
        Companion Companion = com.common.support.majlis.ui.router.RouterConfig.HallMine.Companion.$$INSTANCE;

        final class Companion {

            public static final int TAB_INDEX_VISITED   = 0;

            public static final int TAB_INDEX_JOINED    = 1;

            public static final int TAB_INDEX_FOLLOWING = 2;

            @NotNull
            public static final String EXTRA_POSITION =
                    s.d(new byte[]{}, "");

            public static final Companion $$INSTANCE = new Companion();
            private Companion() {}
        }
    }

    /**
     * Names of actions a caller can pass under EXTRA_ACTION; each is a string computed when the
     * interface initializes, so tell them apart with equals rather than by reference or in a
     * switch.
     */
    interface MainAction {

        @NotNull
        String EXTRA_ACTION =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_DEFAULT =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_REBUILD =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_CHAT =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_MINE =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_NEW_ROOM =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_HISTORY_ROOM =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_SPECIFIED_ROOM =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_GIFT_IN_SPECIFIED_ROOM =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_MESSAGE =
                s.d(new byte[]{}, "");

        @NotNull
        String ACTION_FRIENDS =
                s.d(new byte[]{}, "");

        @NotNull
        Companion Companion = com.common.support.majlis.ui.router.RouterConfig.MainAction.Companion.$$INSTANCE;

        /**
         * Mirrors all eleven string fields of MainAction; editing one side without the other
         * leaves the two readings of the same name different.
         */
        final class Companion {

            @NotNull
            public static final String EXTRA_ACTION =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_DEFAULT =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_REBUILD =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_CHAT =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_MINE =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_NEW_ROOM =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_HISTORY_ROOM =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_SPECIFIED_ROOM =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_GIFT_IN_SPECIFIED_ROOM =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_MESSAGE =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String ACTION_FRIENDS =
                    s.d(new byte[]{}, "");

            public static final Companion $$INSTANCE = new Companion();
            private Companion() {}
        }
    }

    /**
     * Holds only the extra key under which a room's id is passed.
     */
    interface Room {

        @NotNull
        String EXTRA_ID =
                s.d(new byte[]{}, "");

        @NotNull
        Companion Companion = com.common.support.majlis.ui.router.RouterConfig.Room.Companion.$$INSTANCE;

        final class Companion {

            @NotNull
            public static final String EXTRA_ID =
                    s.d(new byte[]{}, "");

            public static final Companion $$INSTANCE = new Companion();
            private Companion() {}
        }
    }

    /**
     * Chat has two tabs, messages at 0 and friends at 1, plus three extra keys for the content
     * head, the friend and the gift data.
     */
    interface Chat {

        int TAB_INDEX_MESSAGES = 0;
        int TAB_INDEX_FRIENDS  = 1;

        @NotNull
        String CONTENT_HEAD =
                s.d(new byte[]{}, "");

        @NotNull
        String FRIEND =
                s.d(new byte[]{}, "");

        @NotNull
        String GIFT_DATA =
                s.d(new byte[]{}, "");

        @NotNull
        Companion Companion = com.common.support.majlis.ui.router.RouterConfig.Chat.Companion.$$INSTANCE;

        final class Companion {
            public static final int TAB_INDEX_MESSAGES = 0;
            public static final int TAB_INDEX_FRIENDS  = 1;

            @NotNull
            public static final String CONTENT_HEAD =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String FRIEND =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String GIFT_DATA =
                    s.d(new byte[]{}, "");

            public static final Companion $$INSTANCE = new Companion();
            private Companion() {}
        }
    }

    /**
     * Two extra keys, for the VIP level and the effective value; unlike the tab groups it has no
     * integer constants.
     */
    interface Vip {

        @NotNull
        String EXTRA_LEVEL =
                s.d(new byte[]{}, "");

        @NotNull
        String EXTRA_EFFECTIVE =
                s.d(new byte[]{}, "");

        @NotNull
        Companion Companion = com.common.support.majlis.ui.router.RouterConfig.Vip.Companion.$$INSTANCE;

        final class Companion {

            @NotNull
            public static final String EXTRA_LEVEL =
                    s.d(new byte[]{}, "");

            @NotNull
            public static final String EXTRA_EFFECTIVE =
                    s.d(new byte[]{}, "");

            /**
             * As in the other groups, this single instance backs the Companion field declared in
             * the enclosing interface.
             */
            public static final Companion $$INSTANCE = new Companion();
            private Companion() {}
        }
    }
}
