/*
 * Binds BaseApiHolder to ConfigServerApi so injection can supply a holder for that interface.
 */
package com.dalsavel.reader.user.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class ConfigApiConnect extends BaseApiHolder<ConfigServerApi> {
    /**
     * Lets the injector build this class; the inherited ApiConnect is set afterwards by the
     * members injector.
     */
    @Inject
    public ConfigApiConnect() {
    }
}
