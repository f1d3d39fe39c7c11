/*
 * Holds a TaskCenterModelApi through BaseApiHolder. Its ApiConnect is injected into a field, not
 * passed through the empty constructor.
 */
package com.dalsavel.reader.taskcenter.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class TaskCenterModelApiConnect extends BaseApiHolder<TaskCenterModelApi> {

    @Inject
    public TaskCenterModelApiConnect() {
    }
}
