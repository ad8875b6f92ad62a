/*
 * Injection entry point for BaseActivity, which ActivityComponent implements by setting its
 * analytics engine.
 */
package app.di;

import com.lorvavia.app.BaseActivity;

public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity baseActivity);
}
