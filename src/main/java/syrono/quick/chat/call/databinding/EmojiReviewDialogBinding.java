/*
 * Binds the review dialog layout to typed fields. inflate builds the view tree from its layout
 * resource, and bind looks up each required view by id in a fixed order before passing them all to
 * the private constructor. The root must be a ConstraintLayout and is held privately, while
 * constraintLayout2 is a separate nested layout found by id. A binding is created only when all
 * fifteen child views exist; otherwise bind throws, naming the first missing one.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

@SuppressWarnings("all")
public final class EmojiReviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etFeedbackMsg;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivStar1 to ivStar5 and ivStartBack1 to ivStartBack5 are independent fields with matching
   * indices. Nothing in this class links the two sets beyond their names.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ImageView ivStartBack1;

  @NonNull
  public final ImageView ivStartBack2;

  @NonNull
  public final ImageView ivStartBack3;

  @NonNull
  public final ImageView ivStartBack4;

  @NonNull
  public final ImageView ivStartBack5;

  @NonNull
  public final TextView tvReviewAsk;

  /**
   * Private, so it is reachable only from bind, which has null-checked every argument.
   */
  private EmojiReviewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText etFeedbackMsg,
      @NonNull ImageView ivClose, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull ImageView ivStartBack1, @NonNull ImageView ivStartBack2,
      @NonNull ImageView ivStartBack3, @NonNull ImageView ivStartBack4,
      @NonNull ImageView ivStartBack5, @NonNull TextView tvReviewAsk) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayout2 = constraintLayout2;
    this.etFeedbackMsg = etFeedbackMsg;
    this.ivClose = ivClose;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivStartBack1 = ivStartBack1;
    this.ivStartBack2 = ivStartBack2;
    this.ivStartBack3 = ivStartBack3;
    this.ivStartBack4 = ivStartBack4;
    this.ivStartBack5 = ivStartBack5;
    this.tvReviewAsk = tvReviewAsk;
  }

  /**
   * Returns the root as cast in bind, so it is always the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes are not applied, so the caller
    // provides layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, not parent. Attaching,
    // when requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id in lookup order. It throws
   * ClassCastException if a found view, or the root, has a different type than its target.
   */
  @NonNull
  public static EmojiReviewDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // A nested ConstraintLayout found by id, distinct from the root. Unlike DialpadBinding's
      // dialpadHolder, it is not the root itself.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.etFeedbackMsg;
      EditText etFeedbackMsg = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackMsg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.ivStartBack1;
      ImageView ivStartBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBack1 == null) {
        break missingId;
      }

      id = R.id.ivStartBack2;
      ImageView ivStartBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBack2 == null) {
        break missingId;
      }

      id = R.id.ivStartBack3;
      ImageView ivStartBack3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBack3 == null) {
        break missingId;
      }

      id = R.id.ivStartBack4;
      ImageView ivStartBack4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBack4 == null) {
        break missingId;
      }

      id = R.id.ivStartBack5;
      ImageView ivStartBack5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBack5 == null) {
        break missingId;
      }

      id = R.id.tvReviewAsk;
      TextView tvReviewAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAsk == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a missing view is reported before a
      // wrong root type. Arguments must match the constructor order, because several share the
      // ImageView type.
      return new EmojiReviewDialogBinding((ConstraintLayout) rootView, btnSubmit, constraintLayout2,
          etFeedbackMsg, ivClose, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, ivStartBack1,
          ivStartBack2, ivStartBack3, ivStartBack4, ivStartBack5, tvReviewAsk);
    }
    // id still holds the id of the view that failed, so the error names it, e.g.
    // "syrono.quick.chat.call:id/etFeedbackMsg".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure happens during bind, so a layout lacking any one of these views cannot produce a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
