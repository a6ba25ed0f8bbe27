/*
 * A single method, called with the activity whose fields get assigned.
 */
package com.brarivia.brarivia.ui.autocomplete;

/**
 * Implemented by the generated component to fill AutoCompleteActivity's injected fields.
 */
public interface AutoCompleteInjector {
    void injectActivity(AutoCompleteActivity activity);
}
