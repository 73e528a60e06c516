// Stand-in for Tencent LiteAV's device manager (com.tencent.liteav.device.TXDeviceManager): the system
// volume type and the audio route, the two settings the code makes.
package com.tencent.liteav.device;

public interface TXDeviceManager {
    enum TXSystemVolumeType { TXSystemVolumeTypeAuto, TXSystemVolumeTypeMedia, TXSystemVolumeTypeVOIP }

    enum TXAudioRoute { TXAudioRouteSpeakerphone, TXAudioRouteEarpiece }

    int setSystemVolumeType(TXSystemVolumeType type);

    int setAudioRoute(TXAudioRoute route);
}
