// Stand-in for Agora RTC SDK 3.x's event handler (io.agora.rtc.IRtcEngineEventHandler): the callbacks
// the code overrides, plus the join/leave callbacks that the stand-in engine reports. All do nothing here.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public String channelId;
    }

    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onAudioMixingStateChanged(int state, int reasonCode) {}

    public void onAudioRouteChanged(int routing) {}

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}

    public void onError(int err) {}

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onTokenPrivilegeWillExpire(String token) {}
}
