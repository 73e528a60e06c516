// Stand-in for Tencent TRTC's listener (com.tencent.trtc.TRTCCloudListener): the callbacks the code
// overrides, plus onExitRoom, which the stand-in cloud reports on leaving. All do nothing here.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {}

    public void onExitRoom(int reason) {}

    public void onError(int errCode, String errMsg, Bundle extraInfo) {}

    public void onRemoteUserEnterRoom(String userId) {}

    public void onRemoteUserLeaveRoom(String userId, int reason) {}

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {}

    public void onAudioRouteChanged(int newRoute, int oldRoute) {}
}
