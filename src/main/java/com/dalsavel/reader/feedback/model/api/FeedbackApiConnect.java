/*
 * Typed BaseApiHolder for FeedbackServiceApi whose ApiConnect is set after construction through
 * member injection.
 */
package com.dalsavel.reader.feedback.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class FeedbackApiConnect extends BaseApiHolder<FeedbackServiceApi> {
    @Inject
    public FeedbackApiConnect() {
    }
}
