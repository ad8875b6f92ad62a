/*
 * A component interface that hands out a Dagger provider of the JSON parser.
 */
package app.content;

import com.lorvavia.app.utils.JsonParser;
import dagger.internal.Provider;

/**
 * The application's entry point into the component.
 */
public interface ContentCallbacks {
    Provider<JsonParser> provideJsonParser();
}
