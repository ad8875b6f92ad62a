package app.di;

import app.hilt.component.ComponentManager;
import app.hilt.component.ViewHooks;
import app.hilt.marker.ComponentMarker;

/**
 * Has no members of its own; it groups the entry points SingletonComponent implements.
 */
public abstract class SingletonComponentBase implements ComponentManager.EntryPoint, ViewHooks.EntryPoint, ComponentMarker {

}
