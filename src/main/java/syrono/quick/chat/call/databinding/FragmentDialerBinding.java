/*
 * Holds typed references to the views of the fragment_dialer layout so callers can reach them
 * without looking each one up. Both inflate overloads build the tree from R.layout.fragment_dialer
 * and pass its root to bind. bind finds each of the 23 child views by id in a fixed order and only
 * then calls the private constructor. A binding therefore exists only when every view was found;
 * otherwise bind throws, naming the first missing id. getRoot returns the same RelativeLayout that
 * bind was given.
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

public final class FragmentDialerBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the view it receives to that
   * class; getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and set once by the constructor. bind returns only after
   * every lookup gave a non-null view, so callers may use these fields without null checks.
   */
  @NonNull
  public final ImageView addContact;

  @NonNull
  public final ImageView call;

  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final ImageView cutter;

  @NonNull
  public final CardView dialercard;

  @NonNull
  public final TextView eight;

  @NonNull
  public final TextView etNumber;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView hash;

  @NonNull
  public final ImageView msg;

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
  public final ImageView tele;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  @NonNull
  public final ImageView videocall;

  @NonNull
  public final TextView zero;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * makes no checks of its own.
   */
  private FragmentDialerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addContact,
      @NonNull ImageView call, @NonNull CountryCodePicker ccpPhone, @NonNull ImageView chat,
      @NonNull ImageView cutter, @NonNull CardView dialercard, @NonNull TextView eight,
      @NonNull TextView etNumber, @NonNull TextView five, @NonNull TextView four,
      @NonNull TextView hash, @NonNull ImageView msg, @NonNull TextView nine, @NonNull TextView one,
      @NonNull TextView seven, @NonNull TextView six, @NonNull TextView star,
      @NonNull RecyclerView suggestedNumberRecycleview, @NonNull ImageView tele,
      @NonNull TextView three, @NonNull TextView two, @NonNull ImageView videocall,
      @NonNull TextView zero) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.call = call;
    this.ccpPhone = ccpPhone;
    this.chat = chat;
    this.cutter = cutter;
    this.dialercard = dialercard;
    this.eight = eight;
    this.etNumber = etNumber;
    this.five = five;
    this.four = four;
    this.hash = hash;
    this.msg = msg;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.star = star;
    this.suggestedNumberRecycleview = suggestedNumberRecycleview;
    this.tele = tele;
    this.three = three;
    this.two = two;
    this.videocall = videocall;
    this.zero = zero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was cast in bind; the narrower RelativeLayout return type lets callers
    // use it without a further cast.
    return rootView;
  }

  @NonNull
  public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout parameters are resolved against it. attachToParent
    // is passed as false so that the inflater returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialer, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path goes through bind, so an inflated layout that lacks a required view fails here
    // instead of leaving a null field.
    return bind(root);
  }

  @NonNull
  public static FragmentDialerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before the lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.addContact;
      ImageView addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      // For example, if addContact and call are found but no view has R.id.ccp_phone, the block
      // breaks here with id equal to R.id.ccp_phone. The exception message then ends with that
      // id's resource name, and the later lookups are never tried.
      id = R.id.ccp_phone;
      CountryCodePicker ccpPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhone == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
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

      id = R.id.msg;
      ImageView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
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

      id = R.id.tele;
      ImageView tele = ViewBindings.findChildViewById(rootView, id);
      if (tele == null) {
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

      id = R.id.videocall;
      ImageView videocall = ViewBindings.findChildViewById(rootView, id);
      if (videocall == null) {
        break missingId;
      }

      id = R.id.zero;
      TextView zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if the root
      // passed to bind is not a RelativeLayout.
      return new FragmentDialerBinding((RelativeLayout) rootView, addContact, call, ccpPhone, chat,
          cutter, dialercard, eight, etNumber, five, four, hash, msg, nine, one, seven, six, star,
          suggestedNumberRecycleview, tele, three, two, videocall, zero);
    }
    // getResourceName turns the integer id into its package:type/entry form so the message is
    // readable; an id unknown to these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
