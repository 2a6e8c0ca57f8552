/*
 * Binds the contact entry layout, rooted at a LinearLayoutCompat, to typed references for its 33
 * required child views: name, number and email EditTexts, row layouts and remove icons numbered 1
 * to 3, cards, a country code picker and two text views. Inflating through either inflate overload
 * ends in bind, and bind alone calls the private constructor, after every child lookup has
 * succeeded. The binding holds no state beyond these references, and because bind throws on the
 * first missing id, every field of a returned instance is non-null. Layout, EditText and
 * remove-icon fields share the suffixes 1 to 3, but the binding links none of them to each other;
 * it only hands out the references.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak.ui.CountryCodePicker;
import com.google.android.material.card.MaterialCardView;

import syrono.quick.chat.call.R;

/**
 * A view binding class for the layout activity_add_new_contact_acitivity.xml
 */
public final class ActivityAddNewContactAcitivityBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, which narrows the return type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound to R.id.UserImageView; the id's upper-case first letter is kept in the field name,
   * unlike every other field here.
   */
  @NonNull
  public final ImageView UserImageView;

  @NonNull
  public final ImageView addEditText;

  @NonNull
  public final ImageView addEmail;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CardView cardView;

  /**
   * Bound to R.id.ccp_phone; the underscore id becomes the camel-case field name.
   */
  @NonNull
  public final CountryCodePicker ccpPhone;

  /**
   * The only MaterialCardView in this binding; the other cards use the plain CardView class.
   */
  @NonNull
  public final MaterialCardView defaultTags;

  @NonNull
  public final ImageView divider;

  /**
   * The three emailLayout fields and the three numberLay fields are LinearLayouts, while the entry
   * fields beside them are EditTexts; each is bound separately and none may be absent.
   */
  @NonNull
  public final LinearLayout emailLayout1;

  @NonNull
  public final LinearLayout emailLayout2;

  @NonNull
  public final LinearLayout emailLayout3;

  /**
   * etEmail and etNumber have no suffix and are bound in addition to their numbered 1 to 3
   * variants, giving four of each.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmail1;

  @NonNull
  public final EditText etEmail2;

  @NonNull
  public final EditText etEmail3;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etNumber1;

  @NonNull
  public final EditText etNumber2;

  @NonNull
  public final EditText etNumber3;

  /**
   * A CardView like cardView, but looked up by its own id; the two are distinct required views.
   */
  @NonNull
  public final CardView getImageCard;

  @NonNull
  public final LinearLayout numberLay1;

  @NonNull
  public final LinearLayout numberLay2;

  @NonNull
  public final LinearLayout numberLay3;

  @NonNull
  public final ImageView removeEmail1;

  @NonNull
  public final ImageView removeEmail2;

  @NonNull
  public final ImageView removeEmail3;

  @NonNull
  public final ImageView removeNumber1;

  @NonNull
  public final ImageView removeNumber2;

  @NonNull
  public final ImageView removeNumber3;

  /**
   * Typed as TextView; a Button under this id would also satisfy the lookup, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView setTag;

  /**
   * Private, so instances come only from bind; the 34 parameters are stored in the same order as
   * the fields, with no checks here since bind already rejected nulls.
   */
  private ActivityAddNewContactAcitivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView UserImageView, @NonNull ImageView addEditText, @NonNull ImageView addEmail,
      @NonNull ImageView backIcon, @NonNull CardView cardView,
      @NonNull CountryCodePicker ccpPhone, @NonNull MaterialCardView defaultTags,
      @NonNull ImageView divider, @NonNull LinearLayout emailLayout1,
      @NonNull LinearLayout emailLayout2, @NonNull LinearLayout emailLayout3,
      @NonNull EditText etEmail, @NonNull EditText etEmail1, @NonNull EditText etEmail2,
      @NonNull EditText etEmail3, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etNumber, @NonNull EditText etNumber1, @NonNull EditText etNumber2,
      @NonNull EditText etNumber3, @NonNull CardView getImageCard,
      @NonNull LinearLayout numberLay1, @NonNull LinearLayout numberLay2,
      @NonNull LinearLayout numberLay3, @NonNull ImageView removeEmail1,
      @NonNull ImageView removeEmail2, @NonNull ImageView removeEmail3,
      @NonNull ImageView removeNumber1, @NonNull ImageView removeNumber2,
      @NonNull ImageView removeNumber3, @NonNull TextView saveBtn, @NonNull TextView setTag) {
    this.rootView = rootView;
    this.UserImageView = UserImageView;
    this.addEditText = addEditText;
    this.addEmail = addEmail;
    this.backIcon = backIcon;
    this.cardView = cardView;
    this.ccpPhone = ccpPhone;
    this.defaultTags = defaultTags;
    this.divider = divider;
    this.emailLayout1 = emailLayout1;
    this.emailLayout2 = emailLayout2;
    this.emailLayout3 = emailLayout3;
    this.etEmail = etEmail;
    this.etEmail1 = etEmail1;
    this.etEmail2 = etEmail2;
    this.etEmail3 = etEmail3;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etNumber = etNumber;
    this.etNumber1 = etNumber1;
    this.etNumber2 = etNumber2;
    this.etNumber3 = etNumber3;
    this.getImageCard = getImageCard;
    this.numberLay1 = numberLay1;
    this.numberLay2 = numberLay2;
    this.numberLay3 = numberLay3;
    this.removeEmail1 = removeEmail1;
    this.removeEmail2 = removeEmail2;
    this.removeEmail3 = removeEmail3;
    this.removeNumber1 = removeNumber1;
    this.removeNumber2 = removeNumber2;
    this.removeNumber3 = removeNumber3;
    this.saveBtn = saveBtn;
    this.setTag = setTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root given to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityAddNewContactAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewContactAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that the optional addView below is the only attach step,
    // while parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_new_contact_acitivity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception is thrown with the root
    // possibly already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewContactAcitivityBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in the order written, UserImageView first, so with several ids missing only the
    // earliest is reported; if both backIcon and saveBtn were absent, the message would name
    // backIcon.
    missingId: {
      id = R.id.UserImageView;
      ImageView UserImageView = ViewBindings.findChildViewById(rootView, id);
      if (UserImageView == null) {
        break missingId;
      }

      id = R.id.addEditText;
      ImageView addEditText = ViewBindings.findChildViewById(rootView, id);
      if (addEditText == null) {
        break missingId;
      }

      id = R.id.addEmail;
      ImageView addEmail = ViewBindings.findChildViewById(rootView, id);
      if (addEmail == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ccp_phone;
      CountryCodePicker ccpPhone = ViewBindings.findChildViewById(rootView, id);
      if (ccpPhone == null) {
        break missingId;
      }

      id = R.id.defaultTags;
      MaterialCardView defaultTags = ViewBindings.findChildViewById(rootView, id);
      if (defaultTags == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailLayout1;
      LinearLayout emailLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout1 == null) {
        break missingId;
      }

      id = R.id.emailLayout2;
      LinearLayout emailLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout2 == null) {
        break missingId;
      }

      id = R.id.emailLayout3;
      LinearLayout emailLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout3 == null) {
        break missingId;
      }

      // etEmail is looked up before etEmail1 to etEmail3, and etNumber before etNumber1 to
      // etNumber3, so an absent unsuffixed entry is reported ahead of its numbered ones.
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmail1;
      EditText etEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (etEmail1 == null) {
        break missingId;
      }

      id = R.id.etEmail2;
      EditText etEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (etEmail2 == null) {
        break missingId;
      }

      id = R.id.etEmail3;
      EditText etEmail3 = ViewBindings.findChildViewById(rootView, id);
      if (etEmail3 == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etNumber1;
      EditText etNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (etNumber1 == null) {
        break missingId;
      }

      id = R.id.etNumber2;
      EditText etNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (etNumber2 == null) {
        break missingId;
      }

      id = R.id.etNumber3;
      EditText etNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (etNumber3 == null) {
        break missingId;
      }

      id = R.id.getImageCard;
      CardView getImageCard = ViewBindings.findChildViewById(rootView, id);
      if (getImageCard == null) {
        break missingId;
      }

      id = R.id.numberLay1;
      LinearLayout numberLay1 = ViewBindings.findChildViewById(rootView, id);
      if (numberLay1 == null) {
        break missingId;
      }

      id = R.id.numberLay2;
      LinearLayout numberLay2 = ViewBindings.findChildViewById(rootView, id);
      if (numberLay2 == null) {
        break missingId;
      }

      id = R.id.numberLay3;
      LinearLayout numberLay3 = ViewBindings.findChildViewById(rootView, id);
      if (numberLay3 == null) {
        break missingId;
      }

      id = R.id.removeEmail1;
      ImageView removeEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (removeEmail1 == null) {
        break missingId;
      }

      id = R.id.removeEmail2;
      ImageView removeEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (removeEmail2 == null) {
        break missingId;
      }

      id = R.id.removeEmail3;
      ImageView removeEmail3 = ViewBindings.findChildViewById(rootView, id);
      if (removeEmail3 == null) {
        break missingId;
      }

      id = R.id.removeNumber1;
      ImageView removeNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (removeNumber1 == null) {
        break missingId;
      }

      id = R.id.removeNumber2;
      ImageView removeNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (removeNumber2 == null) {
        break missingId;
      }

      id = R.id.removeNumber3;
      ImageView removeNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (removeNumber3 == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.setTag;
      TextView setTag = ViewBindings.findChildViewById(rootView, id);
      if (setTag == null) {
        break missingId;
      }

      // Reached only once all 33 lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a LinearLayoutCompat, even with every child present.
      return new ActivityAddNewContactAcitivityBinding((LinearLayoutCompat) rootView, UserImageView,
          addEditText, addEmail, backIcon, cardView, ccpPhone, defaultTags, divider, emailLayout1,
          emailLayout2, emailLayout3, etEmail, etEmail1, etEmail2, etEmail3, etFirstName,
          etLastName, etNumber, etNumber1, etNumber2, etNumber3, getImageCard, numberLay1,
          numberLay2, numberLay3, removeEmail1, removeEmail2, removeEmail3, removeNumber1,
          removeNumber2, removeNumber3, saveBtn, setTag);
    }
    // getResourceName returns "package:type/entry", so a layout without the save button gives, for
    // example, "Missing required view with ID: syrono.quick.chat.call:id/saveBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never gets a binding with an unset field; the
    // id kept from the block decides which name the message carries.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
