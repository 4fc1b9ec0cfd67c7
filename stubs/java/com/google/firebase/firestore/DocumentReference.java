// Stand-in for the Cloud Firestore class DocumentReference: a snapshot listener reads the document
// once, with GET <base><collection>/<id> on a background thread (<base> is the system property
// "carer.firestoreUrl", default "http://localhost:8080/stub/"), and gets one onEvent on the main
// looper: 200 with a JSON object gives a snapshot that exists with those fields (objects as Maps,
// arrays as Lists, whole numbers as Long), 404 one that does not exist, anything else a
// FirebaseFirestoreException. Later changes to the document are not followed.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class DocumentReference {
    private static final String DEFAULT_BASE = "http://localhost:8080/stub/";
    private static final Gson GSON =
            new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean[] removed = {false};
        Thread reader = new Thread(() -> {
            DocumentSnapshot snapshot = null;
            FirebaseFirestoreException error = null;
            try {
                snapshot = read();
            } catch (IOException | RuntimeException e) {
                error = new FirebaseFirestoreException("Cannot read " + path + ": " + e, e);
            }
            DocumentSnapshot value = snapshot;
            FirebaseFirestoreException failure = error;
            main.post(() -> {
                if (!removed[0]) {
                    listener.onEvent(value, failure);
                }
            });
        }, "firestore-stand-in " + path);
        reader.setDaemon(true);
        reader.start();
        // Removal and delivery both run on the main thread, so the flag needs no lock.
        return () -> removed[0] = true;
    }

    private DocumentSnapshot read() throws IOException {
        String base = System.getProperty("carer.firestoreUrl", DEFAULT_BASE);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try {
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                return new DocumentSnapshot(null);
            }
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream();
                    Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Map<String, Object> fields =
                        GSON.fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
                if (fields == null) {
                    throw new JsonParseException("empty body");
                }
                return new DocumentSnapshot(fields);
            }
        } finally {
            connection.disconnect();
        }
    }
}
