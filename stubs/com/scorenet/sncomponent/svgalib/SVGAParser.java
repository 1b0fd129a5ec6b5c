/*
 * Stand-in for the SVGA player's parser (obfuscated names as the app calls them): g.b() is the
 * shared parser, o(name, completion) reads the named asset and reports it to the completion (a)
 * or reports onError when it cannot be read. init gives it the context whose assets it reads.
 */
package com.scorenet.sncomponent.svgalib;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public static final Companion g = new Companion();
    private static final SVGAParser shared = new SVGAParser();

    private Context context;

    /** The parse result callback. */
    public interface ParseCompletion {
        void a(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Holder of the shared parser. */
    public static final class Companion {
        public SVGAParser b() {
            return shared;
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void o(String name, ParseCompletion completion) {
        if (context == null) {
            completion.onError();
            return;
        }
        byte[] data;
        try (InputStream in = context.getAssets().open(name)) {
            data = in.readAllBytes();
        } catch (IOException e) {
            completion.onError();
            return;
        }
        completion.a(new SVGAVideoEntity(name, data));
    }
}
