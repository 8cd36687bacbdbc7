/*
 * Wraps an inflated about_developers layout in one object that holds typed references to its text
 * views and its LinearLayout root. The object can only be built through bind, either directly on a
 * view tree that is already inflated or through inflate, which inflates the layout first and then
 * hands the new root to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id. After construction
 * the fields never change, so callers read the views straight from them without searching the tree
 * again.
 */
package com.bridevik.bibleversequiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridevik.bibleversequiz.R;

public final class AboutDevelopersBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores the same object here and in
   * linearLayoutAboutDevelopersParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityMainLink;

  /**
   * Not looked up by id: bind casts the root view itself to LinearLayout, so this field and
   * rootView refer to the same view.
   */
  @NonNull
  public final LinearLayout linearLayoutAboutDevelopersParent;

  @NonNull
  public final TextView textViewAboutContactEmail;

  @NonNull
  public final TextView textViewAboutContactName;

  @NonNull
  public final TextView textViewAboutContactOfDeveloper;

  @NonNull
  public final TextView textViewAboutThanksDescription;

  @NonNull
  public final TextView textViewAboutTitle;

  @NonNull
  public final TextView textViewDivider1;

  @NonNull
  public final TextView textViewDivider2;

  @NonNull
  public final TextView textViewDivider3;

  private AboutDevelopersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityMainLink, @NonNull LinearLayout linearLayoutAboutDevelopersParent,
      @NonNull TextView textViewAboutContactEmail, @NonNull TextView textViewAboutContactName,
      @NonNull TextView textViewAboutContactOfDeveloper,
      @NonNull TextView textViewAboutThanksDescription, @NonNull TextView textViewAboutTitle,
      @NonNull TextView textViewDivider1, @NonNull TextView textViewDivider2,
      @NonNull TextView textViewDivider3) {
    this.rootView = rootView;
    this.activityMainLink = activityMainLink;
    this.linearLayoutAboutDevelopersParent = linearLayoutAboutDevelopersParent;
    this.textViewAboutContactEmail = textViewAboutContactEmail;
    this.textViewAboutContactName = textViewAboutContactName;
    this.textViewAboutContactOfDeveloper = textViewAboutContactOfDeveloper;
    this.textViewAboutThanksDescription = textViewAboutThanksDescription;
    this.textViewAboutTitle = textViewAboutTitle;
    this.textViewDivider1 = textViewDivider1;
    this.textViewDivider2 = textViewDivider2;
    this.textViewDivider3 = textViewDivider3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutDevelopersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutDevelopersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when a parent is given: the parent then only supplies layout
    // parameters, and attaching is done by the addView call below so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.about_developers, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutDevelopersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception reports the
      // earliest one in this sequence.
      id = R.id.activity_main_link;
      TextView activityMainLink = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLink == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because ViewBindings.findChildViewById looks
      // only among the root's descendants; a root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout linearLayoutAboutDevelopersParent = (LinearLayout) rootView;

      id = R.id.text_view_about_contact_email;
      TextView textViewAboutContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutContactEmail == null) {
        break missingId;
      }

      id = R.id.text_view_about_contact_name;
      TextView textViewAboutContactName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutContactName == null) {
        break missingId;
      }

      id = R.id.text_view_about_contact_of_developer;
      TextView textViewAboutContactOfDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutContactOfDeveloper == null) {
        break missingId;
      }

      id = R.id.text_view_about_thanks_description;
      TextView textViewAboutThanksDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutThanksDescription == null) {
        break missingId;
      }

      id = R.id.text_view_about_title;
      TextView textViewAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutTitle == null) {
        break missingId;
      }

      id = R.id.text_view_divider_1;
      TextView textViewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDivider1 == null) {
        break missingId;
      }

      id = R.id.text_view_divider_2;
      TextView textViewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDivider2 == null) {
        break missingId;
      }

      id = R.id.text_view_divider_3;
      TextView textViewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDivider3 == null) {
        break missingId;
      }

      return new AboutDevelopersBinding((LinearLayout) rootView, activityMainLink,
          linearLayoutAboutDevelopersParent, textViewAboutContactEmail, textViewAboutContactName,
          textViewAboutContactOfDeveloper, textViewAboutThanksDescription, textViewAboutTitle,
          textViewDivider1, textViewDivider2, textViewDivider3);
    }
    // Reached only through a break, with id still holding the last id tried; getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
