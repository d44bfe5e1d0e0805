/*
 * Owns the app's one Volley RequestQueue, which is made on first use from the application context,
 * and the shared error listener that logs a failure and shows a short toast. uploadImgs builds a
 * multipart body in memory and wraps it in a StringHttpRequest posted to the upload address. It
 * attaches the saved cookie when there is one and queues the request. The reply reaches the
 * observer through a StringResponseListener filled into an UploadImgResult.
 */
package com.evvezo.goldenCity.controller;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.evvezo.goldenCity.application.GoldApplication;
import com.evvezo.goldenCity.httpservice.RequesterBase;
import com.evvezo.goldenCity.httpservice.StringHttpRequest;
import com.evvezo.goldenCity.httpservice.httpListener.StringResponseListener;
import com.evvezo.goldenCity.httpservice.httpmodel.UploadImgResult;
import com.evvezo.goldenCity.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Observer;

/**
 * The one Volley queue of the app and what every controller's requests share.
 */
public class HttpController {
    protected static final int POST = Request.Method.POST;
    private static RequestQueue queue;

    /**
     * Volley calls this on the main thread, where a Toast may be shown; it needs GoldApplication
     * to have been created for its context.
     */
    protected static Response.ErrorListener stringErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.e("GoldCity", "network error: " + error);
            Toast.makeText(GoldApplication.getContext(), "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    };

    public static synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(GoldApplication.getContext());
        }
        return queue;
    }

    /**
     * Posts the files as multipart/form-data, one part per entry named by its key, and gives the
     * observer an UploadImgResult.
     */
    public static void uploadImgs(Map<String, File> files, Observer observer) throws IOException {
        // The millisecond count keeps each upload's boundary distinct; the same value goes into
        // the content type below.
        final String boundary = "----GoldCity" + System.currentTimeMillis();
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Map.Entry<String, File> file : files.entrySet()) {
            // Each entry becomes one part: a delimiter line, headers naming the part by the map
            // key and the file by its own name, a blank line, the raw bytes, then CRLF.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                    + "\"; filename=\"" + file.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            // The whole file is read into memory, and a file that cannot be read throws
            // IOException before anything is queued.
            body.write(Files.readAllBytes(file.getValue().toPath()));
            body.write("\r\n".getBytes("UTF-8"));
        }
        // The closing delimiter ends with two dashes, so an empty map yields a body of only this
        // line.
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        StringHttpRequest request = new StringHttpRequest(
                POST,
                RequesterBase.API_Upload_Img,
                new StringResponseListener(new UploadImgResult(), observer),
                stringErrorListener,
                new Object() // no form fields: the parts are the body
        ) {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + boundary;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body.toByteArray();
            }
        };
        // A null or whitespace-only cookie sends no Cookie header.
        if (!StringUtils.isBlank(GoldApplication.cookie)) {
            request.setSendCookie(GoldApplication.cookie);
        }
        getQueue().add(request);
    }
}
