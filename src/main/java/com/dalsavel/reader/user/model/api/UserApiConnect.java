/*
 * Binds BaseApiHolder to UserServerApi so injection can supply a holder for that interface.
 */
package com.dalsavel.reader.user.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class UserApiConnect extends BaseApiHolder<UserServerApi> {
    /**
     * Lets the injector build this class; the inherited ApiConnect is set afterwards by the
     * members injector.
     */
    @Inject
    public UserApiConnect() {
    }
}
