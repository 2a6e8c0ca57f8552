/*
 * Binds the activity_speed_diale layout, whose root is a LinearLayoutCompat, to typed references
 * for two child views, an ImageView and a RecyclerView. Both inflate methods end in bind, which
 * returns a binding only when both ids are found and otherwise throws, naming the missing id.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class ActivitySpeedDialeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView numberRecycleView;

  private ActivitySpeedDialeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backIcon, @NonNull RecyclerView numberRecycleView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.numberRecycleView = numberRecycleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedDialeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedDialeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself. A true flag then needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_speed_diale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedDialeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // backIcon is checked before numberRecycleView, so when both are absent the error names
    // backIcon.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.numberRecycleView;
      RecyclerView numberRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (numberRecycleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ActivitySpeedDialeBinding((LinearLayoutCompat) rootView, backIcon,
          numberRecycleView);
    }
    // The break leaves id unchanged, so it still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
