/*
 * Binds the activity_subscription_done layout, rooted at a ConstraintLayout, to ten typed child
 * views, among them a ProgressBar and a FrameLayout. Callers inflate through either inflate method
 * or hand an existing root to bind. bind looks the ten ids up in field order. It returns a fully
 * populated binding only if all ten exist, and otherwise throws a NullPointerException naming the
 * first missing one. The fields are final and set once in the private constructor.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class ActivitySubscriptionDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed FrameLayout, not ImageView. If the layout changes the class of this view, bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout backIcon;

  @NonNull
  public final TextView btnRestorePurchase;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvChangeSubscription;

  @NonNull
  public final TextView tvManageSubscription;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only bind calls this, after a null check on each argument, so every field can be marked
   * NonNull.
   */
  private ActivitySubscriptionDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout backIcon,
      @NonNull TextView btnRestorePurchase, @NonNull ImageView imageView9,
      @NonNull ProgressBar progressBar, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView tvChangeSubscription, @NonNull TextView tvManageSubscription,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.btnRestorePurchase = btnRestorePurchase;
    this.imageView9 = imageView9;
    this.progressBar = progressBar;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.tvChangeSubscription = tvChangeSubscription;
    this.tvManageSubscription = tvManageSubscription;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root rather than
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_subscription_done, parent, false);
    if (attachToParent) {
      // parent is used without a check, so callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionDoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, and that is how the code after this block knows
    // which id failed.
    missingId: {
      // The resource id is back_button while the field is backButton. The lookup must use the
      // underscore spelling defined in the layout.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backIcon;
      FrameLayout backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchase;
      TextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tvChangeSubscription;
      TextView tvChangeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSubscription == null) {
        break missingId;
      }

      id = R.id.tvManageSubscription;
      TextView tvManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvManageSubscription == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. rootView must be a ConstraintLayout for this
      // cast to pass.
      return new ActivitySubscriptionDoneBinding((ConstraintLayout) rootView, backButton, backIcon,
          btnRestorePurchase, imageView9, progressBar, textView19, textView20, tvChangeSubscription,
          tvManageSubscription, tvMsg);
    }
    // The break leaves id at the failed lookup. For example, if progressBar is missing and the
    // four views before it are present, this line reports progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
