/*
 * Connects a Unity player and Android: static callUnity sends string messages into Unity through
 * reflection, and an instance starts NetTools ping and traceroute tasks. Each task is kept in a
 * list so the Stop methods can cancel all of them at once. Tasks stay in their list after they
 * finish, until the matching Stop method clears it. The Unity activity is looked up by reflection
 * once and cached for later calls.
 */
package com.prinenix.networktest;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class CustomAct {
    /**
     * Returns false when the UnityPlayer class or its UnitySendMessage method can't be found or
     * invoked, for example outside a Unity build; unchecked exceptions still propagate to the
     * caller.
     */
    public static boolean callUnity(String objName, String objMethod, String objMsg) {
        try {
            Class<?> unityClass = Class.forName("com.unity3d.player.UnityPlayer");
            Method unitySendMessage = unityClass.getMethod("UnitySendMessage", String.class, String.class, String.class);
            // UnitySendMessage is static, so the receiver passed to invoke is ignored.
            unitySendMessage.invoke(unityClass, objName, objMethod, objMsg);
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    public ArrayList<NetTools.PingTask> pingTaskList = new ArrayList<>();
    public ArrayList<NetTools.TraceRouteTask> traceRouteTaskList = new ArrayList<>();

    public void StopPingTask() {
        for (int i = 0; i < pingTaskList.size(); i++) {
            // cancel(true) may interrupt a running task's thread; a finished task is unaffected,
            // and the list is emptied either way.
            pingTaskList.get(i).cancel(true);
        }
        pingTaskList.clear();
    }

    public void StopTraceRouteTask() {
        for (int i = 0; i < traceRouteTaskList.size(); i++) {
            traceRouteTaskList.get(i).cancel(true);
        }
        traceRouteTaskList.clear();
    }

    private Activity _unityActivity;

    public Activity getActivity() {
        // A failed lookup leaves the cache null, so the next call tries again and callers may
        // receive null.
        if (_unityActivity == null) {
            try {
                Class<?> unityClass = Class.forName("com.unity3d.player.UnityPlayer");
                Field unityActivity = unityClass.getDeclaredField("currentActivity");
                _unityActivity = (Activity) unityActivity.get(unityClass);
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            } catch (NoSuchFieldException e) {
            }
        }
        return _unityActivity;
    }

    // count and ttl arguments are ignored; a fixed 5 packets and ttl 255 are used
    public void runPingTask(String ping_addr, String ping_count, String ttl) {
        Log.d("NetPing", "start call ping");
        Log.d("NetPing", "start call ping1");
        // The view argument is null, so this task's output reaches Unity only through PingTask's
        // callUnity calls.
        NetTools.PingTask pt = new NetTools.PingTask(ping_addr, 5, 255, null);
        pingTaskList.add(pt);
        pt.execute();
        Log.d("NetPing", "finish call ping");
    }

    public void runTraceRouteTask(String ip, int max_hops, int first_hop, boolean resolve, int probe_times) {
        // The view is null here too, so hop lines go to Unity through the task's own callUnity
        // calls.
        NetTools.TraceRouteTask tt = new NetTools.TraceRouteTask(ip, max_hops, first_hop, resolve, probe_times, null);

        traceRouteTaskList.add(tt);

        tt.execute();
    }

    public boolean showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        // Sends a fixed greeting to the Unity object named "Main Camera"; its result is ignored
        // and the method returns true either way.
        CustomAct.callUnity("Main Camera", "FromAndroid", "hello unity i'm android");
        return true;
    }
}
