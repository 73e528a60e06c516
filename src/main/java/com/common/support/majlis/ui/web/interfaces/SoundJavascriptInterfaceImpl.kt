/*
 * Lets page script trigger the app's click sound: playClickSound writes a debug log entry and then
 * hands playback to MajlisUIInternal.
 */
package com.common.support.majlis.ui.web.interfaces

import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.webview.config.WebControl

import ijiami_SDK_Auth.s.s.s

class SoundJavascriptInterfaceImpl(activity: MajlisWebActivity, control: WebControl) : BaseJavascriptInterface(activity,control), SoundJavascriptInterface {

    override fun playClickSound() {
        logD(s.d(byteArrayOf(), ""))
        MajlisUIInternal.playClickSound()
    }
}
