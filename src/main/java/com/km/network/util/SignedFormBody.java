/*
 * Form-encoded request body built from any object. setParams flattens the object into sorted
 * name/value pairs, and write emits them URL-encoded, followed by a signature from ApiUtils.sign
 * over the unencoded pairs. contentLength renders into a scratch buffer only to measure it, so the
 * signer runs twice per request. It must return the same text both times or the declared length
 * won't match.
 */
package com.km.network.util;

import android.net.Uri;
import android.text.TextUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSink;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedFormBody extends RequestBody {
    /**
     * TreeMap keeps names in ascending order, so the body and the signed text list them the same
     * way. The field stays null until setParams runs, and the body is then empty.
     */
    TreeMap<String, String> params;
    boolean signEnabled = true;

    public void setSignEnabled(boolean signEnabled) {
        this.signEnabled = signEnabled;
    }

    public <T> void setParams(T data) {
        String gsonParams = ApiUtils.getGson().toJson(data);
        params = new TreeMap<>();
        // Data that doesn't serialize to a JSON object, such as a list or a plain string, raises
        // JSONException. The exception is swallowed and params is left empty.
        try {
            JSONObject object = new JSONObject(gsonParams);
            Iterator<String> iterator = object.keys();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getString coerces numbers, booleans and nested values to text, so
                    // {"n":3,"o":{"k":1}} yields n=3 and o={"k":1}.
                    String value = object.getString(key);
                    // Empty strings are dropped, and the default Gson already omits null fields.
                    if (!TextUtils.isEmpty(value)) {
                        params.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public long contentLength() throws IOException {
        return write(null, true);
    }


    @Override
    public MediaType contentType() {
        return MediaType.parse("application/x-www-form-urlencoded");
    }

    @Override
    public void writeTo(BufferedSink contents) throws IOException {
        write(contents, false);
    }

    private long write(BufferedSink contents, boolean countBytes) {
        Buffer sink;
        if (countBytes) {
            sink = new Buffer();
        } else {
            sink = contents.buffer();
        }
        if (params != null && !params.isEmpty()) {
            int i = 0;
            Set<String> set = params.keySet();
            StringBuffer str = new StringBuffer();
            for (String key : set) {
                if (i > 0) {
                    sink.writeByte('&');
                }
                String value = params.get(key);
                // Names and values are form-encoded; the signed text keeps them as they are.
                sink.writeUtf8(Uri.encode(key));
                sink.writeByte('=');
                sink.writeUtf8(Uri.encode(params.get(key)));
                i++;
                // The signed text joins pairs with no separator and no encoding. Params a="x y"
                // and b="2" give the body a=x%20y&b=2&sign= followed by the signature, while the
                // text signed is a=x yb=2.
                str.append(key).append("=").append(value);
            }
            sink.writeByte('&');
            // With signing disabled only the name is skipped: '&=' and the ApiUtils.sign value are
            // still written, and that value is not URL-encoded.
            if (signEnabled)
                sink.writeUtf8("sign");
            sink.writeByte('=');
            sink.writeUtf8(ApiUtils.sign(str.toString()));
        }

        long byteCount = 0;
        if (countBytes) {
            byteCount = sink.size();
            sink.clear();
        }
        return byteCount;
    }
}
