/*
 * Binds BaseApiHolder to LatestUpdateServerApi so latest update requests get a typed service.
 * Nothing else is added.
 */
package com.dalsavel.reader.bookstore.model.api;

import com.dalsavel.reader.network.BaseApiHolder;

import javax.inject.Inject;

public class LatestUpdateApiConnect extends BaseApiHolder<LatestUpdateServerApi> {
  @Inject
  public LatestUpdateApiConnect() {
  }
}
