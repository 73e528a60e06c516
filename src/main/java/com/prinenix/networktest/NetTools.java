/*
 * Runs network diagnostics by calling the system ping, ifconfig or netcfg commands, or by opening
 * a whois socket or an HTTP connection. Each tool is an AsyncTask whose doInBackground does the
 * blocking work and builds text. Results go to a TextView on the UI thread or, for ping and
 * traceroute, to Unity through CustomAct.callUnity. On failure a task records an error and calls
 * cancel(true), so AsyncTask runs onCancelled instead of onPostExecute. Traceroute is built from
 * ping alone, and the parse helpers read fixed token positions, so they depend on the exact output
 * layout.
 */
package com.prinenix.networktest;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;

public class NetTools {

    public static String parseHopIp(String str) {
        String tmp = "";
        String tmp_str = str.replaceAll("[\\t\\n\\r]+", " ");
        String[] tmp_str_vec = tmp_str.split(" ");
// 64 bytes from <ip> icmp_seq=1 ttl=64 time=0.19 ms
        if (tmp_str_vec.length < 8) {
            return "";
        }

        tmp = tmp_str_vec[8].substring(0, tmp_str_vec[8].length() - 1);
        if (tmp.equals("byte"))
            tmp = tmp_str_vec[10].substring(0, tmp_str_vec[10].length() - 1);

        // Token 7 being "---" means the statistics block came straight after the header with no
        // reply line, so no hop address exists.
        if (tmp_str_vec[7].equals("---"))
            return "";
        else
            return tmp;
    }

    // 64 bytes from <ip> icmp_seq=1 ttl=64 time=0.19 ms -> gets 0.19
    public static String parseHopPingTimes(String str) {
        String tmp = "";
        String tmp_str = str.replaceAll("[\\t\\n\\r]+", " ");
        String[] tmp_str_vec = tmp_str.split(" ");
        if (tmp_str_vec.length < 13) {
            return "*";
        }

        if (tmp_str_vec[13].equals("packets")) {
            return "*";
        } else if (tmp_str_vec[13].equals("exceeded")) {
            return "*";
        } else if (tmp_str_vec[13].length() > 5) {
            tmp = tmp_str_vec[13].substring(5);
        } else return "*";

        return tmp;
    }

    // Returns the referred whois server from an IANA reply, or "" if there is none
    public static String parseWhoisReferral(String str) {
        // Splits on single spaces, so each extra space in a run becomes an empty token that still
        // takes a position; indexes 18 and 26 therefore match only one exact layout of the reply
        // text.
        String tmp = "";
        String tmp_str = str.replaceAll("[\\t\\n\\r]+", " ");
        String[] tmp_str_vec = tmp_str.split(" ");
        if (tmp_str_vec.length > 26 && tmp_str_vec[18].equals("refer:"))
            tmp = tmp_str_vec[26];
        return tmp;
    }

    /**
     * Trims the host and rejects null, empty, any inner whitespace, and a leading "-", which ping
     * would otherwise read as an option. The IllegalArgumentException ends up in the callers'
     * catch blocks and becomes an error line in their logs.
     */
    private static String hostArgument(String addr) {
        String host = addr == null ? "" : addr.trim();
        if (host.isEmpty() || host.startsWith("-") || host.matches(".*\\s.*")) {
            throw new IllegalArgumentException("Invalid address: " + addr);
        }
        return host;
    }

    /**
     * Runs ping synchronously and returns its whole standard output. -n keeps addresses numeric,
     * so parseHopIp sees IPs rather than names. The call blocks until ping closes its output,
     * about count replies or timeouts later. Traceroute passes a null infoView, so nothing is
     * displayed there.
     */
    public static String ping(String addr, int count, int ttl, TextView infoView) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Passing an array to exec starts ping directly, so each element reaches it as exactly one
        // argument and no shell parses the address.
        String[] pingCommand = {"ping", "-n", "-c", String.format("%d", count), "-t", String.format("%d", ttl), hostArgument(addr)};
        Process process = Runtime.getRuntime().exec(pingCommand);
        BufferedReader buf = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String str = "";

        try {
            while ((str = buf.readLine()) != null) {
                sb.append(str + "\n");
                if (infoView != null)
                    infoView.setText(sb.toString());
            }
        } finally {
            // Runs in finally so the reader is closed and the process destroyed even when reading
            // throws.
            buf.close();
            process.destroy();
        }
        return sb.toString();
    }

    /**
     * Runs one ping command in the background and reports its output to Unity's "GameMain" object
     * through "PingMessage". The log starts with an echo of the command line and then grows by one
     * line per output line.
     */
    public static class PingTask extends AsyncTask<Void, String, Void> {
        public String address;
        public StringBuilder log = new StringBuilder();
        public String error;
        public int packets, max_ttl;

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        public PingTask(String addr, int packets, int max_ttl, TextView view) {
            Log.d("NetPing", "ins ping task0");
            address = addr;
            this.packets = packets;
            this.max_ttl = max_ttl;
            // The echoed line shows the address as given, not the trimmed form that hostArgument
            // passes to ping when the task runs.
            String commandLine = "$ ping -c " + String.valueOf(packets) + " -t " + String.valueOf(max_ttl) + " " + addr + "\n";
            log.append(commandLine);
            Log.d("NetPing", "ins ping task1");
        }

        @Override
        public void onPostExecute(Void result) {
            // A cancelled task sends no "Ping over." report; on the error path doInBackground has
            // already sent the log with its error line.
            if (isCancelled())
                return;
            CustomAct.callUnity("GameMain", "PingMessage", log.toString() + "\n Ping over.\n");
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                String[] pingCommand = {"ping", "-c", String.format("%d", packets), "-t", String.format("%d", max_ttl), hostArgument(address)};
                Process process = Runtime.getRuntime().exec(pingCommand);
                BufferedReader buf = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String str = "";

                // readLine returns null once ping exits and closes its output; the check between
                // lines lets StopPingTask end the loop early.
                while ((str = buf.readLine()) != null) {
                    if (isCancelled()) {
                        break;
                    }
                    str += "\n";
                    log.append(str);
                }
            } catch (Exception e) {
                String err = "Ping ERROR" + e.toString() + "\n";
                log.append(err);
                CustomAct.callUnity("GameMain", "PingMessage", log.toString());
                // After cancel(true), AsyncTask skips onPostExecute, so the error log just sent is
                // the task's last message.
                cancel(true);
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... currentLog) {
            CustomAct.callUnity("GameMain", "PingMessage", log.toString());
        }
    }

    /**
     * Shows interface configuration in a TextView, using ifconfig above API 23 and otherwise
     * netcfg with a note that ifconfig isn't available. The constructor clears the view, so view
     * must be non-null.
     */
    public static class IfconfigTask extends AsyncTask<Void, String, Void> {
        public TextView view;
        public String error = "";

        public IfconfigTask(TextView view) {
            this.view = view;
            view.setText("");
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (!error.equals(""))
                view.setText(error);
        }

        @Override
        public Void doInBackground(Void... params) {
            String propCmd;
            String str = "";
            String ifconfigStr = "";

            if (Build.VERSION.SDK_INT > 23) {
                propCmd = "ifconfig";
                ifconfigStr = "$ " + propCmd + "\n";
            } else {
                propCmd = "netcfg";
                ifconfigStr = "\"ifconfig\" not available, using \"netcfg\" instead.\n\n" +
                        "$ " + propCmd + "\n";
            }

            StringBuilder sb = new StringBuilder();
            try {
                Process process = Runtime.getRuntime().exec(propCmd);
                BufferedReader buf = new BufferedReader(new InputStreamReader(process.getInputStream()));

                sb.append(ifconfigStr);
                // Each line republishes the whole accumulated text, so onProgressUpdate replaces
                // the view's text rather than appending; output of n lines sets the view n times.
                while ((str = buf.readLine()) != null) {
                    if (isCancelled())
                        break;
                    str += "\n";
                    sb.append(str);
                    if (view != null)
                        publishProgress(sb.toString());
                }
            } catch (Exception e) {
                // onCancelled shows only this fixed text; the exception's detail is not kept.
                error = "ERROR";
                cancel(true);
            }

            return null;
        }

        @Override
        public void onProgressUpdate(String... currentLog) {
            view.setText(currentLog[0]);
        }
    }

    /**
     * Builds a traceroute from ping. For each TTL from first_ttl up to max_ttl it pings the target
     * once with that TTL and takes the replying address as the hop. It then times that hop with
     * probes separate pings. Lines are added to log and sent to Unity's "GameMain" object through
     * "TracerouteMessage".
     */
    public static class TraceRouteTask extends AsyncTask<Void, String, Void> {
        public String address;
        public String error;
        public int max_ttl, first_ttl, probes;
        public boolean resolve;
        public StringBuilder log = new StringBuilder();
        public String returnValue;

        public TraceRouteTask(String addr, int max_ttl, int first_ttl, boolean resolve, int probe_times, TextView view) {
            address = addr;
            this.max_ttl = max_ttl;
            this.first_ttl = first_ttl;
            this.resolve = resolve;
            this.probes = probe_times;
            String commandLine = "$ traceroute" +
                    " -f " + String.valueOf(first_ttl) +
                    " -m " + String.valueOf(max_ttl) +
                    " -q " + String.valueOf(probe_times) +
                    " " + addr;
            returnValue += (commandLine + "\n");
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (error != null && !error.equals("")) {
                String err = "$ traceroute Error4" + error.toString() + "\n";
                log.append(err);
                CustomAct.callUnity("GameMain", "TracerouteMessage", log.toString());
            }
        }

        @Override
        public void onPostExecute(Void result) {
            // A cancelled run has already reported any error through callUnity, so no "Traceroute
            // over." line is sent.
            if (isCancelled()) return;
            CustomAct.callUnity("GameMain", "TracerouteMessage", log.toString() + "\n Traceroute over.\n");
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                String resolved_name = "";
                String title = "";

                resolved_name = address;
                String resolved_addr_str = address;
                // With resolve set, the title shows InetAddress's host name and numeric address;
                // for an unknown host it falls back to the address as typed for both.
                if (resolve) {
                    try {
                        resolved_name = InetAddress.getByName(address).getHostName();
                        resolved_addr_str = InetAddress.getByName(address).getHostAddress();
                    } catch (UnknownHostException e) {
                        resolved_name = address;
                        resolved_addr_str = address;
                    }
                    title = String.format("traceroute to %s (%s), %d hops max, 60 byte packets\n", resolved_name, resolved_addr_str, max_ttl);
                } else {
                    title = String.format("traceroute to %s (%s), %d hops max, 60 byte packets\n", address, address, max_ttl);
                }
                String traceroute_param_str =
                        "$ traceroute" +
                                " -f " + String.valueOf(first_ttl) +
                                " -m " + String.valueOf(max_ttl) +
                                " -q " + String.valueOf(probes) +
                                " " + address + "\n";
                log.append(traceroute_param_str);
                log.append(title);
            } catch (Exception e) {
                String err = "traceroute ERROR1" + e.toString() + "\n";
                log.append(err);
                CustomAct.callUnity("GameMain", "TracerouteMessage", log.toString());
                // cancel does not return here; the hop loop below checks isCancelled at its top
                // and stops before sending any ping.
                cancel(true);
            }

            try {
                // Arrays are indexed by zero-based hop, so index h holds the hop reached with TTL
                // h+1. first_ttl must be at least 1, or indexing throws into the outer catch.
                String[][] hopsTime = new String[max_ttl][probes];
                String[] hopsAddr = new String[max_ttl];
                String[] hopsName = new String[max_ttl];
                String str = "";
                String timeColumn = "";

                // With first_ttl 1 and max_ttl 30, hop runs from 0 to 29 and the pings use TTL 1
                // to 30.
                for (int hop = first_ttl - 1; hop < max_ttl; hop++) {
                    if (isCancelled())
                        break;

                    int sended_packet_count = probes;

                    // get the hop's ip
                    try {
                        String now_addr = InetAddress.getByName(address).getHostAddress();
                        // A one-packet ping with TTL hop+1 is answered either by the router at
                        // that distance (time exceeded) or by the target itself. parseHopIp
                        // returns "" when no reply line appears, and that hop is then shown with
                        // stars.
                        hopsAddr[hop] = parseHopIp(ping(now_addr, 1, hop + 1, null));
                    } catch (Exception e) {
                        throw e;
                    }

                    String formatStr;
                    if (hopsAddr[hop].equals(""))
                        formatStr = " %d  ";
                    else
                        formatStr = " %d  %s (%s)";

                    String strHop;
                    if (hopsAddr[hop].equals(""))
                        strHop = String.format(formatStr, hop + 1);
                    else if (resolve) {
                        try {
                            // Reverse lookup of the hop address; if it fails, the numeric address
                            // is used as the name.
                            hopsName[hop] = InetAddress.getByName(hopsAddr[hop]).getHostName();
                        } catch (UnknownHostException e) {
                            hopsName[hop] = hopsAddr[hop];
                        }
                        strHop = String.format(formatStr, hop + 1, hopsName[hop], hopsAddr[hop]);
                    } else {
                        strHop = String.format(" %d  %s (%<s)", hop + 1, hopsAddr[hop]);
                    }
                    try {
                        log.append(strHop);
                    } catch (Exception e) {
                        throw e;
                    }
                    try {
                        if (!hopsAddr[hop].equals("")) {
                            // Times the hop with probes one-packet pings at TTL 30 and fills
                            // hopsTime from index probes-1 down to 0. A time is logged as "  0.19
                            // ms"; a "*" is padded to the width of a time column.
                            while (sended_packet_count != 0) {
                                str = ping(hopsAddr[hop], 1, 30, null);
                                hopsTime[hop][sended_packet_count - 1] = parseHopPingTimes(str);
                                if (hopsTime[hop][sended_packet_count - 1].equals("*"))
                                    timeColumn = "       " + hopsTime[hop][sended_packet_count - 1] + "       ";
                                else
                                    timeColumn = "  " + hopsTime[hop][sended_packet_count - 1] + " ms";
                                log.append(timeColumn);
                                sended_packet_count--;
                            }
                        } else {
                            // An unreached hop logs three stars whatever probes is, while hopsTime
                            // gets "*" for every probe.
                            Arrays.fill(hopsTime[hop], "*");
                            str = "      *      *      *      ";
                            log.append(str);
                        }
                    } catch (Exception e) {
                        try {
                            String err = "traceroute ERROR2" + e.toString() + "\n";
                            log.append(err);
                            CustomAct.callUnity("GameMain", "TracerouteMessage", log.toString());

                            // The error log goes to Unity and the task is cancelled; the loop
                            // still runs the destination test below and stops at the next
                            // isCancelled check.
                            cancel(true);
                        } catch (Exception e2) {
                            throw e2;
                        }
                    }

                    try {
                        log.append("\n");
                        // The target is resolved again on each hop and compared with the hop
                        // address as text; a match means the last ping reached the destination, so
                        // the loop ends with error cleared.
                        String targetIp = InetAddress.getByName(address).getHostAddress();
                        // destination reached
                        if (hopsAddr[hop].equals(targetIp)) {
                            error = "";
                            break;
                        }
                    } catch (Exception e) {
                        try {
                            String err = "traceroute ERROR3" + e.toString() + "\n";
                            log.append(err);
                            CustomAct.callUnity("GameMain", "TracerouteMessage", log.toString());

                            cancel(true);
                        } catch (Exception e2) {
                            throw e2;
                        }
                    }
                }
            } catch (Exception e) {
                String err = "traceroute ERROR3" + e.toString() + "\n";
                log.append(err);
                CustomAct.callUnity("GameMain", "TracerouteMessage", log.toString());

                // Catches exceptions rethrown from the hop loop, such as a failed lookup of the
                // target or a rejected address from hostArgument, then reports to Unity and
                // cancels.
                cancel(true);
            }

            return null;
        }


        @Override
        public void onProgressUpdate(String... currentLog) {
            CustomAct.callUnity("GameMain", "TracerouteMessage", log.toString());
        }
    }

    /**
     * Looks up whois data in two steps: it queries the IANA whois server, and if the reply names a
     * referral server it queries that server and shows its reply instead. The result, or "ERROR"
     * on failure, goes to the TextView given to the constructor, which must be non-null.
     */
    public static class WhoisTask extends AsyncTask<Void, String, Void> {
        public String whoisServerName = "whois.iana.org";
        public int whoisPort = 43;
        public String address;
        public String ianaWhoisResult = "";
        public String referWhoisResult = "";
        public String error = "";
        public TextView view;

        public WhoisTask(String addr, TextView view) {
            this.address = addr;
            this.view = view;
            view.setText("");
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (!error.equals(""))
                view.setText(error);
        }

        @Override
        public Void doInBackground(Void... params) {
            Socket socket = null;
            try {
                // get whois info from whois.iana.org
                socket = new Socket(whoisServerName, whoisPort, true);
                Writer out = new OutputStreamWriter(socket.getOutputStream());
                // The query is one CRLF-terminated line; the server answers and then closes the
                // connection, which ends the read loop.
                out.write(address + "\r\n");
                out.flush();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                String str = "";
                while ((str = in.readLine()) != null) {
                    if (isCancelled())
                        break;
                    ianaWhoisResult += str + "\n";
                }

                // if iana whois result is not referral to another whois server
                String referral = parseWhoisReferral(ianaWhoisResult);
                // With no referral, the IANA reply is the final answer; returning here still
                // closes the socket in the finally block.
                if (referral.equals("")) {
                    publishProgress(ianaWhoisResult);
                    return null;
                }

                // get info from whois server specified in iana reply
                socket.close();
                socket = new Socket(referral, whoisPort, true);
                out = new OutputStreamWriter(socket.getOutputStream());
                out.write(address + "\r\n");
                out.flush();
                in = new DataInputStream(socket.getInputStream());
                str = "";
                // Unlike the first loop, this one has no cancel check and reads until the referral
                // server closes the connection.
                while ((str = in.readLine()) != null) {
                    referWhoisResult += str + "\n";
                }
                publishProgress(referWhoisResult);
            } catch (Exception e) {
                error = "ERROR";
                cancel(true);
            } finally {
                try {
                    if (socket != null)
                        socket.close();
                } catch (Exception e) {
                }
            }

            return null;
        }

        @Override
        public void onProgressUpdate(String... currentLog) {
            view.setText(currentLog[0]);
        }
    }

    /**
     * Fetches the status line of an HTTP GET and shows it as "HTTP Status: <code> <message>", or
     * the exception message if the request fails.
     */
    public static class HttpStatusTask extends AsyncTask<Void, Void, Void> {
        public TextView view;
        public String urlText;
        public int code;
        public String httpMessage;
        public String error = "";

        public HttpStatusTask(String url, TextView view) {
            urlText = url;
            this.view = view;
            view.setText("");
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (!error.equals(""))
                view.setText(error);
        }

        @Override
        public void onPostExecute(Void result) {
            view.setText("HTTP Status: " + code + " " + httpMessage);
        }

        @Override
        public Void doInBackground(Void... params) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL("http://" + urlText);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.connect();
                // getResponseCode reads only the status; disconnect in finally releases the
                // connection on both success and failure.
                code = conn.getResponseCode();
                httpMessage = conn.getResponseMessage();
            } catch (Exception e) {
                // Cancelling sends the UI update to onCancelled, which shows this message instead
                // of the status line.
                error = e.getMessage() != null ? e.getMessage() : e.toString();
                cancel(true);
            } finally {
                if (conn != null)
                    conn.disconnect();
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            view.setText("Connecting...");
        }
    }
}
