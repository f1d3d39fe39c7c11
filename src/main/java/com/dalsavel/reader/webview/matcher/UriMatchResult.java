/*
 * Carries one match outcome. Objects are made only through Builder, whose setters chain and whose
 * `build` copies every field into a new result. Fields left unset stay null, and `code` stays 0 if
 * `code()` is never called. The matchers in this package set the code plus at most one payload
 * field.
 */
package com.dalsavel.reader.webview.matcher;

import com.km.social.entity.KMInviteShareEntity;
import com.km.social.entity.KMShareEntity;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;

public class UriMatchResult {
    public int code;
    /**
     * None of the matchers in this package set `webUrl`, so it is null in their results.
     */
    public String webUrl;
    public UriMatcherJson matcherJson;
    public KMInviteShareEntity inviteDataEntity;
    public KMShareEntity shareEntity;

    /**
     * 自定义广告
     */
    public ReaderAdResponse readerAdResponse;
    /**
     * Private, so a result can only come from `Builder.build`.
     */
    private UriMatchResult(Builder builder) {
        this.code = builder.code;
        this.webUrl = builder.webUrl;
        this.matcherJson = builder.matcherJson;
        this.inviteDataEntity = builder.inviteDataEntity;
        this.shareEntity = builder.shareEntity;
        this.readerAdResponse = builder.readerAdResponse;
    }


    public final static class Builder {
        private int code;
        private String webUrl;
        private UriMatcherJson matcherJson;
        private KMInviteShareEntity inviteDataEntity;
        private KMShareEntity shareEntity;
        private ReaderAdResponse readerAdResponse;

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder webUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public Builder matcherJson(UriMatcherJson matcherJson) {
            this.matcherJson = matcherJson;
            return this;
        }

        public Builder inviteDataEntity(KMInviteShareEntity inviteDataEntity) {
            this.inviteDataEntity = inviteDataEntity;
            return this;
        }

        public Builder shareEntity(KMShareEntity shareEntity) {
            this.shareEntity = shareEntity;
            return this;
        }

        public Builder readerAdResponse(ReaderAdResponse readerAdResponse) {
            this.readerAdResponse = readerAdResponse;
            return this;
        }
        /**
         * Each call makes a new result, so one Builder can produce several. Later setter calls do
         * not change results already built.
         */
        public UriMatchResult build() {
            return new UriMatchResult(this);
        }
    }
}
