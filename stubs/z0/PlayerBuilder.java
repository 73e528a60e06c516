// Stand-in for AlphaPlayer's controller configuration (Configuration), imported by the code under its
// obfuscated name z0.PlayerBuilder: context, lifecycle owner and view type.
package z0;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;

public class PlayerBuilder {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    private AlphaVideoViewType viewType = AlphaVideoViewType.GL_SURFACE_VIEW;

    public PlayerBuilder(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public PlayerBuilder setViewType(AlphaVideoViewType viewType) {
        this.viewType = viewType;
        return this;
    }
}
