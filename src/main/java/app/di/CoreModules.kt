/*
 * Three empty classes that have no members and are built without arguments.
 */
package app.di

/** Stateless module slots of the application component; nothing reads them. */
class CoreModule

class PerformanceModule

class JsonModule
