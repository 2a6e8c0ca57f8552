/*
 * Gives typed access to the four named child views and the ConstraintLayout root of the
 * empty_tag_contact_layout resource. Inflating through either inflate overload ends in bind, which
 * can also wrap a root the caller inflated itself. bind checks children one after another, throws
 * a NullPointerException that names the first id it fails to find, and otherwise returns a holder
 * whose final fields are never null.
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

public final class EmptyTagContactLayoutBinding implements ViewBinding {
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
   * Reachable only through bind, so each field is set once and never null.
   */
  private EmptyTagContactLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static EmptyTagContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTagContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from that parent
    // while keeping it detached; the conditional addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_tag_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTagContactLayoutBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new EmptyTagContactLayoutBinding((ConstraintLayout) rootView, clEmptyLayout,
          emptyImagView, emptyTextTitle, emptyTextView);
    }
    // For a root holding clEmptyLayout, emptyImagView and emptyTextTitle but no emptyTextView, id
    // ends as R.id.emptyTextView and the message carries its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
