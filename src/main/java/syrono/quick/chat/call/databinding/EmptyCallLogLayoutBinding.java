/*
 * Binds the empty call log layout: a ConstraintLayout root holding a nested layout, an image and
 * two text views. inflate creates the tree, and bind resolves the four children by id in order,
 * constructing the binding only if all of them exist.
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

@SuppressWarnings("all")
public final class EmptyCallLogLayoutBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after each view has been found.
   */
  private EmptyCallLogLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static EmptyCallLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not applied, so the caller sets
    // layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCallLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.empty_call_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks clEmptyLayout, emptyImagView, emptyTextTitle and emptyTextView in that order. For
   * example, if the last two are missing, only emptyTextTitle is reported.
   */
  @NonNull
  public static EmptyCallLogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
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

      // The root is cast only after all four lookups succeed. A root of any other type raises
      // ClassCastException here instead of the missing-view error.
      return new EmptyCallLogLayoutBinding((ConstraintLayout) rootView, clEmptyLayout,
          emptyImagView, emptyTextTitle, emptyTextView);
    }
    // id names the view that was not found, e.g. "syrono.quick.chat.call:id/emptyTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
