// Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer.SVGAParser): the shared parser and its
// init(Context). SVGA files are read by the Glide plugin's decoder (e1.SVGAResourceDecoder) here.
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {
    private static final SVGAParser shared = new SVGAParser();

    private Context context;

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
