/*
 * Gives typed access to the five named child views of the empty-contact layout and to its
 * ConstraintLayout root. Callers either use an inflate overload, which inflates the layout and
 * hands its root to bind, or call bind on a root they already hold. bind resolves each child by
 * id, stops at the first one it cannot find and throws, and otherwise returns an immutable holder
 * whose fields stay non-null.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class EmptyContactLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addContact;

  @NonNull
  public final ConstraintLayout clEmptyLayout;

  @NonNull
  public final ImageView emptyImagView;

  @NonNull
  public final TextView emptyTextTitle;

  @NonNull
  public final TextView emptyTextView;

  /**
   * Private, so every instance comes from bind after each view was found.
   */
  private EmptyContactLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addContact, @NonNull ConstraintLayout clEmptyLayout,
      @NonNull ImageView emptyImagView, @NonNull TextView emptyTextTitle,
      @NonNull TextView emptyTextView) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.clEmptyLayout = clEmptyLayout;
    this.emptyImagView = emptyImagView;
    this.emptyTextTitle = emptyTextTitle;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // done below and only on request, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.empty_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContactLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.addContact;
      TextView addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.clEmptyLayout;
      ConstraintLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyImagView;
      ImageView emptyImagView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImagView == null) {
        break missingId;
      }

      id = R.id.emptyTextTitle;
      TextView emptyTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTitle == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout, else
      // ClassCastException.
      return new EmptyContactLayoutBinding((ConstraintLayout) rootView, addContact,
          clEmptyLayout, emptyImagView, emptyTextTitle, emptyTextView);
    }
    // If, say, addContact is found but clEmptyLayout is not, id still holds R.id.clEmptyLayout, so
    // the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
