/*
 * Gives typed access to the sixteen views of the random-quiz screen: one button, one card, two
 * floating action buttons, four radio buttons, a scroll view and seven text views, all under a
 * ConstraintLayout root. Either inflate overload builds the view tree from
 * R.layout.activity_random_quiz and passes it to bind. bind looks up every child by id and hands
 * the results to the private constructor, and it can also be called directly on a tree inflated
 * elsewhere. The constructor is private and every field is final, so a binding is only made
 * through bind and keeps referring to the one tree it was built from.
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

public final class ActivityRandomQuizBinding implements ViewBinding {
  /**
   * The top view of the tree, the same object bind received; bind casts it to ConstraintLayout and
   * throws ClassCastException if it is anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds each public view below under its own id as a descendant of the root. None is null
   * after construction, because bind throws before calling the constructor if any lookup fails.
   */
  @NonNull
  public final Button buttonConfirmAnswer;

  @NonNull
  public final CardView cardViewAnswerBoard;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final FloatingActionButton fabPrevious;

  @NonNull
  public final RadioButton radioButtonA;

  @NonNull
  public final RadioButton radioButtonB;

  @NonNull
  public final RadioButton radioButtonC;

  @NonNull
  public final RadioButton radioButtonD;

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
   * Only stores its arguments; all checking happens in bind, its only caller.
   */
  private ActivityRandomQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirmAnswer, @NonNull CardView cardViewAnswerBoard,
      @NonNull FloatingActionButton fabNext, @NonNull FloatingActionButton fabPrevious,
      @NonNull RadioButton radioButtonA, @NonNull RadioButton radioButtonB,
      @NonNull RadioButton radioButtonC, @NonNull RadioButton radioButtonD,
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
    this.scrollViewQuizParent = scrollViewQuizParent;
    this.textViewAllCount = textViewAllCount;
    this.textViewAnswer = textViewAnswer;
    this.textViewCorrectAnswer = textViewCorrectAnswer;
    this.textViewCorrectCount = textViewCorrectCount;
    this.textViewMainVerse = textViewMainVerse;
    this.textViewWrongCount = textViewWrongCount;
    this.textViewYourChoice = textViewYourChoice;
  }

  /**
   * Returns the view bind was given, so every field below is a descendant of this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. The new root is left unattached, and
   * LayoutInflater does not turn its layout_ attributes into layout parameters.
   */
  @NonNull
  public static ActivityRandomQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false, so LayoutInflater can still build layout
    // parameters that fit the parent from the root's layout_ attributes, while the adding is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_random_quiz, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; either way the binding returned is the same.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, not on parent, so the lookups stay inside this
    // layout's own tree.
    return bind(root);
  }

  /**
   * Looks up the sixteen views in a fixed order and stops at the first one not found. For example,
   * if radio buttons C and D are both absent, the button, the card, both fabs and radio buttons A
   * and B are found, and the check for C breaks out. D is never looked up, so only C's id appears
   * in the exception. A root that is not a ConstraintLayout fails only at the cast below, after
   * every lookup has passed.
   */
  @NonNull
  public static ActivityRandomQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_confirm_answer;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when nothing below carries the id.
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

      // This cast is the only check on the root's type. It runs last, so a missing child is
      // reported before a wrong root type.
      return new ActivityRandomQuizBinding((ConstraintLayout) rootView, buttonConfirmAnswer,
          cardViewAnswerBoard, fabNext, fabPrevious, radioButtonA, radioButtonB, radioButtonC,
          radioButtonD, scrollViewQuizParent, textViewAllCount, textViewAnswer, textViewCorrectAnswer,
          textViewCorrectCount, textViewMainVerse, textViewWrongCount, textViewYourChoice);
    }
    // Reached only through a break above, with id set to the lookup that came back null.
    // getResourceName gives the full form, for example
    // "com.bridevik.bibleversequiz:id/fab_next", and the message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
