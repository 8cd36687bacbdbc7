/*
 * Gives typed access to a list-item layout whose root is a CardView holding the text views with
 * ids text_view_amharic_book_name and text_view_english_book_name. Either inflate overload builds
 * it from R.layout.recycler_view_books_layout and passes it to bind. bind finds both text views
 * below the card, or throws a NullPointerException with the resource name of the first missing id.
 * getRoot returns the card itself, typed as CardView.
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

public final class RecyclerViewBooksLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewAmharicBookName;

  @NonNull
  public final TextView textViewEnglishBookName;

  private RecyclerViewBooksLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView textViewAmharicBookName, @NonNull TextView textViewEnglishBookName) {
    this.rootView = rootView;
    this.textViewAmharicBookName = textViewAmharicBookName;
    this.textViewEnglishBookName = textViewEnglishBookName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBooksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new card unattached, with no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewBooksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the card's layout parameters. When attachToParent is true it
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.recycler_view_books_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The Amharic id is checked before the English one, so when both are missing the exception names
   * the Amharic id.
   */
  @NonNull
  public static RecyclerViewBooksLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_view_amharic_book_name;
      TextView textViewAmharicBookName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmharicBookName == null) {
        break missingId;
      }

      id = R.id.text_view_english_book_name;
      TextView textViewEnglishBookName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnglishBookName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even though both text views were
      // found.
      return new RecyclerViewBooksLayoutBinding((CardView) rootView, textViewAmharicBookName,
          textViewEnglishBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
