/*
 * Takes the alpha video player's log messages, such as download results.
 */
package com.common.support.alphavideoplayer

interface PlayerLogger {
    fun log(message: String)
}
