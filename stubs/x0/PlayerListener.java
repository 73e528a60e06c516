// Stand-in for AlphaPlayer's player action listener (IPlayerAction), imported by the code under its
// obfuscated name x0.PlayerListener.
package x0;

import com.ss.ugc.android.alpha_player.model.ScaleType;

public interface PlayerListener {
    void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType);

    void startAction();

    void endAction();
}
