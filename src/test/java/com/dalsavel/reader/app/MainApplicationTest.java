/*
 * Lets Robolectric create the manifest's MainApplication, then reads its static
 * mApplicationComponent to check which Dagger bindings share one instance, that onCreate started
 * Fresco and the native signing library, and that the network router's API service reaches the
 * stub server. The stub server is started once before the class's tests and stopped after all of
 * them. The second test reads its call log, so it depends on that server being up.
 */
package com.dalsavel.reader.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalsavel.reader.base.model.response.ServerTimeResponse;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.km.encryption.api.Security;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import retrofit2.Response;
import stubserver.ApiServer;

/**
 * The application that the manifest names, as Robolectric creates it: its Dagger graph and what
 * onCreate starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /**
     * Static because it is shared by both tests between the class-level start and stop.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stopForApp();
    }

    @Test
    public void theApplicationBuildsOneGraphOfSingletonsAndStartsItsLibraries() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AppComponent component = MainApplication.mApplicationComponent;
        assertSame(app, component.application());
        assertSame(app, MainApplication.getContext());
        assertNotNull(app.activityInjector());
        assertNotNull(app.supportFragmentInjector());

        // Each assertSame pair shows that two accessors hand out the same singleton. The general
        // and other cache managers must stay distinct instances, and asking twice for
        // bookProxyManager must return the same object.
        assertSame(DatabaseRoom.getInstance(app), component.databaseRoom());
        assertSame(component.apiClient(), component.requestHelper());
        assertSame(component.networkRouter(), component.getHttpManager());
        assertSame(component.generalCacheManager(), component.getPreferences());
        assertSame(component.otherCacheManager(), component.getUserCacheManager());
        assertNotSame(component.generalCacheManager(), component.otherCacheManager());
        assertSame(component.bookProxyManager(), component.bookProxyManager());

        // the reader's bitmaps come from Fresco, request signs and chapter text from the native library
        assertTrue(Fresco.hasBeenInitialized());
        // The fixed expected signature of the UTF-8 bytes of "abc"; a match shows the native
        // library was loaded and signs as the app expects.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                Security.sign("abc".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void theSharedApiHolderReachesTheServerThroughTheAppsHttpStack() {
        Response<ServerTimeResponse> answer = MainApplication.mApplicationComponent.networkRouter()
                .getApiService().getServerTime().blockingFirst();
        assertTrue(answer.isSuccessful());
        // last returns the most recent recorded call to that path, and its host field is the host
        // that the app's HTTP stack sent the request to.
        assertEquals("books.example", server.last("/api/v1/init/be-read").host);
    }
}
