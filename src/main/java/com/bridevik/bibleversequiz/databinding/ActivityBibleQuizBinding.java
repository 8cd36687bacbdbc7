/*
 * Wraps an inflated activity_bible_quiz layout in one object that holds typed references to the
 * quiz screen's views: a confirm button, an answer card, two floating action buttons, six radio
 * buttons, a scroll view and several text views, all under a ConstraintLayout root. A caller gets
 * an instance either from inflate, which inflates the layout and passes the new root to bind, or
 * from bind on a tree it already has. bind searches for each view by id in a fixed order and stops
 * at the first absent one, throwing a NullPointerException that names that id's resource. Once
 * built, the object only exposes the same final references and never searches the tree again.
 */
package com.bridevik.bibleversequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridevik.bibleversequiz.R;

public final class ActivityBibleQuizBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; unlike the other fields it is not found by id but is
   * the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirmAnswer;

  @NonNull
  public final CardView cardViewAnswerBoard;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final FloatingActionButton fabPrevious;

  /**
   * One of six option buttons, radioButtonA through radioButtonF; bind requires each one
   * separately, so a layout with fewer options fails to bind.
   */
  @NonNull
  public final RadioButton radioButtonA;

  @NonNull
  public final RadioButton radioButtonB;

  @NonNull
  public final RadioButton radioButtonC;

  @NonNull
  public final RadioButton radioButtonD;

  @NonNull
  public final RadioButton radioButtonE;

  @NonNull
  public final RadioButton radioButtonF;

  /**
   * Found by id beneath the root, so it is a descendant of the ConstraintLayout and not the root
   * itself.
   */
  @NonNull
  public final ScrollView scrollViewQuizParent;

  @NonNull
  public final TextView textViewAllCount;

  @NonNull
  public final TextView textViewAnswer;

  @NonNull
  public final TextView textViewCorrectAnswer;

  @NonNull
  public final TextView textViewCorrectCount;

  @NonNull
  public final TextView textViewMainVerse;

  @NonNull
  public final TextView textViewWrongCount;

  @NonNull
  public final TextView textViewYourChoice;

  /**
   * Private, so an instance can only come from bind after every required view has been found
   * non-null.
   */
  private ActivityBibleQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirmAnswer, @NonNull CardView cardViewAnswerBoard,
      @NonNull FloatingActionButton fabNext, @NonNull FloatingActionButton fabPrevious,
      @NonNull RadioButton radioButtonA, @NonNull RadioButton radioButtonB,
      @NonNull RadioButton radioButtonC, @NonNull RadioButton radioButtonD,
      @NonNull RadioButton radioButtonE, @NonNull RadioButton radioButtonF,
      @NonNull ScrollView scrollViewQuizParent, @NonNull TextView textViewAllCount,
      @NonNull TextView textViewAnswer, @NonNull TextView textViewCorrectAnswer,
      @NonNull TextView textViewCorrectCount, @NonNull TextView textViewMainVerse,
      @NonNull TextView textViewWrongCount, @NonNull TextView textViewYourChoice) {
    this.rootView = rootView;
    this.buttonConfirmAnswer = buttonConfirmAnswer;
    this.cardViewAnswerBoard = cardViewAnswerBoard;
    this.fabNext = fabNext;
    this.fabPrevious = fabPrevious;
    this.radioButtonA = radioButtonA;
    this.radioButtonB = radioButtonB;
    this.radioButtonC = radioButtonC;
    this.radioButtonD = radioButtonD;
    this.radioButtonE = radioButtonE;
    this.radioButtonF = radioButtonF;
    this.scrollViewQuizParent = scrollViewQuizParent;
    this.textViewAllCount = textViewAllCount;
    this.textViewAnswer = textViewAnswer;
    this.textViewCorrectAnswer = textViewCorrectAnswer;
    this.textViewCorrectCount = textViewCorrectCount;
    this.textViewMainVerse = textViewMainVerse;
    this.textViewWrongCount = textViewWrongCount;
    this.textViewYourChoice = textViewYourChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBibleQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller then places getRoot() in a
    // hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when a parent is given: the parent only supplies layout
    // parameters here, and attaching is done below by addView so that bind receives the layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_bible_quiz, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException on this call,
    // so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleQuizBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id in id and then searches, so if the view is missing the
      // break leaves id naming exactly that view; the first missing view in this order is the one
      // reported.
      id = R.id.button_confirm_answer;
      // ViewBindings.findChildViewById searches only the root's descendants and returns null when
      // nothing matches, which is what every null check below relies on.
      Button buttonConfirmAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmAnswer == null) {
        break missingId;
      }

      id = R.id.card_view_answer_board;
      CardView cardViewAnswerBoard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAnswerBoard == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.fab_previous;
      FloatingActionButton fabPrevious = ViewBindings.findChildViewById(rootView, id);
      if (fabPrevious == null) {
        break missingId;
      }

      id = R.id.radio_button_a;
      RadioButton radioButtonA = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonA == null) {
        break missingId;
      }

      id = R.id.radio_button_b;
      RadioButton radioButtonB = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonB == null) {
        break missingId;
      }

      id = R.id.radio_button_c;
      RadioButton radioButtonC = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonC == null) {
        break missingId;
      }

      id = R.id.radio_button_d;
      RadioButton radioButtonD = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonD == null) {
        break missingId;
      }

      id = R.id.radio_button_e;
      RadioButton radioButtonE = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonE == null) {
        break missingId;
      }

      id = R.id.radio_button_f;
      RadioButton radioButtonF = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonF == null) {
        break missingId;
      }

      // Found here only when some descendant of the root carries this id; the root itself is never
      // matched by this search.
      id = R.id.scroll_view_quiz_parent;
      ScrollView scrollViewQuizParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQuizParent == null) {
        break missingId;
      }

      id = R.id.text_view_all_count;
      TextView textViewAllCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllCount == null) {
        break missingId;
      }

      id = R.id.text_view_answer;
      TextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      id = R.id.text_view_correct_answer;
      TextView textViewCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.text_view_correct_count;
      TextView textViewCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorrectCount == null) {
        break missingId;
      }

      id = R.id.text_view_main_verse;
      TextView textViewMainVerse = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainVerse == null) {
        break missingId;
      }

      id = R.id.text_view_wrong_count;
      TextView textViewWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewWrongCount == null) {
        break missingId;
      }

      id = R.id.text_view_your_choice;
      TextView textViewYourChoice = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourChoice == null) {
        break missingId;
      }

      // The root is cast only at this point, after all lookups have succeeded; a root that is not
      // a ConstraintLayout then fails with a ClassCastException instead of the missing-view error.
      return new ActivityBibleQuizBinding((ConstraintLayout) rootView, buttonConfirmAnswer,
          cardViewAnswerBoard, fabNext, fabPrevious, radioButtonA, radioButtonB, radioButtonC,
          radioButtonD, radioButtonE, radioButtonF, scrollViewQuizParent, textViewAllCount,
          textViewAnswer, textViewCorrectAnswer, textViewCorrectCount, textViewMainVerse,
          textViewWrongCount, textViewYourChoice);
    }
    // Reached only through a break; getResourceName turns the id of the failed lookup into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
