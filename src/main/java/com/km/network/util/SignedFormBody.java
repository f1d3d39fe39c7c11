package com.km.network.util;

import android.text.TextUtils;

import e.ad;
import e.x;

import f.c_2;
import f.d_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form body whose parameters are sorted by key and followed by a signature field.
 */
public class SignedFormBody extends ad {
    TreeMap<String, String> params;
    boolean signEnabled = true;

    public void setSignEnabled(boolean signEnabled) {
        this.signEnabled = signEnabled;
    }

    /**
     * Flattens data through JSON; null and empty values are dropped. A parse failure leaves params
     * empty, so nothing is written.
     */
    public <T> void setParams(T data) {
        String gsonParams = ApiUtils.getGson().toJson(data);
        params = new TreeMap<>();
        try {
            JSONObject object = new JSONObject(gsonParams);
            Iterator<String> iterator = object.keys();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = object.getString(key);
                    if (!TextUtils.isEmpty(value)) {
                        params.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public long a() throws IOException {
        // Measures length by writing into a scratch buffer, so it must match the real write byte
        // for byte.
        return write(null, true);
    }


    @Override
    public x b() {
        return x.b("application/x-www-form-urlencoded");
    }

    @Override
    public void a(d_2 contents) throws IOException {
        write(contents, false);
    }

    /**
     * With countBytes the sink is a fresh buffer, sized then cleared; otherwise writes go to the
     * given sink.
     */
    private long write(d_2 contents, boolean countBytes) {
        c_2 sink;
        if (countBytes) {
            sink = new c_2();
        } else {
            sink = contents.c();
        }
        if (params != null && !params.isEmpty()) {
            int i = 0;
            Set<String> set = params.keySet();
            StringBuffer str = new StringBuffer();
            // TreeMap gives ascending key order, so the signed string is stable, e.g. a=1, b=2
            // gives "a=1b=2".
            for (String key : set) {
                if (i > 0) {
                    sink.b('&');
                }
                String value = params.get(key);
                sink.a(key);
                sink.b('=');
                sink.a(params.get(key));
                i++;
                str.append(key).append("=").append(value);
            }
            // The separator and '=' are always written; only the name "sign" depends on
            // signEnabled.
            sink.b('&');
            if (signEnabled)
                sink.a("sign");
            sink.b('=');
            sink.a(ApiUtils.sign(str.toString()));
        }

        long byteCount = 0;
        if (countBytes) {
            byteCount = sink.b();
            sink.y();
        }
        return byteCount;
    }
}
