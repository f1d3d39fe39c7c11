/*
 * Builds the app's config and user API clients the way the app wires them, a NetworkConfig and
 * RetrofitProvider behind one ApiConnect, and sends real requests to a local ApiServer started for
 * the app. RequestParams is replaced by an anonymous version whose app key is the mutable token
 * field, so a test can log in and then make authorised calls. Each holder is filled by its
 * generated members injector and registered on a host before getApiService is used. The server
 * records each call's host, parameters and headers, which the tests compare against.
 */
package com.dalsavel.reader.user.model.api;

import com.dalsavel.reader.data.model.StorageManager;
import com.dalsavel.reader.loading.model.response.PresentBookResponse;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.NetworkConfig;
import com.dalsavel.reader.network.NetworkInfoProvider;
import com.dalsavel.reader.user.model.entity.CaptchaEntity;
import com.dalsavel.reader.user.model.response.UserInfoResponse;
import com.google.gson.Gson;
import com.km.network.RequestParams;
import com.km.network.retrofit.RetrofitProvider;
import com.km.network.util.SignedFormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The app's config and user requests, built the way AppModule builds them (NetworkConfig,
 * RetrofitProvider, ApiConnect, the registered hosts), answered by the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServerApiTest {

    private ApiServer server;
    private ApiConnect connect;
    /**
     * Read on every request by getAppKey, so setting it after the login changes the authorization
     * of later calls.
     */
    private String token = "";

    @Before
    public void setUp() throws Exception {
        server = ApiServer.startForApp();
        // Empty headers and a constant signature, so only the token varies between requests.
        RequestParams params = new RequestParams() {
            @Override
            public ConcurrentHashMap<String, String> getHeaders() {
                return new ConcurrentHashMap<>();
            }

            @Override
            public String sign(String text) {
                return "s";
            }

            @Override
            public String getAppKey() {
                return token;
            }
        };
        NetworkConfig config = new NetworkConfig(new StorageManager(RuntimeEnvironment.getApplication()), params,
                new NetworkInfoProvider(RuntimeEnvironment.getApplication()));
        Gson gson = new Gson();
        // The default base URL; each holder registers the host its requests go to.
        connect = new ApiConnect(new RetrofitProvider("https://books.example/", config, gson), gson);
    }

    @After
    public void tearDown() {
        server.stopForApp();
    }

    @Test
    public void theLoadingScreenGetsThePresentBookFromTheConfigHost() {
        ConfigApiConnect holder = new ConfigApiConnect();
        // The generated injector supplies connect to the holder, as the app's dependency graph
        // would.
        ConfigApiConnect_MembersInjector.create(() -> connect).injectMembers(holder);
        holder.register("https://config.example/");

        PresentBookResponse response = holder.getApiService().getPresentBook().blockingFirst();

        assertEquals("1004", response.getData().book_id);
        assertEquals("槐花巷的裁缝铺", response.getData().title);
        assertEquals(3, response.getData().chapter_ver);
        assertEquals("1004003", response.getData().latest_chapter_id);
        // The call went to the config host given to register, not to the default base URL.
        assertEquals("config.example", server.last("/api/v1/init/equipment-book-info").host);
    }

    @Test
    public void aPhoneLoginTakesOnlyTheCodeThatWasSentAndItsTokenIdentifiesTheUser() {
        UserApiConnect holder = new UserApiConnect();
        UserApiConnect_MembersInjector.create(() -> connect).injectMembers(holder);
        holder.register("https://books.example/");
        UserServerApi api = holder.getApiService();

        CaptchaEntity captcha = new CaptchaEntity();
        captcha.phone = "13800138000";
        captcha.rid = "r1";
        SignedFormBody send = new SignedFormBody();
        send.setParams(captcha);
        // A null errors field means the server accepted the send and stored a code for the phone.
        assertEquals(null, api.sendCaptcha(send).blockingFirst().errors);
        // The code is read from the server's data, so the test never depends on its value.
        String code = server.data().codes.get("13800138000");

        // Chooses a code that surely differs from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        UserInfoResponse wrong = api.login(loginBody(code.equals("000000") ? "111111" : "000000")).blockingFirst();
        assertEquals(11010102, wrong.errors.code);

        // The real code logs in, and the reply carries the user's nickname and a non-empty token.
        UserInfoResponse login = api.login(loginBody(code)).blockingFirst();
        assertEquals("听雨的猫", login.data.nickname);
        assertFalse(login.data.token.isEmpty());

        token = login.data.token;
        assertEquals("13800138000", api.getUserInfo().blockingFirst().data.phone);
        // The server saw the token as the authorization header of the user info request.
        assertEquals(token, server.last("/api/v1/user/get-user-info").headers.get("authorization"));
    }

    /** UserEntity's phone fields (its File field can't be reflected on the test JVM). */
    private static SignedFormBody loginBody(String code) {
        // The same fields a phone login sends in AccountDialogsTest's raw login: type 1, the phone
        // and the code.
        Map<String, String> user = new HashMap<>();
        user.put("type", "1");
        user.put("phone", "13800138000");
        user.put("verify", code);
        user.put("open_push", "1");
        SignedFormBody body = new SignedFormBody();
        body.setParams(user);
        return body;
    }
}
