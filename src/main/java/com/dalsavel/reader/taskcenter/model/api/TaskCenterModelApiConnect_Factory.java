/*
 * Dagger factory that builds a new TaskCenterModelApiConnect on every get() and caches nothing. It
 * calls the empty constructor, then sets the inherited ApiConnect from the provider through
 * BaseApiHolderMembersInjector.
 */
package com.dalsavel.reader.taskcenter.model.api;

import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.BaseApiHolderMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskCenterModelApiConnect_Factory implements Factory<TaskCenterModelApiConnect> {
    private final Provider<ApiConnect> apiConnectProvider;

    public TaskCenterModelApiConnect_Factory(Provider<ApiConnect> apiConnectProvider) {
        this.apiConnectProvider = apiConnectProvider;
    }

    @Override
    public TaskCenterModelApiConnect get() {
        TaskCenterModelApiConnect instance = newTaskCenterModelApiConnect();
        BaseApiHolderMembersInjector.injectApiConnect(instance, apiConnectProvider.get());
        return instance;
    }

    /**
     * Returns an instance whose ApiConnect is not yet set. A caller of this method must inject it
     * itself.
     */
    public static TaskCenterModelApiConnect newTaskCenterModelApiConnect() {
        return new TaskCenterModelApiConnect();
    }
}
