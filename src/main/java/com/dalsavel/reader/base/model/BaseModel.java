/*
 * Base class for data models. The injector fills in the API connection, the API holder, the Room
 * database and two cache managers told apart by the "general" and "other" qualifiers.
 */
package com.dalsavel.reader.base.model;

import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.DatabaseRoom;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ApiHolder;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class BaseModel {
    @Inject
    protected ApiConnect mApiConnect;
    @Inject
    protected ApiHolder mDefaultApiConnect;
    @Named("general")
    @Inject
    protected ICacheManager mGeneralCache;
    @Named("other")
    @Inject
    protected ICacheManager mOtherCache;
    @Inject
    protected DatabaseRoom mDatabaseRoom;

    /**
     * Called from BaseViewModel's constructor, so injected fields must already be set by then.
     */
    public abstract void onCreate();

    /**
     * Called when the owning ViewModel's lifecycle reaches ON_DESTROY.
     */
    public abstract void onDestroy();
}
