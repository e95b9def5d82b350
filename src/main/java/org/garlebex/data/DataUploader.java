/*
 * Builds a JSON record from the stored app id and OAID plus the caller's ad type and event, and
 * POSTs it to the data server. init fills the ids first. upload only queues the work and returns,
 * so callers never see whether a send worked.
 */
package org.garlebex.data;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts one record per ad event (app id, OAID, ad type, event) to the data server at SERVER_URL
 * as it is when the event comes, off the main thread and in order.
 */
public class DataUploader {

    public static final String AD_TYPE_SPLASH = "splash";

    public static final String AD_EVT_SHOW = "show";
    public static final String AD_EVT_CLICK = "click";
    public static final String AD_EVT_CLOSED = "closed";
    public static final String AD_EVT_LOAD_FAIL = "load_fail";

    /** The data server's address. */
    public static String SERVER_URL = "YOUR_DATA_SERVER_URL";

    private static String appId;
    private static String oaid;
    /**
     * With a single worker, records go out in call order, but one slow request delays every record
     * queued after it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void init(Context context, String appId, String oaid) {
        DataUploader.appId = appId;
        DataUploader.oaid = oaid;
    }

    public static void upload(final String adType, final String event) {
        // The address is read now, so changing SERVER_URL later does not redirect tasks already
        // queued. appId and oaid, by contrast, are read only when the task runs.
        final String url = SERVER_URL;
        executor.execute(new Runnable() {
            @Override public void run() {
                try {
                    // Android's JSONObject drops a key whose value is null, so a record built
                    // before init has no appId or oaid key.
                    String record = new JSONObject().put("appId", appId).put("oaid", oaid)
                            .put("adType", adType).put("event", event).toString();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = conn.getOutputStream();
                    out.write(record.getBytes("UTF-8"));
                    out.close();
                    Log.d("VMS_MEDIA", "DataUploader -> " + record + ": " + conn.getResponseCode());
                } catch (Exception e) {
                    // Any failure, from a bad URL to a broken connection, is logged and that
                    // record is lost. The worker still runs later tasks.
                    Log.e("VMS_MEDIA", "DataUploader upload error", e);
                }
            }
        });
    }
}
