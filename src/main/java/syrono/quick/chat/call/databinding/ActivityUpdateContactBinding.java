/*
 * Holds typed references to the views of the activity_update_contact layout so callers can reach
 * them without repeated id lookups. inflate builds the view tree from that layout and hands its
 * root to bind. bind finds every required child by id and stops at the first one absent: it either
 * returns a binding whose fields all hold non-null views, or throws with the missing id's resource
 * name. The only state is the set of final fields the private constructor writes once, so a
 * binding never changes after bind returns, and getRoot gives back the LinearLayoutCompat the
 * fields were found under.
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
 * Meets the ViewBinding contract with getRoot narrowed to LinearLayoutCompat, so callers need no
 * cast to use the root as that type.
 */
public final class ActivityUpdateContactBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the very view passed to bind, not a copy.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public field names follow the layout's id names as written, including the capitalised
   * UserImageView, as the matching lookups in bind show.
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
  public final TextView btnUpdate;

  @NonNull
  public final CardView cardView;

  /**
   * The layout id is ccp_phone, the only id here with an underscore, and the field drops it to
   * become ccpPhone.
   */
  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final MaterialCardView defaultTags;

  @NonNull
  public final ImageView divider;

  /**
   * First of three numbered email rows. emailLayoutN, etEmailN and removeEmailN share only their
   * numeric suffix; nothing in this class links them beyond the name.
   */
  @NonNull
  public final LinearLayout emailLayout1;

  @NonNull
  public final LinearLayout emailLayout2;

  @NonNull
  public final LinearLayout emailLayout3;

  /**
   * Unnumbered email field, looked up on its own and paired with no layout or remove icon in this
   * class.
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

  /**
   * Unnumbered number field, standing apart from the three numbered number rows in the same way
   * etEmail does from the email rows.
   */
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etNumber1;

  @NonNull
  public final EditText etNumber2;

  @NonNull
  public final EditText etNumber3;

  @NonNull
  public final CardView getImageCard;

  /**
   * numberLayN pairs with etNumberN and removeNumberN only by suffix, mirroring the email rows.
   */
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

  @NonNull
  public final TextView setTag;

  private ActivityUpdateContactBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView UserImageView, @NonNull ImageView addEditText,
      @NonNull ImageView addEmail, @NonNull ImageView backIcon, @NonNull TextView btnUpdate,
      @NonNull CardView cardView, @NonNull CountryCodePicker ccpPhone,
      @NonNull MaterialCardView defaultTags, @NonNull ImageView divider,
      @NonNull LinearLayout emailLayout1, @NonNull LinearLayout emailLayout2,
      @NonNull LinearLayout emailLayout3, @NonNull EditText etEmail, @NonNull EditText etEmail1,
      @NonNull EditText etEmail2, @NonNull EditText etEmail3, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etNumber, @NonNull EditText etNumber1,
      @NonNull EditText etNumber2, @NonNull EditText etNumber3, @NonNull CardView getImageCard,
      @NonNull LinearLayout numberLay1, @NonNull LinearLayout numberLay2,
      @NonNull LinearLayout numberLay3, @NonNull ImageView removeEmail1,
      @NonNull ImageView removeEmail2, @NonNull ImageView removeEmail3,
      @NonNull ImageView removeNumber1, @NonNull ImageView removeNumber2,
      @NonNull ImageView removeNumber3, @NonNull TextView setTag) {
    this.rootView = rootView;
    this.UserImageView = UserImageView;
    this.addEditText = addEditText;
    this.addEmail = addEmail;
    this.backIcon = backIcon;
    this.btnUpdate = btnUpdate;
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
    this.setTag = setTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object bind received, so views added to it later are part of this binding's
    // tree.
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root is built without parent layout
   * params and left detached; the caller must attach getRoot() itself, for example via
   * setContentView.
   */
  @NonNull
  public static ActivityUpdateContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityUpdateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_update_contact, parent, false);
    // Attaching by hand after inflating still lets parent supply layout params during inflation
    // while the returned root stays this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, as long as its root is a
   * LinearLayoutCompat containing every required id.
   */
  @NonNull
  public static ActivityUpdateContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so breaking out of this labeled block skips the return
    // and leaves id on the first view not found; the code after the block turns that id into the
    // error message.
    missingId: {
      // Lookups run in field order, and only the first missing view in this order is reported even
      // when several are absent.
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

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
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

      id = R.id.setTag;
      TextView setTag = ViewBindings.findChildViewById(rootView, id);
      if (setTag == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed. The cast of rootView comes after them, so a root
      // of another type shows up as ClassCastException only once every child has been found.
      return new ActivityUpdateContactBinding((LinearLayoutCompat) rootView, UserImageView,
          addEditText, addEmail, backIcon, btnUpdate, cardView, ccpPhone, defaultTags, divider,
          emailLayout1, emailLayout2, emailLayout3, etEmail, etEmail1, etEmail2, etEmail3,
          etFirstName, etLastName, etNumber, etNumber1, etNumber2, etNumber3, getImageCard,
          numberLay1, numberLay2, numberLay3, removeEmail1, removeEmail2, removeEmail3,
          removeNumber1, removeNumber2, removeNumber3, setTag);
    }
    // getResourceName gives the full package:type/entry form. For example, if etEmail2 is absent,
    // id equals R.id.etEmail2 here and the message ends in :id/etEmail2, while etFirstName and
    // later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
