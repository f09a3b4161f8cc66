/*
 * Sends a GET to the configured server with the target language as tl and the text as q, both
 * URL-encoded, and takes the raw response body as the translation. A01 reads the server setting on
 * the calling thread, runs the request on a new thread, and posts either the body or the
 * exception's text back through a Handler on the main looper, so the listener is called on the
 * main thread.
 */
package com.obwhatsapp.yo.Trans;

import android.os.Handler;
import android.os.Looper;

import com.obwhatsapp.yo.shp;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

// Sends a text to the translation service, whose address is the setting SERVER_KEY.
public class Translator {
    public static final String SERVER_KEY = "key_translate_server";

    public interface TranslateListener {
        void onSuccess(String translation);

        void onFailure(String message);
    }

    private final String targetLang;
    private final String text;

    public Translator(String targetLang, String text) {
        this.targetLang = targetLang;
        this.text = text;
    }

    // Translates off the main thread and answers the listener on it.
    public void A01(final TranslateListener listener) {
        // An unset server gives an empty address, so the URL starts with ?tl= and has no protocol;
        // new URL then throws and the listener gets onFailure.
        final String server = shp.getPrefString(SERVER_KEY, "");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String translation = request(server);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(translation);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e.toString());
                        }
                    });
                }
            }
        }).start();
    }

    private String request(String server) throws Exception {
        URL url = new URL(server + "?tl=" + URLEncoder.encode(targetLang, "UTF-8")
                + "&q=" + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } finally {
            // Runs after the stream is closed, whether reading succeeded or threw.
            connection.disconnect();
        }
    }
}
