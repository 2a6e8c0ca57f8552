/*
 * Binds the fragment_reminder layout. inflate builds the tree and bind looks up the RecyclerView
 * and the LinearLayout by id. The binding is built only when both are present; otherwise bind
 * throws with the missing id's resource name.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name keeps the id's capitalised spelling, R.id.ReminderRecycleView; like
   * emptyLayout, it is non-null once bind returns.
   */
  @NonNull
  public final RecyclerView ReminderRecycleView;

  @NonNull
  public final LinearLayout emptyLayout;

  private FragmentReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ReminderRecycleView, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.ReminderRecycleView = ReminderRecycleView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters; attaching is done below by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so if both views are absent the exception names ReminderRecycleView
      // rather than emptyLayout.
      id = R.id.ReminderRecycleView;
      RecyclerView ReminderRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (ReminderRecycleView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentReminderBinding((RelativeLayout) rootView, ReminderRecycleView,
          emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
