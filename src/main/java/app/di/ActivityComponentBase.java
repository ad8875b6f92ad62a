package app.di;

import app.hilt.ComponentBuilderProvider;
import app.hilt.ServiceHolderProvider;
import app.hilt.marker.ComponentMarker;

/**
 * Has no members of its own; it groups the interfaces ActivityComponent implements.
 */
public abstract class ActivityComponentBase implements BaseActivityInjector, MainActivityInjector, ToggleViewStateHolder, ComponentBuilderProvider, ServiceHolderProvider, ComponentMarker {

}
