/*
 * Binds request_access_calllog_layout, a ConstraintLayout root with two TextViews. inflate builds
 * the tree and defers to bind. bind finds both views by id and throws, naming the first missing
 * one, instead of returning a partial binding.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class RequestAccessCalllogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView requestAccess;

  @NonNull
  public final TextView tvCallLogAccessMsg;

  /**
   * Only bind calls this, and by then both TextViews are known to be non-null.
   */
  private RequestAccessCalllogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView requestAccess, @NonNull TextView tvCallLogAccessMsg) {
    this.rootView = rootView;
    this.requestAccess = requestAccess;
    this.tvCallLogAccessMsg = tvCallLogAccessMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestAccessCalllogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestAccessCalllogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, parent must be non-null, because the root
    // is added to it directly on the next lines.
    View root = inflater.inflate(R.layout.request_access_calllog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestAccessCalllogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Two lookups in order: if requestAccess is absent, tvCallLogAccessMsg is never searched, and
    // id still points at R.id.requestAccess for the error message.
    missingId: {
      id = R.id.requestAccess;
      TextView requestAccess = ViewBindings.findChildViewById(rootView, id);
      if (requestAccess == null) {
        break missingId;
      }

      id = R.id.tvCallLogAccessMsg;
      TextView tvCallLogAccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLogAccessMsg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind received some other root
      // type.
      return new RequestAccessCalllogLayoutBinding((ConstraintLayout) rootView, requestAccess,
          tvCallLogAccessMsg);
    }
    // The failing integer id is resolved to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
