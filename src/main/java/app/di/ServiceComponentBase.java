package app.di;

import app.hilt.ServiceCallbacks;
import app.hilt.marker.ComponentMarker;

/**
 * Has no members of its own; it only combines the listed interfaces.
 */
public abstract class ServiceComponentBase implements ServiceCallbacks.Listener, ComponentMarker {

}
