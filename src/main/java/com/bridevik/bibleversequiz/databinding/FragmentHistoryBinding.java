/*
 * Gives typed access to the history fragment layout: an extended floating action button and a
 * RecyclerView under a ConstraintLayout root. Either inflate overload builds the tree from
 * R.layout.fragment_history and passes it to bind. bind looks up both views and hands them, with
 * the root, to the private constructor, or throws a NullPointerException naming the first id it
 * could not find.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bridevik.bibleversequiz.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final RecyclerView recyclerViewRandomQuizHistory;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addFab,
      @NonNull RecyclerView recyclerViewRandomQuizHistory) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.recyclerViewRandomQuizHistory = recyclerViewRandomQuizHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout parameters and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The root is added by hand just below, and a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_fab;
      ExtendedFloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.recycler_view_random_quiz_history;
      RecyclerView recyclerViewRandomQuizHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRandomQuizHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this is checked only
      // after both lookups succeed.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, addFab,
          recyclerViewRandomQuizHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
