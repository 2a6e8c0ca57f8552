/*
 * Gives typed access to the four named child views of the empty-recent layout and to its
 * ConstraintLayout root. The inflate overloads inflate that layout and pass the result to bind;
 * bind can also be called directly on a root inflated elsewhere. bind looks children up in field
 * order, throws a NullPointerException naming the first absent id, and otherwise builds an
 * immutable holder whose fields are all non-null.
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

public final class EmptyRecentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyLayout;

  @NonNull
  public final ImageView emptyImagView;

  @NonNull
  public final TextView emptyTextTitle;

  @NonNull
  public final TextView emptyTextView;

  /**
   * Only bind calls this, so every field arrives non-null.
   */
  private EmptyRecentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyLayout, @NonNull ImageView emptyImagView,
      @NonNull TextView emptyTextTitle, @NonNull TextView emptyTextView) {
    this.rootView = rootView;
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
  public static EmptyRecentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflater from adding the view; parent only supplies
    // layout params, and the addView below runs only when asked, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_recent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecentLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new EmptyRecentLayoutBinding((ConstraintLayout) rootView, clEmptyLayout, emptyImagView,
          emptyTextTitle, emptyTextView);
    }
    // With clEmptyLayout missing, the first check breaks out and getResourceName turns
    // R.id.clEmptyLayout into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
