/*
 * FAQ screen. onCreate sets the layout, makes the toolbar's navigation icon trigger back, and
 * hands the FAQ container to a FaqListBinder; launch starts the screen from any context.
 */
package com.brarivia.brarivia.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brarivia.brarivia.R;

import settings2.FaqListBinder;

public class FaqActivity extends BaseFaqActivity {

  /**
   * Created with the activity, but bound only after onCreate has inflated the views.
   */
  private FaqListBinder settings = new FaqListBinder();

  @Override
  protected String getScreenName() {
    return "faq";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_faq);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(this::onNavigateBack);

    // Must follow setContentView; before that the container lookup finds nothing.
    settings.bind(findViewById(R.id.faqLinearLayout));
  }

  private void onNavigateBack(View view) {
    onBackPressed();
  }

  public static void launch(Context context) {
    final Intent intent = new Intent(context, FaqActivity.class);
    // No extras are added; the screen needs no input.
    context.startActivity(intent);
  }
}
