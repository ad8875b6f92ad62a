/*
 * An injector interface with one method that fills the main application's fields.
 */
package app.di;

import com.lorvavia.app.MainApplication;

/**
 * Sets the dependencies on the application.
 */
public interface BillingKeys {
    void injectAppKeys(MainApplication application);
}
