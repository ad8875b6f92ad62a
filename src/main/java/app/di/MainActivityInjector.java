/*
 * Injection entry point for MainActivity, which ActivityComponent implements by setting its
 * analytics engine.
 */
package app.di;

import com.lorvavia.app.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
