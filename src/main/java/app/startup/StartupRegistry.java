/*
 * Builds each initializer class named in a metadata bundle, creating its dependencies first and
 * caching each result. getInstance returns one shared registry, which is built lazily under a
 * lock. discoverInitializers keeps the classes whose metadata value equals the startup marker
 * string, then calls initialize on each one. initialize recurses through dependencies() and uses a
 * caller-supplied set of in-progress classes to detect cycles. It stores every create(context)
 * result in the created map, and later calls return that stored value instead of building a new
 * one.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class StartupRegistry {
  /**
   * Monitor for the second null check in getInstance, so that concurrent first calls build only
   * one registry.
   */
  public static final Object lock = new Object();
  /**
   * Volatile, so a thread that reads a non-null reference outside the lock also sees a fully
   * constructed registry.
   */
  public static volatile StartupRegistry instance;

  @NonNull
  public final Context context;

  @NonNull
  public final HashSet<Class<? extends Initializer<?>>> discovered;

  @NonNull
  public final HashMap<Class<? extends Initializer<?>>, Object> created;

  public StartupRegistry(@NonNull Context context) {
    // Keeps the application context rather than the given one, so the shared registry does not
    // hold on to a shorter-lived context such as an activity.
    this.context = context.getApplicationContext();
    this.discovered = new HashSet<>();
    this.created = new HashMap<>();
  }

  @NonNull
  public static StartupRegistry getInstance(@NonNull Context context) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new StartupRegistry(context);
        }
      }
    }
    return instance;
  }

  public final void discoverInitializers(@Nullable Bundle metadata) {
    String startup = context.getString(R.string.androidx_startup);
    // A null bundle leaves discovered empty and initializes nothing.
    if (metadata != null) {
      try {
        HashSet<Class<?>> initializing = new HashSet<>();
        // Metadata keys whose value is the startup marker name initializer classes.
        for (String key : metadata.keySet()) {
          String value = metadata.getString(key, null);
          // A key with no string value yields null here, which never equals the marker, so that
          // key is ignored.
          if (startup.equals(value)) {
            @SuppressWarnings("unchecked")
            Class<Initializer<?>> component = (Class<Initializer<?>>) Class.forName(key);
            if (Initializer.class.isAssignableFrom(component)) {
              discovered.add(component);
            }
          }
        }
        // One in-progress set is shared across this loop; each successful initialize removes its
        // own class again, so the set is empty between top-level calls.
        for (Class<? extends Initializer<?>> component : discovered) {
          initialize(component, initializing);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  /**
   * Returns the cached value for component if created already has one; otherwise it creates the
   * missing dependencies, then the component, and stores the result.
   */
  @NonNull
  public final Object initialize(
      @NonNull Class<? extends Initializer<?>> component,
      @NonNull HashSet<Class<?>> initializing
  ) {
    boolean traceEnabled = androidx.tracing.Trace.isEnabled();
    try {
      if (traceEnabled) {
        Trace.beginSection(component.getSimpleName());
      }
      // Cycle example: A depends on B and B depends on A. initialize(A) adds A, initialize(B) adds
      // B, and B then asks for A while A is still in the set, so this line throws. In a nested
      // call the catch below wraps the error in StartupException.
      if (initializing.contains(component)) {
        String message = "Cannot initialize " + component.getName() + "." + " Cycle detected.";
        throw new IllegalStateException(message);
      }

      Object result;
      if (!created.containsKey(component)) {
        initializing.add(component);
        try {
          // Requires a no-argument constructor; a failure here, in dependencies() or in create()
          // is wrapped in StartupException by the catch below.
          Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
          List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> clazz : dependencies) {
              // Dependencies already in created are skipped. The others are built first, so their
              // results are in the map before this component's create runs.
              if (!created.containsKey(clazz)) {
                initialize(clazz, initializing);
              }
            }
          }
          result = initializer.create(context);
          initializing.remove(component);
          created.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        result = created.get(component);
      }
      return result;
    } finally {
      Trace.endSection();
    }
  }

}
