/*
 * Shows the bundled licenses page from the app's assets in a WebView, under a toolbar whose
 * navigation icon goes back.
 */
package com.brarivia.brarivia.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.brarivia.brarivia.R;

public class LicensesActivity extends BaseLicensesActivity {

  @Override
  protected String getScreenName() {
    return "license";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_license);

    final WebView webview = findViewById(R.id.webView);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(this::onNavigateBack);

    // The android_asset path reads licenses.html from the packaged assets, so no network is used.
    webview.loadUrl("file:///android_asset/licenses.html");
  }

  private void onNavigateBack(View view) {
    onBackPressed();
  }
}
