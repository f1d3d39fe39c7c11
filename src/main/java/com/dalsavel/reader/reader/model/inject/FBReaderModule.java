/*
 * Supplies the reader's single-scoped FBReaderApiConnect to Dagger, built on the injected
 * ApiConnect.
 */
package com.dalsavel.reader.reader.model.inject;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.reader.model.api.FBReaderApiConnect;
import com.dalsavel.reader.util.LogUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class FBReaderModule {

    @Provides
    @Singleton
    FBReaderApiConnect provideFBReaderApiConnect(ApiConnect apiConnect) {
        LogUtil.debug("KUN","ApiConnectModule create");
        FBReaderApiConnect connect = new FBReaderApiConnect(apiConnect);
        // Registers the address before returning, so every consumer receives an already registered
        // connection. This literal equals FBReaderServerApi.HOST, but the two are separate
        // strings.
        connect.register("https://api.reader.example");
        return connect;
    }

}
