// Stand-in for Agora RTC SDK 3.x's channel media options (io.agora.rtc.models.ChannelMediaOptions):
// the four subscribe/publish switches the code sets.
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
    public boolean publishLocalAudio = true;
    public boolean publishLocalVideo = true;
}
