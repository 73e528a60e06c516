// Part of the stand-in for the Glide-SVGA plugin (e1.*): its Glide extension, from which Glide's annotation
// processor generates GlideRequests.asSVGAResource() and GlideRequest.setSVGATag()/setSVGARange().
package e1;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.annotation.GlideType;
import com.bumptech.glide.request.BaseRequestOptions;

import kotlin.Pair;

@GlideExtension
public final class SVGAGlideExtension {
    private SVGAGlideExtension() {}

    @NonNull
    @GlideType(SVGAResource.class)
    public static RequestBuilder<SVGAResource> asSVGAResource(RequestBuilder<SVGAResource> requestBuilder) {
        return requestBuilder;
    }

    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> setSVGATag(BaseRequestOptions<?> options, String tag) {
        return options.set(SVGAResourceDecoder.TAG, tag);
    }

    @NonNull
    @GlideOption
    public static BaseRequestOptions<?> setSVGARange(BaseRequestOptions<?> options, Pair<Integer, Integer> range) {
        return options.set(SVGAResourceDecoder.RANGE, range);
    }
}
