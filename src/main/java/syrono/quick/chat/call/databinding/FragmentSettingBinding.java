/*
 * Gives typed access to the eleven views of the fragment_setting layout, among them two Switch
 * controls and seven LinearLayout rows. Inflation and direct binding both end in bind, which looks
 * the views up by id one after another. It constructs the binding only when all eleven were found;
 * the first absent id stops the search and is reported by name in a NullPointerException. getRoot
 * hands back the RelativeLayout root unchanged.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import syrono.quick.chat.call.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout defaultWaLayer;

  @NonNull
  public final LinearLayout feedbackCard;

  /**
   * Typed as android.widget.Switch, so the view with this id must be that class or a subclass. A
   * view of a different class fails the implicit cast in bind with ClassCastException, not with
   * the missing-view exception.
   */
  @NonNull
  public final Switch invalidNumberSwitch;

  @NonNull
  public final LinearLayout layMoreApp;

  @NonNull
  public final LinearLayout manageTag;

  @NonNull
  public final Switch pasteSwitch;

  /**
   * Held as an ImageView, while the other fields ending in Card are LinearLayouts.
   */
  @NonNull
  public final ImageView premiumCard;

  @NonNull
  public final LinearLayout quickDial;

  @NonNull
  public final LinearLayout rateUsCard;

  @NonNull
  public final LinearLayout shareAppCard;

  @NonNull
  public final TextView txtDefaultWa;

  /**
   * Only bind calls this private constructor, and only after every argument has been checked for
   * null.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout defaultWaLayer, @NonNull LinearLayout feedbackCard,
      @NonNull Switch invalidNumberSwitch, @NonNull LinearLayout layMoreApp,
      @NonNull LinearLayout manageTag, @NonNull Switch pasteSwitch, @NonNull ImageView premiumCard,
      @NonNull LinearLayout quickDial, @NonNull LinearLayout rateUsCard,
      @NonNull LinearLayout shareAppCard, @NonNull TextView txtDefaultWa) {
    this.rootView = rootView;
    this.defaultWaLayer = defaultWaLayer;
    this.feedbackCard = feedbackCard;
    this.invalidNumberSwitch = invalidNumberSwitch;
    this.layMoreApp = layMoreApp;
    this.manageTag = manageTag;
    this.pasteSwitch = pasteSwitch;
    this.premiumCard = premiumCard;
    this.quickDial = quickDial;
    this.rateUsCard = rateUsCard;
    this.shareAppCard = shareAppCard;
    this.txtDefaultWa = txtDefaultWa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout itself. The optional addView
    // below then attaches it, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids and field names are spelled differently: R.id.default_wa_layer is stored in
      // defaultWaLayer. If this view is absent, the message shows the id's entry name
      // default_wa_layer, not the field name.
      id = R.id.default_wa_layer;
      LinearLayout defaultWaLayer = ViewBindings.findChildViewById(rootView, id);
      if (defaultWaLayer == null) {
        break missingId;
      }

      id = R.id.feedbackCard;
      LinearLayout feedbackCard = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCard == null) {
        break missingId;
      }

      id = R.id.invalidNumberSwitch;
      Switch invalidNumberSwitch = ViewBindings.findChildViewById(rootView, id);
      if (invalidNumberSwitch == null) {
        break missingId;
      }

      id = R.id.layMoreApp;
      LinearLayout layMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (layMoreApp == null) {
        break missingId;
      }

      id = R.id.manageTag;
      LinearLayout manageTag = ViewBindings.findChildViewById(rootView, id);
      if (manageTag == null) {
        break missingId;
      }

      id = R.id.pasteSwitch;
      Switch pasteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pasteSwitch == null) {
        break missingId;
      }

      id = R.id.premiumCard;
      ImageView premiumCard = ViewBindings.findChildViewById(rootView, id);
      if (premiumCard == null) {
        break missingId;
      }

      id = R.id.quickDial;
      LinearLayout quickDial = ViewBindings.findChildViewById(rootView, id);
      if (quickDial == null) {
        break missingId;
      }

      id = R.id.rateUsCard;
      LinearLayout rateUsCard = ViewBindings.findChildViewById(rootView, id);
      if (rateUsCard == null) {
        break missingId;
      }

      id = R.id.shareAppCard;
      LinearLayout shareAppCard = ViewBindings.findChildViewById(rootView, id);
      if (shareAppCard == null) {
        break missingId;
      }

      // Last lookup; when only txt_default_wa is absent, all ten earlier lookups have already run,
      // and id still holds R.id.txt_default_wa when the block is left.
      id = R.id.txt_default_wa;
      TextView txtDefaultWa = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultWa == null) {
        break missingId;
      }

      // The RelativeLayout cast fixes the type that getRoot returns.
      return new FragmentSettingBinding((RelativeLayout) rootView, defaultWaLayer, feedbackCard,
          invalidNumberSwitch, layMoreApp, manageTag, pasteSwitch, premiumCard, quickDial,
          rateUsCard, shareAppCard, txtDefaultWa);
    }
    // Resolves the recorded id to its resource name for the message. This runs only after a break,
    // because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
