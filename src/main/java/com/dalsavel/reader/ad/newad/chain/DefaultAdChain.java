/*
 * Chain that behaves as the base class does; its load override only delegates to it.
 */
package com.dalsavel.reader.ad.newad.chain;

import com.dalsavel.reader.ad.newad.BaseAd;

import java.util.List;

public class DefaultAdChain extends AdChain {

    public DefaultAdChain(List<BaseAd> ads) {
        super(ads);
    }

    @Override
    public void load() {
        super.load();
    }
}
