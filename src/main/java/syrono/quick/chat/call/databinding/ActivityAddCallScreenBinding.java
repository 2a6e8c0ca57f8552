/*
 * Binds the dialer screen layout, whose root is a RelativeLayout, to typed references for its 18
 * required child views: a country code picker, a card, a recycler list, two image views, and text
 * views named for the ten digits, star, hash and etNumber. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up every child in a fixed order and only then calls the private
 * constructor. A layout that lacks any of the ids makes bind throw instead of returning a partial
 * binding, so every public field of an instance is non-null.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak.ui.CountryCodePicker;

import syrono.quick.chat.call.R;

/**
 * A view binding class for the layout activity_add_call_screen.xml
 */
public final class ActivityAddCallScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView call;

  /**
   * Bound to R.id.ccp_phone; the field name is the camel-cased form of that id.
   */
  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final ImageView cutter;

  @NonNull
  public final CardView dialercard;

  @NonNull
  public final TextView eight;

  /**
   * Despite the et prefix this is typed as a TextView here, so EditText's editing methods are not
   * available through it.
   */
  @NonNull
  public final TextView etNumber;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView hash;

  @NonNull
  public final TextView nine;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView seven;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView star;

  @NonNull
  public final RecyclerView suggestedNumberRecycleview;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView zero;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference unchanged and
   * does no checking of its own, relying on bind having already rejected nulls.
   */
  private ActivityAddCallScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView call,
      @NonNull CountryCodePicker ccpPhone, @NonNull ImageView cutter,
      @NonNull CardView dialercard, @NonNull TextView eight, @NonNull TextView etNumber,
      @NonNull TextView five, @NonNull TextView four, @NonNull TextView hash,
      @NonNull TextView nine, @NonNull TextView one, @NonNull TextView seven, @NonNull TextView six,
      @NonNull TextView star, @NonNull RecyclerView suggestedNumberRecycleview,
      @NonNull TextView three, @NonNull TextView two, @NonNull TextView zero) {
    this.rootView = rootView;
    this.call = call;
    this.ccpPhone = ccpPhone;
    this.cutter = cutter;
    this.dialercard = dialercard;
    this.eight = eight;
    this.etNumber = etNumber;
    this.five = five;
    this.four = four;
    this.hash = hash;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.star = star;
    this.suggestedNumberRecycleview = suggestedNumberRecycleview;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was passed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static ActivityAddCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding the root; the add happens below only when asked, and bind
    // then runs on the root either way.
    View root = inflater.inflate(R.layout.activity_add_call_screen, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCallScreenBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order, so when several ids are missing the first one in this sequence
    // is reported; for example, a layout lacking both cutter and zero reports cutter.
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.ccp_phone;
      CountryCodePicker ccpPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhone == null) {
        break missingId;
      }

      id = R.id.cutter;
      ImageView cutter = ViewBindings.findChildViewById(rootView, id);
      if (cutter == null) {
        break missingId;
      }

      id = R.id.dialercard;
      CardView dialercard = ViewBindings.findChildViewById(rootView, id);
      if (dialercard == null) {
        break missingId;
      }

      id = R.id.eight;
      TextView eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.etNumber;
      TextView etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.hash;
      TextView hash = ViewBindings.findChildViewById(rootView, id);
      if (hash == null) {
        break missingId;
      }

      id = R.id.nine;
      TextView nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      TextView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      TextView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.suggestedNumberRecycleview;
      RecyclerView suggestedNumberRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (suggestedNumberRecycleview == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      TextView zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout, even when every child was found.
      return new ActivityAddCallScreenBinding((RelativeLayout) rootView, call, ccpPhone, cutter,
          dialercard, eight, etNumber, five, four, hash, nine, one, seven, six, star,
          suggestedNumberRecycleview, three, two, zero);
    }
    // getResourceName returns "package:type/entry", so a missing key gives, for example, "Missing
    // required view with ID: syrono.quick.chat.call:id/zero".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
