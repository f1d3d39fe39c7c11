/*
 * Binds BaseApiHolder to OverRecommendServerApi so recommendation requests get a typed service. It
 * adds no members.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class OverRecommendApiConnect extends BaseApiHolder<OverRecommendServerApi> {
  @Inject
  public OverRecommendApiConnect() {
  }
}
