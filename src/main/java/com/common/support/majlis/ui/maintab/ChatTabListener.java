package com.common.support.majlis.ui.maintab;

/**
 * The messages tab: shows one of its pages (0 conversations, 1 friends).
 */
public interface ChatTabListener {

    void changeFragment(int position);
}
