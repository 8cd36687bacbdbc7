/*
 * Wraps an inflated activity_quiz_list layout in one object holding typed references to four quiz
 * cards, eight book-name text views in two groups of four, and four average-result text views, all
 * under a ConstraintLayout root. A caller gets an instance either from inflate, which inflates the
 * layout and passes its root to bind, or from bind on an existing tree. bind searches for each
 * view by id in a fixed order, and the first id it cannot find ends the search with a
 * NullPointerException that names that resource. Once built, the object only exposes the same
 * final references and never searches the tree again.
 */
package com.bridevik.bibleversequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridevik.bibleversequiz.R;

public final class ActivityQuizListBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout, and not the result of a search by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four cards (easy, moderate, medium, hard); each is required on its own, so a layout
   * without any one of them fails to bind.
   */
  @NonNull
  public final CardView cardViewEasyQuiz;

  @NonNull
  public final CardView cardViewHardQuiz;

  @NonNull
  public final CardView cardViewMediumQuiz;

  @NonNull
  public final CardView cardViewModerateQuiz;

  /**
   * Book-name views come in numbered groups of four, Amharic 1 to 4 and English 1 to 4, and bind
   * requires all eight.
   */
  @NonNull
  public final TextView textViewAmharicBookName1;

  @NonNull
  public final TextView textViewAmharicBookName2;

  @NonNull
  public final TextView textViewAmharicBookName3;

  @NonNull
  public final TextView textViewAmharicBookName4;

  /**
   * Each of the four quiz levels has its own average-result view, held in
   * textViewEasyAverageResult through textViewModerateAverageResult.
   */
  @NonNull
  public final TextView textViewEasyAverageResult;

  @NonNull
  public final TextView textViewEnglishBookName1;

  @NonNull
  public final TextView textViewEnglishBookName2;

  @NonNull
  public final TextView textViewEnglishBookName3;

  @NonNull
  public final TextView textViewEnglishBookName4;

  @NonNull
  public final TextView textViewHardAverageResult;

  @NonNull
  public final TextView textViewMediumAverageResult;

  @NonNull
  public final TextView textViewModerateAverageResult;

  /**
   * Private, so an instance exists only after bind has found every one of the sixteen child views.
   */
  private ActivityQuizListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewEasyQuiz, @NonNull CardView cardViewHardQuiz,
      @NonNull CardView cardViewMediumQuiz, @NonNull CardView cardViewModerateQuiz,
      @NonNull TextView textViewAmharicBookName1, @NonNull TextView textViewAmharicBookName2,
      @NonNull TextView textViewAmharicBookName3, @NonNull TextView textViewAmharicBookName4,
      @NonNull TextView textViewEasyAverageResult, @NonNull TextView textViewEnglishBookName1,
      @NonNull TextView textViewEnglishBookName2, @NonNull TextView textViewEnglishBookName3,
      @NonNull TextView textViewEnglishBookName4, @NonNull TextView textViewHardAverageResult,
      @NonNull TextView textViewMediumAverageResult,
      @NonNull TextView textViewModerateAverageResult) {
    this.rootView = rootView;
    this.cardViewEasyQuiz = cardViewEasyQuiz;
    this.cardViewHardQuiz = cardViewHardQuiz;
    this.cardViewMediumQuiz = cardViewMediumQuiz;
    this.cardViewModerateQuiz = cardViewModerateQuiz;
    this.textViewAmharicBookName1 = textViewAmharicBookName1;
    this.textViewAmharicBookName2 = textViewAmharicBookName2;
    this.textViewAmharicBookName3 = textViewAmharicBookName3;
    this.textViewAmharicBookName4 = textViewAmharicBookName4;
    this.textViewEasyAverageResult = textViewEasyAverageResult;
    this.textViewEnglishBookName1 = textViewEnglishBookName1;
    this.textViewEnglishBookName2 = textViewEnglishBookName2;
    this.textViewEnglishBookName3 = textViewEnglishBookName3;
    this.textViewEnglishBookName4 = textViewEnglishBookName4;
    this.textViewHardAverageResult = textViewHardAverageResult;
    this.textViewMediumAverageResult = textViewMediumAverageResult;
    this.textViewModerateAverageResult = textViewModerateAverageResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot() into
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so a given parent only provides layout parameters; the
    // addView call below does the attaching, which keeps the value passed to bind equal to the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_quiz_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order: the cards, then the Amharic names, the easy average, the
      // English names and the remaining averages. When several views are absent, the first one in
      // that order is the one reported.
      id = R.id.card_view_easy_quiz;
      // ViewBindings.findChildViewById returns null when no descendant of the root has the id, and
      // each such null leads to the break below.
      CardView cardViewEasyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEasyQuiz == null) {
        break missingId;
      }

      id = R.id.card_view_hard_quiz;
      CardView cardViewHardQuiz = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHardQuiz == null) {
        break missingId;
      }

      id = R.id.card_view_medium_quiz;
      CardView cardViewMediumQuiz = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMediumQuiz == null) {
        break missingId;
      }

      id = R.id.card_view_moderate_quiz;
      CardView cardViewModerateQuiz = ViewBindings.findChildViewById(rootView, id);
      if (cardViewModerateQuiz == null) {
        break missingId;
      }

      id = R.id.text_view_amharic_book_name_1;
      TextView textViewAmharicBookName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmharicBookName1 == null) {
        break missingId;
      }

      id = R.id.text_view_amharic_book_name_2;
      TextView textViewAmharicBookName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmharicBookName2 == null) {
        break missingId;
      }

      id = R.id.text_view_amharic_book_name_3;
      TextView textViewAmharicBookName3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmharicBookName3 == null) {
        break missingId;
      }

      id = R.id.text_view_amharic_book_name_4;
      TextView textViewAmharicBookName4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmharicBookName4 == null) {
        break missingId;
      }

      id = R.id.text_view_easy_average_result;
      TextView textViewEasyAverageResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewEasyAverageResult == null) {
        break missingId;
      }

      id = R.id.text_view_english_book_name_1;
      TextView textViewEnglishBookName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnglishBookName1 == null) {
        break missingId;
      }

      id = R.id.text_view_english_book_name_2;
      TextView textViewEnglishBookName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnglishBookName2 == null) {
        break missingId;
      }

      id = R.id.text_view_english_book_name_3;
      TextView textViewEnglishBookName3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnglishBookName3 == null) {
        break missingId;
      }

      id = R.id.text_view_english_book_name_4;
      TextView textViewEnglishBookName4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnglishBookName4 == null) {
        break missingId;
      }

      // The averages are not looked up as one group: the easy one comes before the English names,
      // and hard, medium and moderate follow them here.
      id = R.id.text_view_hard_average_result;
      TextView textViewHardAverageResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewHardAverageResult == null) {
        break missingId;
      }

      id = R.id.text_view_medium_average_result;
      TextView textViewMediumAverageResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewMediumAverageResult == null) {
        break missingId;
      }

      id = R.id.text_view_moderate_average_result;
      TextView textViewModerateAverageResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewModerateAverageResult == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-view message.
      return new ActivityQuizListBinding((ConstraintLayout) rootView, cardViewEasyQuiz,
          cardViewHardQuiz, cardViewMediumQuiz, cardViewModerateQuiz, textViewAmharicBookName1,
          textViewAmharicBookName2, textViewAmharicBookName3, textViewAmharicBookName4,
          textViewEasyAverageResult, textViewEnglishBookName1, textViewEnglishBookName2,
          textViewEnglishBookName3, textViewEnglishBookName4, textViewHardAverageResult,
          textViewMediumAverageResult, textViewModerateAverageResult);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so code that handles it must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
