package com.priravik.storysaverforinsta.data.api;

import dagger.internal.Factory;

import unnamed.InstagramApiClient;

/**
 * Factory for the no-argument API client; each get() builds a new client.
 */
public enum AppApiService_Factory implements Factory<InstagramApiClient> {
  INSTANCE;

  @Override
  public InstagramApiClient get() {
    return new InstagramApiClient();
  }

  public static Factory<InstagramApiClient> create() {
    return INSTANCE;
  }
}
