package com.bm.live;

/**
 * The app's hidden strings are kept as processed text. No decoder ships with this part of the app:
 * the text is handed back as it is stored, and the settings (live2.baseUrl ...) are what point the
 * requests at a server.
 */
public final class IStringProcessorImpl {

    public static String process(String value, String key) {
        return value;
    }

    private IStringProcessorImpl() {
    }
}
