/*
 * Gives typed access to the single RecyclerView of the new-testament fragment layout, under a
 * ConstraintLayout root. Either inflate overload builds the tree from
 * R.layout.fragment_new_testament and passes it to bind. bind looks up recycler_view_books and
 * either wraps it with the root in a new binding or throws a NullPointerException carrying that
 * id's resource name.
 */
package com.bridevik.bibleversequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridevik.bibleversequiz.R;

public final class FragmentNewTestamentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBooks;

  private FragmentNewTestamentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBooks) {
    this.rootView = rootView;
    this.recyclerViewBooks = recyclerViewBooks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTestamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTestamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters. Attaching happens by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_testament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one lookup, so a failure always reports recycler_view_books. The root must also
   * be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static FragmentNewTestamentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view_books;
      // The search covers only the descendants of rootView, so a view with the same id in another
      // tree is never picked up.
      RecyclerView recyclerViewBooks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBooks == null) {
        break missingId;
      }

      return new FragmentNewTestamentBinding((ConstraintLayout) rootView, recyclerViewBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
