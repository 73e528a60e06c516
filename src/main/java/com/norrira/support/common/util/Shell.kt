package com.norrira.support.common.util

/**
 * Runs a command line through the shell (`su` when [isRoot]) and collects its exit status and output.
 */
object Shell {

    class CommandResult(val result: Int, val successMsg: String?, val errorMsg: String?)

    /** Returns null when the shell cannot be started. */
    fun execCmd(cmd: String, isRoot: Boolean): CommandResult? {
        return try {
            val process = ProcessBuilder(if (isRoot) "su" else "sh", "-c", cmd).start()
            val error = StringBuilder()
            val errorReader = Thread { error.append(process.errorStream.bufferedReader().readText()) }
            errorReader.start()
            val output = process.inputStream.bufferedReader().readText()
            val result = process.waitFor()
            errorReader.join()
            CommandResult(result, output, error.toString())
        } catch (e: Exception) {
            null
        }
    }
}
