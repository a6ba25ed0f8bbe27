/*
 * Sends an email address and free text as a Feedback. The send button leads to submitFeedback,
 * which returns early if both fields are empty. Otherwise it flags the binding and builds the
 * payload with the OS release and app version. It then subscribes to feedbackService on the io
 * scheduler, with results delivered on the main thread. Success finishes the activity; an error
 * shows a snackbar. Each subscription is held in disposables, and onPause clears it, so a request
 * still pending at pause is disposed and neither callback runs.
 */
package com.brarivia.brarivia.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.brarivia.brarivia.AnalyticsTracker;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.data.model.feedback.Feedback;

import api.BrariviaApi;

import app.analytics.TextFormatter;

import io.reactivex.disposables.CompositeDisposable;

public class FeedbackActivity extends BaseFeedbackActivity {

  /**
   * Package-private so FeedbackActivity_MembersInjector can assign it; it stays null until
   * injection in onCreate.
   */
  BrariviaApi feedbackService;

  private EditText emailEditText;
  private EditText feedbackEditText;
  private Button sendButton;

  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Kept so onSendError can reach the root view and submitFeedback can set a variable.
   */
  private ViewDataBinding binding;

  @Override
  protected String getScreenName() {
    return "feedback";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(this::onNavigateBack);

    emailEditText = findViewById(R.id.emailEditText);
    feedbackEditText = findViewById(R.id.feedbackEditText);

    sendButton = findViewById(R.id.sendButton);
    sendButton.setOnClickListener(this::onSendClicked);
  }

  @Override
  protected void onPause() {
    super.onPause();

    // clear, rather than dispose, keeps the container usable for sends after the screen resumes.
    disposables.clear();
  }

  private void onNavigateBack(View view) {
    onBackPressed();
  }

  private void onSendClicked(View view) {
    submitFeedback();
  }

  private void onSendError(Throwable throwable) {
    // The snackbar is anchored to the binding's root view, so this requires onCreate to have run.
    final Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.something_went_wrong,
        0);
    snackbar.show();
  }

  private void submitFeedback() {
    final String email = emailEditText.getText().toString();
    final String text = feedbackEditText.getText().toString();

    // The send is skipped only when both are empty; email alone or text alone is still sent.
    if (email.isEmpty() && text.isEmpty()) {
      // Nothing to send.
      return;
    }
    // Set binding variable 85 before sending.
    binding.setVariable(85, true);

    final Feedback feedback = new Feedback(text, email,
        "Android " + Build.VERSION.RELEASE, TextFormatter.getAppVersionName(this));

    disposables.add(
        feedbackService.sendFeedback(feedback)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(this::finish, this::onSendError));

    // Recorded as soon as the request starts, whatever its outcome.
    AnalyticsTracker.trackFeedbackSend();
  }

  public static void launch(Context context) {
    final Intent intent = new Intent(context, FeedbackActivity.class);
    context.startActivity(intent);
  }
}
