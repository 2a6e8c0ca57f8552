/*
 * Gives typed, non-null references to 36 views below the root of the activity_purchase layout, so
 * callers need not look each one up by id. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind checks every required id in a fixed order. It then either builds the binding in one
 * constructor call or throws on the first id it cannot find, so no binding object ever exists with
 * a missing view. The fields are final and never change after construction.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

/**
 * Holds the root and its child views as final fields. The only constructor is private, so
 * instances come solely from bind, which null-checks every argument first.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonPremium;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivclose;

  @NonNull
  public final ConstraintLayout layOfferMonth;

  @NonNull
  public final ConstraintLayout layOfferWeek;

  @NonNull
  public final ConstraintLayout layOfferYear;

  @NonNull
  public final ConstraintLayout layoutMonth;

  @NonNull
  public final ConstraintLayout layoutWeekly;

  @NonNull
  public final ConstraintLayout layoutYear;

  @NonNull
  public final CheckBox monthCheckBox;

  @NonNull
  public final TextView monthOfferLabel;

  @NonNull
  public final TextView monthTrialOffer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvWeekPrice;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRestorePurchase;

  @NonNull
  public final TextView txtWeek;

  @NonNull
  public final TextView txtYear;

  /**
   * This field is a ConstraintLayout child found under the id view. It is not the layout root,
   * which is only reachable through getRoot.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final CheckBox weekCheckBox;

  @NonNull
  public final TextView weekOfferLabel;

  @NonNull
  public final TextView weekTrialOffer;

  @NonNull
  public final CheckBox yearCheckBox;

  @NonNull
  public final TextView yearOfferLabel;

  @NonNull
  public final TextView yearTrialOffer;

  /**
   * Stores each argument unchanged. The argument order must match the single call in bind, and
   * many neighbouring parameters share a type, so a swapped pair would still compile.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonPremium, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ImageView imageView, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView ivclose,
      @NonNull ConstraintLayout layOfferMonth, @NonNull ConstraintLayout layOfferWeek,
      @NonNull ConstraintLayout layOfferYear, @NonNull ConstraintLayout layoutMonth,
      @NonNull ConstraintLayout layoutWeekly, @NonNull ConstraintLayout layoutYear,
      @NonNull CheckBox monthCheckBox, @NonNull TextView monthOfferLabel,
      @NonNull TextView monthTrialOffer, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvMonthPrice, @NonNull TextView tvWeekPrice, @NonNull TextView tvYearPrice,
      @NonNull TextView txtMonth, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtRestorePurchase, @NonNull TextView txtWeek, @NonNull TextView txtYear,
      @NonNull ConstraintLayout view, @NonNull CheckBox weekCheckBox,
      @NonNull TextView weekOfferLabel, @NonNull TextView weekTrialOffer,
      @NonNull CheckBox yearCheckBox, @NonNull TextView yearOfferLabel,
      @NonNull TextView yearTrialOffer) {
    this.rootView = rootView;
    this.buttonPremium = buttonPremium;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout5 = constraintLayout5;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivclose = ivclose;
    this.layOfferMonth = layOfferMonth;
    this.layOfferWeek = layOfferWeek;
    this.layOfferYear = layOfferYear;
    this.layoutMonth = layoutMonth;
    this.layoutWeekly = layoutWeekly;
    this.layoutYear = layoutYear;
    this.monthCheckBox = monthCheckBox;
    this.monthOfferLabel = monthOfferLabel;
    this.monthTrialOffer = monthTrialOffer;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvMonthPrice = tvMonthPrice;
    this.tvWeekPrice = tvWeekPrice;
    this.tvYearPrice = tvYearPrice;
    this.txtMonth = txtMonth;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRestorePurchase = txtRestorePurchase;
    this.txtWeek = txtWeek;
    this.txtYear = txtYear;
    this.view = view;
    this.weekCheckBox = weekCheckBox;
    this.weekOfferLabel = weekOfferLabel;
    this.weekTrialOffer = weekTrialOffer;
    this.yearCheckBox = yearCheckBox;
    this.yearOfferLabel = yearOfferLabel;
    this.yearTrialOffer = yearTrialOffer;
  }

  /**
   * Returns the same root that bind received and cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a parent and is left detached, so
   * the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then hands the root to bind, so every path to a binding goes
   * through the same id checks.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, while
    // a non-null parent still supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      // parent is used here without a check, so attachToParent set to true needs a non-null parent
      // or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView, checks each for null, and on success builds the
   * binding. rootView must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException. Nothing is cached, so each call walks the view tree again.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, and a null result breaks out of this labeled block,
    // leaving id at the first missing id. Example: if the six views from buttonPremium through
    // imageView3 are found but imageView4 is not, id is R.id.imageView4 when the break runs, the
    // error names imageView4, and the views after it are never looked up.
    missingId: {
      id = R.id.buttonPremium;
      // findChildViewById searches the children of rootView and their descendants, so an id on
      // rootView itself is not matched. The result takes the declared type of the local, so a view
      // of another class under this id throws ClassCastException at this assignment.
      TextView buttonPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivclose;
      ImageView ivclose = ViewBindings.findChildViewById(rootView, id);
      if (ivclose == null) {
        break missingId;
      }

      id = R.id.layOfferMonth;
      ConstraintLayout layOfferMonth = ViewBindings.findChildViewById(rootView, id);
      if (layOfferMonth == null) {
        break missingId;
      }

      id = R.id.layOfferWeek;
      ConstraintLayout layOfferWeek = ViewBindings.findChildViewById(rootView, id);
      if (layOfferWeek == null) {
        break missingId;
      }

      id = R.id.layOfferYear;
      ConstraintLayout layOfferYear = ViewBindings.findChildViewById(rootView, id);
      if (layOfferYear == null) {
        break missingId;
      }

      // The resource id is spelled layout_Month with a capital M, while the field is layoutMonth.
      // A search by field name will not find this id in the layout.
      id = R.id.layout_Month;
      ConstraintLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      // As above, the field layoutWeekly comes from the id layout_weekly, and layoutYear comes
      // from layout_year.
      id = R.id.layout_weekly;
      ConstraintLayout layoutWeekly = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekly == null) {
        break missingId;
      }

      id = R.id.layout_year;
      ConstraintLayout layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }

      id = R.id.monthCheckBox;
      CheckBox monthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (monthCheckBox == null) {
        break missingId;
      }

      id = R.id.monthOfferLabel;
      TextView monthOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthOfferLabel == null) {
        break missingId;
      }

      id = R.id.monthTrialOffer;
      TextView monthTrialOffer = ViewBindings.findChildViewById(rootView, id);
      if (monthTrialOffer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvMonthPrice;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvWeekPrice;
      TextView tvWeekPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPrice == null) {
        break missingId;
      }

      id = R.id.tvYearPrice;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRestorePurchase;
      TextView txtRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtRestorePurchase == null) {
        break missingId;
      }

      id = R.id.txtWeek;
      TextView txtWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.weekCheckBox;
      CheckBox weekCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (weekCheckBox == null) {
        break missingId;
      }

      id = R.id.weekOfferLabel;
      TextView weekOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekOfferLabel == null) {
        break missingId;
      }

      id = R.id.weekTrialOffer;
      TextView weekTrialOffer = ViewBindings.findChildViewById(rootView, id);
      if (weekTrialOffer == null) {
        break missingId;
      }

      id = R.id.yearCheckBox;
      CheckBox yearCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (yearCheckBox == null) {
        break missingId;
      }

      id = R.id.yearOfferLabel;
      TextView yearOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearOfferLabel == null) {
        break missingId;
      }

      id = R.id.yearTrialOffer;
      TextView yearTrialOffer = ViewBindings.findChildViewById(rootView, id);
      if (yearTrialOffer == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The argument order must follow the constructor
      // parameter list exactly.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, buttonPremium,
          constraintLayout, constraintLayout3, constraintLayout5, imageView, imageView3, imageView4,
          imageView5, imageView6, ivclose, layOfferMonth, layOfferWeek, layOfferYear, layoutMonth,
          layoutWeekly, layoutYear, monthCheckBox, monthOfferLabel, monthTrialOffer, textView,
          textView2, tvMonthPrice, tvWeekPrice, tvYearPrice, txtMonth, txtPrivacyPolicy,
          txtRestorePurchase, txtWeek, txtYear, view, weekCheckBox, weekOfferLabel, weekTrialOffer,
          yearCheckBox, yearOfferLabel, yearTrialOffer);
    }
    // Reached only through a break, so id is the first missing id. getResourceName turns it into
    // package:type/entry form, which in the example above ends in id/imageView4.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException whose message carries the resource name. Nothing is partly
    // bound, since the constructor has not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
