/*
 * Outgoing channel taking typed messages or raw bytes; each send returns an Int.
 */
package com.common.support.longlink.sender

interface Sender<IN> {
    fun send(message: IN): Int
    fun sendRawBytes(message: ByteArray): Int
}
