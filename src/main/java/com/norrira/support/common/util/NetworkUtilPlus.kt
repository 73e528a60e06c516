/*
 * Gathers DNS servers, resolved host addresses, a local IP address and ping reachability. DNS
 * lookup parses getprop output first and falls back to ConnectivityManager through Utils.context
 * only when that yields nothing. Ping hands a quoted single-packet command to Shell.execCmd.
 * Lookup errors are swallowed, so the DNS, host and address helpers return empty lists or an empty
 * string instead of throwing.
 */
package com.norrira.support.common.util

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Enumeration
import java.util.LinkedList
import java.util.Locale

/**
 * Both helpers return non-null lists, so the result is a list that is empty only when both sources
 * found nothing.
 */
fun dns(): List<String>? {
    var dnsToList = getDnsFromCommand()
    if (dnsToList.isNullOrEmpty()) {
        // 命令行获取失败，从ConnectionManager获取dns（会返回IPV4和IPV6）
        dnsToList = getDnsFromConnectionManager(Utils.context)
    }
    return dnsToList
}

/**
 * 通过执行getProp获取dns地址
 */
private fun getDnsFromCommand(): List<String> {
    val dnsToList = mutableListOf<String>()

    var process: Process? = null
    var stdoutReader: LineNumberReader? = null
    try {
        Shell.execCmd("getprop", false)
        //执行getprop命令获取DNS信息
        process = Runtime.getRuntime().exec("getprop")
        val stdoutStream = process.inputStream
        stdoutReader = LineNumberReader(InputStreamReader(stdoutStream))
        var line: String
        while (true) {
            line = stdoutReader.readLine() ?: break
            // getprop lines look like "[name]: [value]"; lines without the "]: [" separator are
            // skipped.
            val split: Int = line.indexOf("]: [", 0)
            if (split == -1) {
                continue
            }
            // Index 1 drops the name's leading '['; split + 4 and length - 1 cut off the separator
            // and the value's trailing ']'.
            val property = line.substring(1, split)
            val value = line.substring(split + 4, line.length - 1)

            if ((property.endsWith(".dns")
                        || property.endsWith(".dns1")
                        || property.endsWith(".dns2")
                        || property.endsWith(".dns3")
                        || property.endsWith(".dns4"))
            ) {
                // Yields the textual host address; an exception here or while reading is caught
                // below, ends the scan and returns what was already collected.
                val inetAddress: InetAddress? = InetAddress.getByName(value)
                if (inetAddress != null && inetAddress.hostAddress.isNotEmpty()) {
                    dnsToList.add(inetAddress.hostAddress)
                }
            }
        }
    } catch (e: Exception) {
    } finally {
        runCatching { stdoutReader?.close() }
        process?.destroy()
    }
    return dnsToList
}

/**
 * 通过执行ConnectionManager获取dns列表
 */
private fun getDnsFromConnectionManager(context: Context?): List<String> {
    val dnsToList = mutableListOf<String>()
    if (context == null) {
        return dnsToList
    }
    val connectivityManager: ConnectivityManager =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?: return dnsToList
    val activeNetwork = connectivityManager.activeNetworkInfo ?: return dnsToList
    val networks = connectivityManager.allNetworks
    for (network in networks) {
        val networkInfo = connectivityManager.getNetworkInfo(network)
        // DNS servers come from every network sharing the active network's type, so duplicates
        // between such networks are kept.
        if (networkInfo?.type == activeNetwork.type) {
            val linkProperties = connectivityManager.getLinkProperties(network)
            linkProperties?.dnsServers?.forEach {
                dnsToList.add(it.hostAddress)
            }
        }
    }
    return dnsToList
}

/**
 * 通过域名解析ip
 */
fun hostToIp(host: String?): List<String> {
    val ips = mutableListOf<String>()
    try {
        val addrs = InetAddress.getAllByName(host)
        addrs.forEach {
            ips.add(it.hostAddress)
        }
    } catch (e: UnknownHostException) {
        // ignore
    }
    return ips
}

/**
 *  获取当前本地IP
 *  @param useIPv4  true = 返回IPv4, false = 返回IPv6地址~
 *  @return 地址
 */
@RequiresPermission(Manifest.permission.INTERNET)
fun iPAddress(useIPv4: Boolean): String? {
    try {
        val interfaces: Enumeration<NetworkInterface> =
            NetworkInterface.getNetworkInterfaces()
        val addrs: MutableList<InetAddress> =
            LinkedList()
        while (interfaces.hasMoreElements()) {
            val networkInterface =
                interfaces.nextElement()
            // 这里注意啦~~  一定要网络正常工作的才可以的哦~~
            if (!networkInterface.isUp || networkInterface.isLoopback) {
                continue
            }
            val addresses =
                networkInterface.inetAddresses
            while (addresses.hasMoreElements()) {
                // Inserting at index 0 reverses collection order, so the addresses of the last
                // enumerated interface are tried first.
                addrs.add(0, addresses.nextElement())
            }
        }
        for (addr in addrs) {
            if (!addr.isLoopbackAddress) {
                val sAddr = addr.hostAddress
                // A colon in the text marks an IPv6 address.
                val isIPv4 = sAddr.indexOf(':') < 0
                if (useIPv4) {
                    if (isIPv4) return sAddr
                } else {
                    if (!isIPv4) {
                        // For example "fe80::1%wlan0" becomes "FE80::1".
                        val delim = sAddr.indexOf('%') // 去掉%后面的网卡后缀，如%wlan0
                        return (if (delim < 0) sAddr.uppercase(Locale.ROOT) else sAddr.substring(
                            0,
                            delim
                        ).uppercase(
                            Locale.ROOT
                        ))
                    }
                }
            }
        }
    } catch (ex: SocketException) {
    }
    // Reached when no address of the requested family exists or enumeration fails; the result is
    // then an empty string, not null.
    return ""
}

/**
 * 通过ping获取ip可达与否，支持ip或域名ping
 */
fun ping(hostOrIp: String): Shell.CommandResult? {
    var ip = hostOrIp
    // An empty argument falls back to a fixed address; -c 1 sends a single echo request.
    if (ip.isEmpty()) {
        ip = "223.5.5.5"
    }
    return Shell.execCmd(String.format("ping -c 1 %s", shellQuote(ip)), false)
}

private fun shellQuote(arg: String): String {
    // Single quotes keep the argument one literal shell word; each inner quote becomes '\'' so a'b
    // turns into 'a'\''b'.
    return "'" + arg.replace("'", "'\\''") + "'"
}

/**
 * 通过ping获取ip可达与否，支持ip或域名ping
 */
fun pingBoolean(hostOrIp: String): Boolean {
    val result = ping(hostOrIp)
    // True only for a non-null result whose exit code is 0.
    if (result != null && result.result == 0) {
        return true
    }
    return false
}
