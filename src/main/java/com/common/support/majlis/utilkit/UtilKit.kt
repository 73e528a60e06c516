/*
 * Sets the global LOGGABLE switch that every log helper here checks.
 */
package com.common.support.majlis.utilkit

object UtilKit {

    fun init(loggable : Boolean = true) {
        LOGGABLE = loggable
    }

}
