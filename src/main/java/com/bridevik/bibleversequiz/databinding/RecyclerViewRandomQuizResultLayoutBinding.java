/*
 * Gives typed access to a list-item layout whose root is a CardView holding three text views, with
 * ids for a date, a name and a result. Either inflate overload builds it from
 * R.layout.recycler_view_random_quiz_result_layout and passes it to bind. bind takes the card as
 * the root itself and looks up the three text views below it. The binding's cardViewEasyQuiz field
 * and getRoot therefore return the same object.
 */
package com.bridevik.bibleversequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridevik.bibleversequiz.R;

public final class RecyclerViewRandomQuizResultLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind sets it to the root view, so it is identical to rootView.
   */
  @NonNull
  public final CardView cardViewEasyQuiz;

  @NonNull
  public final TextView textViewRandomQuizDate;

  @NonNull
  public final TextView textViewRandomQuizName;

  @NonNull
  public final TextView textViewRandomQuizResult;

  private RecyclerViewRandomQuizResultLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewEasyQuiz, @NonNull TextView textViewRandomQuizDate,
      @NonNull TextView textViewRandomQuizName, @NonNull TextView textViewRandomQuizResult) {
    this.rootView = rootView;
    this.cardViewEasyQuiz = cardViewEasyQuiz;
    this.textViewRandomQuizDate = textViewRandomQuizDate;
    this.textViewRandomQuizName = textViewRandomQuizName;
    this.textViewRandomQuizResult = textViewRandomQuizResult;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewRandomQuizResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout parameters from its layout_ attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewRandomQuizResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true, the card is added below
    // and parent must not be null.
    View root = inflater.inflate(R.layout.recycler_view_random_quiz_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, the root's type is checked first, so a wrong root fails with
   * ClassCastException before any text view is searched for. After that, the date, name and result
   * ids are tried in that order.
   */
  @NonNull
  public static RecyclerViewRandomQuizResultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // A cast that fails throws rather than breaking out of the block, so the missing-view
      // message below is never reached for a wrong root type.
      CardView cardViewEasyQuiz = (CardView) rootView;

      id = R.id.text_view_random_quiz_date;
      TextView textViewRandomQuizDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRandomQuizDate == null) {
        break missingId;
      }

      id = R.id.text_view_random_quiz_name;
      TextView textViewRandomQuizName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRandomQuizName == null) {
        break missingId;
      }

      id = R.id.text_view_random_quiz_result;
      TextView textViewRandomQuizResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewRandomQuizResult == null) {
        break missingId;
      }

      // The same card is passed twice, once as the root and once as cardViewEasyQuiz.
      return new RecyclerViewRandomQuizResultLayoutBinding((CardView) rootView, cardViewEasyQuiz,
          textViewRandomQuizDate, textViewRandomQuizName, textViewRandomQuizResult);
    }
    // The message carries the full resource name, for example
    // "com.bridevik.bibleversequiz:id/text_view_random_quiz_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
