/*
 * A single method whose argument is the activity instance to be injected.
 */
package com.brarivia.brarivia.ui.webview;

/**
 * Implemented by the generated component to fill BrariviaWebViewActivity's injected fields.
 */
public interface WebViewInjector {
    void injectActivity(BrariviaWebViewActivity activity);
}
