/*
 * Base node of the handler chain: it holds one ad, its chain and a link to the next handler, where
 * null ends the chain; subclasses decide what execute does.
 */
package com.dalsavel.reader.ad.newad.chain;

import com.dalsavel.reader.ad.newad.BaseAd;

public abstract class AdHandler {

    protected BaseAd ad;
    protected AdChain chain;
    protected boolean loaded;

    public AdHandler(AdChain chain, BaseAd ad) {
        this.chain = chain;
        this.ad = ad;
    }

    private AdHandler next;

    public void setNext(AdHandler handler) {
        this.next = handler;
    }

    public AdHandler getNext() {
        return next;
    }

    /**
     * load this handler's ad
     */
    public abstract void execute();
}
