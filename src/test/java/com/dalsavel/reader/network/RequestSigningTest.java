/*
 * Builds an OkHttp client from the interceptors NetworkConfig supplies, then checks which texts
 * they pass to RequestParams.sign and where each signature ends up on the outgoing request. setUp
 * gives NetworkConfig a RequestParams whose sign records each text in signedTexts and returns "S"
 * plus the running count, so a signature value shows which recorded text it signed. A last
 * interceptor stores the finished request in sent and answers 200 itself, so no call leaves the
 * JVM. Each test runs execute and then reads signedTexts and sent.
 */
package com.dalsavel.reader.network;

import com.dalsavel.reader.data.model.StorageManager;
import com.dalsavel.reader.util.StoragePaths;
import com.km.network.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The request interceptors that NetworkConfig hands to the HTTP client: the text each signs and
 * where the signature goes.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {

    /**
     * Every text passed to sign, in call order; its size also numbers the returned signatures, so
     * "S1" belongs to the first text signed.
     */
    private final List<String> signedTexts = new ArrayList<>();
    /**
     * The request as the last interceptor saw it, after all of NetworkConfig's interceptors had
     * changed it.
     */
    private Request sent;
    private OkHttpClient client;

    @Before
    public void setUp() {
        // Headers, app key and sign are overridden so the signed inputs are known and each
        // returned signature can be traced back to its text.
        RequestParams params = new RequestParams() {
            @Override
            public ConcurrentHashMap<String, String> getHeaders() {
                ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();
                headers.put("reg", "r1");
                headers.put("device-id", "d1");
                return headers;
            }

            @Override
            public String sign(String text) {
                signedTexts.add(text);
                return "S" + signedTexts.size();
            }

            @Override
            public String getAppKey() {
                return "token42";
            }
        };
        NetworkConfig config = new NetworkConfig(new StorageManager(RuntimeEnvironment.getApplication()), params,
                new NetworkInfoProvider(RuntimeEnvironment.getApplication()));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // NetworkConfig's interceptors are added first, in the order the list returns them, so
        // they all run before the recording one below.
        for (Interceptor interceptor : config.getNetworkInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        // This interceptor never calls chain.proceed, so the request stops here and the response
        // it builds goes back out through the others.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) {
                sent = chain.request();
                return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(null, "{}")).build();
            }
        });
        client = builder.build();
    }

    private void execute(Request request) throws IOException {
        client.newCall(request).execute().close();
    }

    @Test
    public void getToTheApiHostSignsSortedQueryAndHeaders() throws IOException {
        // The query names come out of order (id, b, a), so the signed text a=1b=2id=7 shows they
        // are sorted before signing.
        execute(new Request.Builder().url("https://books.example/api/v1/book/detail?id=7&b=2&a=1").build());

        // headers first (sorted, the token last by name order), then the query
        assertEquals("AUTHORIZATION=token42device-id=d1reg=r1", signedTexts.get(0));
        assertEquals("a=1b=2id=7", signedTexts.get(1));
        // S1 signs the header text and goes in the sign header; S2 signs the query and goes in the
        // sign query parameter, next to the original parameters.
        assertEquals("S1", sent.header("sign"));
        assertEquals("token42", sent.header("AUTHORIZATION"));
        assertEquals("d1", sent.header("device-id"));
        assertEquals("S2", sent.url().queryParameter("sign"));
        assertEquals("7", sent.url().queryParameter("id"));
        assertEquals(StoragePaths.Http.USER_AGENT, sent.header("User-Agent"));
    }

    @Test
    public void otherHostsGetOnlyTheQuerySignAndPostBodiesNone() throws IOException {
        // On this image host only the query is signed, and no AUTHORIZATION header is added.
        execute(new Request.Builder().url("https://img1.books.example/popup.json?v=3").build());
        assertEquals(1, signedTexts.size());
        assertEquals("v=3", signedTexts.get(0));
        assertNull(sent.header("AUTHORIZATION"));
        assertEquals("S1", sent.url().queryParameter("sign"));

        // Cleared so that the POST's count starts from zero and its one signature reads S1 again.
        signedTexts.clear();
        execute(new Request.Builder().url("https://api.example/api/v1/user/update?x=1")
                .post(new FormBody.Builder().add("nickname", "n").build()).build());
        // POST: only the header signature, the query is left as it is
        assertEquals(1, signedTexts.size());
        assertNull(sent.url().queryParameter("sign"));
        assertEquals("S1", sent.header("sign"));
    }
}
