// Stand-in for SVGAPlayer's playback callback (com.opensource.svgaplayer.SVGACallback2, a fork's variant of
// SVGACallback): start, end of the last loop, and failure to load. A Kotlin interface whose members have
// bodies, because the code calls super.onFailure() and super.onStart().
package com.opensource.svgaplayer

interface SVGACallback2 {
    fun onStart() {}

    fun onFinished() {}

    fun onFailure() {}
}
