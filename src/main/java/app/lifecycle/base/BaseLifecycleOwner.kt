package app.lifecycle.base

import androidx.lifecycle.LifecycleObserver

/**
 * class that implements a Lifecycle interface that allows classes to be lifecycle aware.
 *
 * @constructor Create empty Base lifecycle owner
 */
abstract class BaseLifecycleOwner(
) : LifecycleObserver
