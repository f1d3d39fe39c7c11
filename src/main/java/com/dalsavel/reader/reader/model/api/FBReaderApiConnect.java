/*
 * Binds the FBReaderServerApi interface to a BaseApiHolder and passes the shared ApiConnect to the
 * parent constructor.
 */
package com.dalsavel.reader.reader.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolder;

public class FBReaderApiConnect extends BaseApiHolder<FBReaderServerApi> {
    public FBReaderApiConnect(ApiConnect apiConnect) {
        super(apiConnect);
    }
}
