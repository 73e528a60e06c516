// Stand-in for Tencent LiteAV's device manager implementation (com.tencent.liteav.device.TXDeviceManagerImpl):
// it keeps the volume type and the route, and reports each route change (SDK route codes: 0 speakerphone,
// 1 earpiece) to the callback its TRTCCloud gives it.
package com.tencent.liteav.device;

import java.util.function.BiConsumer;

public class TXDeviceManagerImpl implements TXDeviceManager {
    private final BiConsumer<Integer, Integer> onRouteChanged;
    private TXSystemVolumeType systemVolumeType = TXSystemVolumeType.TXSystemVolumeTypeAuto;
    private TXAudioRoute route = TXAudioRoute.TXAudioRouteSpeakerphone;

    public TXDeviceManagerImpl(BiConsumer<Integer, Integer> onRouteChanged) {
        this.onRouteChanged = onRouteChanged;
    }

    public static TXAudioRoute audioRouteFromInt(int route) {
        return route == 1 ? TXAudioRoute.TXAudioRouteEarpiece : TXAudioRoute.TXAudioRouteSpeakerphone;
    }

    @Override
    public int setSystemVolumeType(TXSystemVolumeType type) {
        systemVolumeType = type;
        return 0;
    }

    @Override
    public int setAudioRoute(TXAudioRoute newRoute) {
        TXAudioRoute oldRoute = route;
        route = newRoute;
        if (oldRoute != newRoute) {
            onRouteChanged.accept(newRoute.ordinal(), oldRoute.ordinal());
        }
        return 0;
    }
}
