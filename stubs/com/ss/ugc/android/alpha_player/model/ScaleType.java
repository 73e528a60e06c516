// Stand-in for AlphaPlayer's scale type (com.ss.ugc.android.alpha_player.model.ScaleType), in the library's
// order (the code passes ScaleAspectFill.ordinal on).
package com.ss.ugc.android.alpha_player.model;

public enum ScaleType {
    ScaleToFill, ScaleAspectFitCenter, ScaleAspectFill, TopFill, BottomFill, LeftFill, RightFill,
    TopFit, BottomFit, LeftFit, RightFit
}
