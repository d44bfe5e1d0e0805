/*
 * Volley string request that sends an object's values as form parameters, adds a Cookie header
 * when asked, and captures the session cookie from each reply. The constructor builds the
 * parameter map by reflection through RequestParamUtils. Volley then calls getParams and
 * getHeaders when sending, parseNetworkResponse on its network thread, and deliverResponse with
 * the decoded body. The first Set-Cookie value found is written to GoldApplication.cookie, which
 * the controllers read before queueing later requests.
 */
package com.evvezo.goldenCity.httpservice;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.evvezo.goldenCity.application.GoldApplication;
import com.evvezo.goldenCity.httpservice.httputils.RequestParamUtils;
import com.evvezo.goldenCity.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHttpRequest extends StringRequest {
    private Response.Listener<String> mListener;
    private Map<String, String> mMap;
    private String mHeader;
    /**
     * Holds only the Cookie entry set by setSendCookie. It stays empty otherwise, so getHeaders
     * then adds no headers.
     */
    private Map<String,String> sendHeader = new HashMap<>(1);
    public String cookieFromResponse;

    public StringHttpRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Object object) {
        super(method, url, listener, errorListener);
        // If reflection fails, the error listener is called right away from the constructor,
        // before the request is queued, and mMap stays null. The caller still receives the object
        // and can add it to the queue.
        VolleyError volleyError = null;
        mListener = listener;
        try {
            mMap = RequestParamUtils.loadRequestParam(object,false);
        } catch (NoSuchMethodException e) {
            volleyError = new VolleyError(e.getCause());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            volleyError = new VolleyError(e.getCause());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            volleyError = new VolleyError(e.getCause());
            e.printStackTrace();
        }finally {
            if (volleyError != null)
                errorListener.onErrorResponse(volleyError);
        }

    }

    public StringHttpRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Object object, boolean isAddSuper) {
        super(method, url, listener, errorListener);
        VolleyError volleyError = null;
        mListener = listener;
        try {
            // Works like the other constructor, except that isAddSuper is passed to
            // loadRequestParam instead of false.
            mMap = RequestParamUtils.loadRequestParam(object, isAddSuper);
        } catch (NoSuchMethodException e) {
            volleyError = new VolleyError(e.getCause());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            volleyError = new VolleyError(e.getCause());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            volleyError = new VolleyError(e.getCause());
            e.printStackTrace();
        }finally {
            if (volleyError != null)
                errorListener.onErrorResponse(volleyError);
        }

    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mMap;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> result;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            // The headers are searched in the map's text form, where each entry reads name=value,
            // so the pattern runs from "Set-Cookie" to the first ";".
            mHeader = response.headers.toString();
            Pattern pattern = Pattern.compile("Set-Cookie.*?;");
            Matcher m = pattern.matcher(mHeader);
            // Only the first match is kept because of the break. A reply with no match leaves the
            // field null and the stored cookie unchanged.
            while (m.find()) {
                cookieFromResponse = m.group();
                break;
            }

            // strip the leading "Set-Cookie=" and the trailing ";"
            if (!StringUtils.isBlank(cookieFromResponse)) {
                // For example, "Set-Cookie=JSESSIONID=ab12;" is 26 characters long, and
                // substring(11, 25) gives "JSESSIONID=ab12".
                cookieFromResponse =  cookieFromResponse.substring(11,(cookieFromResponse.length()-1));
                GoldApplication.cookie = new String(cookieFromResponse);
            }
            result = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        return sendHeader;
    }
    public void setSendCookie(String cookie) {
        this.sendHeader.put("Cookie",cookie);
    }

}
