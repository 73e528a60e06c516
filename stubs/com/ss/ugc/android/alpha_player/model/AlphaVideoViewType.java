// Stand-in for AlphaPlayer's view type (com.ss.ugc.android.alpha_player.model.AlphaVideoViewType).
package com.ss.ugc.android.alpha_player.model;

public enum AlphaVideoViewType { GL_SURFACE_VIEW, GL_TEXTURE_VIEW }
