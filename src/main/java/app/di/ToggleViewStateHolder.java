package app.di;

/**
 * The splash activity's injector: nothing is injected into it, the component is only resolved.
 */
public interface ToggleViewStateHolder {
}
