/*
 * Dagger factory that hands out the StorIOSQLite from PersistenceModule.provideTicketsDatabase;
 * each get() calls the module again, and a null result throws NullPointerException.
 */
package com.elsalin.kickcity.application.modules;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvideTicketsDatabaseFactory implements Factory<StorIOSQLite> {
  private final PersistenceModule module;

  public PersistenceModule_ProvideTicketsDatabaseFactory(PersistenceModule module) {  
    // The assert runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public StorIOSQLite get() {  
    return Preconditions.checkNotNull(
        module.provideTicketsDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorIOSQLite> create(PersistenceModule module) {  
    return new PersistenceModule_ProvideTicketsDatabaseFactory(module);
  }
}
