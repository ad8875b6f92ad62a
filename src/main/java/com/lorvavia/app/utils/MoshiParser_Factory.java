/*
 * Dagger factory for MoshiParser: create wraps a Moshi provider, and newInstance builds a parser
 * from a given Moshi.
 */
package com.lorvavia.app.utils;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoshiParser_Factory implements Factory<MoshiParser> {
  private final Provider<Moshi> moshiProvider;

  public MoshiParser_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static MoshiParser_Factory create(Provider<Moshi> moshiProvider) {
    return new MoshiParser_Factory(moshiProvider);
  }

  public static MoshiParser newInstance(Moshi moshi) {
    return new MoshiParser(moshi);
  }

  @Override
  public MoshiParser get() {
    // Each get() call fetches Moshi from the provider and returns a fresh parser.
    return newInstance(moshiProvider.get());
  }
}
