/*
 * Inflates or wraps the layout_simple_recycle_view layout and holds typed, final references to its
 * FrameLayout, RecyclerView and TextView under a ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up each child by id and throws before any object is built if one is absent.
 * So every instance refers to a complete view tree.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class LayoutSimpleRecycleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout conferenceFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAudioRoute;

  /**
   * Private, so the only instances are the ones bind builds after each lookup has returned
   * non-null.
   */
  private LayoutSimpleRecycleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout conferenceFrame, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAudioRoute) {
    this.rootView = rootView;
    this.conferenceFrame = conferenceFrame;
    this.recyclerView = recyclerView;
    this.tvAudioRoute = tvAudioRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // The optional attach is done separately below.
    View root = inflater.inflate(R.layout.layout_simple_recycle_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleRecycleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break from this labeled block skips the constructor and goes to the error path, with id
    // still holding the lookup that failed. For example, a missing recycler_view leaves id at
    // R.id.recycler_view.
    missingId: {
      id = R.id.conference_frame;
      FrameLayout conferenceFrame = ViewBindings.findChildViewById(rootView, id);
      if (conferenceFrame == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAudioRoute;
      TextView tvAudioRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioRoute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutSimpleRecycleViewBinding((ConstraintLayout) rootView, conferenceFrame,
          recyclerView, tvAudioRoute);
    }
    // The integer id is turned into its resource name so the message is readable. Only the first
    // missing view, in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
