package app.viewmodel

/**
 * Mutable [CreationExtras] that start out with a copy of the entries of [initialExtras].
 *
 * @param initialExtras Initial set of extras added to this object.
 */
internal class DefaultCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    /**
     * Runs before callers can put entries, so later puts override copied entries with the same
     * key.
     */
    init {
        map.putAll(initialExtras.map)
    }
}
