package com.common.support.majlis.ui.maintab;

/**
 * The hall tab: shows one of its pages (0 explore, 1 popular, 2 mine).
 */
public interface HallTabListener {

    void changeFragment(int position);
}
