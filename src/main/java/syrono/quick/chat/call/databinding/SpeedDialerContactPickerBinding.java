/*
 * Binds speed_dialer_contact_picker, a ConstraintLayout root holding an AppBarLayout, two
 * ImageViews, an EditText and a FastScrollRecyclerView from the l4digital fastscroll library.
 * Construction always goes through bind, either directly or after inflate creates the tree. bind
 * checks all five ids in field order and throws on the first absent one, so every public field is
 * non-null once a binding exists.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.l4digital.fastscroll.FastScrollRecyclerView;

import syrono.quick.chat.call.R;

public final class SpeedDialerContactPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final FastScrollRecyclerView contactRecycleView;

  @NonNull
  public final EditText searchContact;

  /**
   * Private: the five children arrive here only after bind has checked each of them.
   */
  private SpeedDialerContactPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backIcon,
      @NonNull ImageView clearText, @NonNull FastScrollRecyclerView contactRecycleView,
      @NonNull EditText searchContact) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backIcon = backIcon;
    this.clearText = clearText;
    this.contactRecycleView = contactRecycleView;
    this.searchContact = searchContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedDialerContactPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedDialerContactPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached whatever attachToParent says, so the parent only influences
    // layout parameters at this step.
    View root = inflater.inflate(R.layout.speed_dialer_contact_picker, parent, false);
    if (attachToParent) {
      // Manual attach. Calling this overload with a null parent and attachToParent true ends in a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedDialerContactPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each step stores its id before searching, so the break path always reports the view that was
    // just missed. For example, a missing clear_text reports R.id.clear_text, and the remaining
    // two lookups are skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.contactRecycleView;
      // The result is assigned straight to FastScrollRecyclerView, so the view found under this id
      // must be of that type or the assignment fails with ClassCastException.
      FastScrollRecyclerView contactRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecycleView == null) {
        break missingId;
      }

      id = R.id.searchContact;
      EditText searchContact = ViewBindings.findChildViewById(rootView, id);
      if (searchContact == null) {
        break missingId;
      }

      // ClassCastException here means bind was given a root that is not a ConstraintLayout.
      return new SpeedDialerContactPickerBinding((ConstraintLayout) rootView, appBarLayout,
          backIcon, clearText, contactRecycleView, searchContact);
    }
    // Converts the failing id to its resource name for the message. Only one missing view is ever
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
