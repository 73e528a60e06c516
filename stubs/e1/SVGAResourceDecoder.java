// Part of the stand-in for the Glide-SVGA plugin (e1.*): the Glide decoder from an SVGA file's bytes to
// e1.SVGAResource (the code's e1.i).
// It reads the movie parameters (view box, fps, frames) of both SVGA formats: 2.x (zlib-deflated protobuf
// MovieEntity, field 2 = MovieParams) and 1.x (zip with movie.spec JSON, or movie.binary protobuf).
// Frames are not decoded: the stand-in drawable (e1.d_2) plays the frame clock only.
package e1;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.google.protobuf.CodedInputStream;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAResourceDecoder implements ResourceDecoder<InputStream, SVGAResource> {
    public static final Option<String> TAG = Option.memory("e1.SVGAResourceDecoder.tag");
    public static final Option<Pair<Integer, Integer>> RANGE = Option.memory("e1.SVGAResourceDecoder.range");

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<SVGAResource> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        float[] params = readParams(readAll(source));
        Pair<Integer, Integer> range = options.get(RANGE);
        return new SimpleResource<>(new SVGAResource(params[0], params[1], (int) params[2], (int) params[3],
            options.get(TAG), range == null ? 0 : range.getFirst(), range == null ? 0 : range.getSecond()));
    }

    /** {viewBoxWidth, viewBoxHeight, fps, frames} */
    private static float[] readParams(byte[] bytes) throws IOException {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    String name = entry.getName();
                    if (name.endsWith("movie.binary")) return readMovieEntity(readAll(zip));
                    if (name.endsWith("movie.spec")) return readMovieSpec(readAll(zip));
                }
            }
            throw new IOException("SVGA zip without movie.binary or movie.spec");
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("not an SVGA file", e);
        } finally {
            inflater.end();
        }
        return readMovieEntity(out.toByteArray());
    }

    private static float[] readMovieEntity(byte[] movie) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(movie);
        for (int tag; (tag = in.readTag()) != 0; ) {
            if (tag == (2 << 3 | 2)) {
                float[] params = new float[4];
                CodedInputStream p = CodedInputStream.newInstance(in.readByteArray());
                for (int t; (t = p.readTag()) != 0; ) {
                    switch (t >>> 3) {
                        case 1: params[0] = p.readFloat(); break;
                        case 2: params[1] = p.readFloat(); break;
                        case 3: params[2] = p.readInt32(); break;
                        case 4: params[3] = p.readInt32(); break;
                        default: p.skipField(t);
                    }
                }
                return params;
            }
            in.skipField(tag);
        }
        throw new IOException("SVGA movie without params");
    }

    private static float[] readMovieSpec(byte[] spec) throws IOException {
        try {
            JSONObject movie = new JSONObject(new String(spec, StandardCharsets.UTF_8)).getJSONObject("movie");
            JSONObject viewBox = movie.optJSONObject("viewBox");
            return new float[] {
                viewBox == null ? 0 : (float) viewBox.optDouble("width", 0),
                viewBox == null ? 0 : (float) viewBox.optDouble("height", 0),
                movie.optInt("fps", 20), movie.optInt("frames", 0)};
        } catch (JSONException e) {
            throw new IOException("bad SVGA movie.spec", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
