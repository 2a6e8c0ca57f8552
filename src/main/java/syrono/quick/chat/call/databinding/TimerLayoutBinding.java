/*
 * Binds the tree inflated from R.layout.timer_layout, rooted at a RelativeLayout, to its single
 * TextView time_view. inflate ends in bind, which either returns the binding or throws with the
 * missing id's resource name. The class matches TimePickLayoutBinding except for the layout it
 * inflates, since both look up R.id.time_view.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class TimerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timeView;

  /**
   * Reached only from bind after timeView was found, so the field is never null.
   */
  private TimerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the root and it receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards so the layout's own root is returned;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The single required lookup; if it fails, id still holds R.id.time_view for the message.
      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException.
      return new TimerLayoutBinding((RelativeLayout) rootView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
