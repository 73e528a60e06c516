// Stand-in for Tencent TRTC's definitions (com.tencent.trtc.TRTCCloudDef): the room parameters, the volume
// evaluation parameters, the volume report entry and the three constants the code uses (SDK values).
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId = "";
        public String userSig = "";
        public String strRoomId = "";
        public int role = TRTCRoleAnchor;
    }

    public static class TRTCAudioVolumeEvaluateParams {
        public int interval = 300;
        public boolean enableVadDetection;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }
}
