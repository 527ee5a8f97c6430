package dev.doubledot.doki.api.tasks;

import android.os.Handler;
import android.os.Looper;

import dev.doubledot.doki.api.extensions.ConstantsKt;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Doki library's API task (dev.doubledot.doki, served by no registry here): reads
 * one maker's instructions from dontkillmyapp.com's JSON API (at the address ConstantsKt names) on
 * a background thread and hands the result to the listener on the main thread, unless cancelled.
 * A maker the API does not list (HTTP 404) falls back to the general instructions, as the library
 * does.
 */
public final class DokiApi {
    /** Receives the loaded instructions, or the error. */
    public interface Listener {
        void onLoaded(JSONObject instructions);

        void onError(Exception error);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public DokiApi(String manufacturer, Listener listener) {
        String base = ConstantsKt.getDONT_KILL_MY_APP_BASE_URL();
        Thread thread = new Thread(() -> {
            try {
                String body;
                try {
                    body = read(base + manufacturer + ".json");
                } catch (FileNotFoundException notListed) {
                    body = read(base + ConstantsKt.DONT_KILL_MY_APP_FALLBACK_MANUFACTURER + ".json");
                }
                JSONObject instructions = new JSONObject(body);
                deliver(() -> listener.onLoaded(instructions));
            } catch (IOException | JSONException error) {
                deliver(() -> listener.onError(error));
            }
        }, "doki-api");
        thread.setDaemon(true);
        thread.start();
    }

    /** Drops the pending result: the listener hears nothing more. */
    public void cancel() {
        cancelled = true;
    }

    private void deliver(Runnable result) {
        mainHandler.post(() -> {
            if (!cancelled) {
                result.run();
            }
        });
    }

    private static String read(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new FileNotFoundException("HTTP 404 for " + address);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + address);
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                return output.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
