/*
 * Binds the contact-details layout to typed references so callers reach its views as fields
 * instead of looking them up by id. Both inflate overloads build the view tree from
 * R.layout.activity_contact_details and pass it to bind, which can also be called directly on a
 * tree that is already inflated. bind looks up 22 child views by id in a fixed order and treats
 * the root itself as one more view. Only after every lookup succeeds does the private constructor
 * store the results in final fields, so a binding never exists with any of its views missing.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import syrono.quick.chat.call.R;

/**
 * A view binding class for the layout file: activity_contact_details.xml
 * Package: syrono.quick.chat.call.databinding
 * Base Class: androidx.viewbinding.ViewBinding
 */
public final class ActivityContactDetailsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind passes the same root view to this field and to
     * activityContactDetails, so both refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialCardView TagCard;

    @NonNull
    public final TextView TagText;

    @NonNull
    public final Toolbar Toolbar;

    @NonNull
    public final ImageView UserImageView;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so it is never one of
     * the child views.
     */
    @NonNull
    public final RelativeLayout activityContactDetails;

    @NonNull
    public final ImageView addNoteBtn;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView callCard;

    @NonNull
    public final RecyclerView callNoteRecycleView;

    @NonNull
    public final ImageView chatCard;

    @NonNull
    public final MaterialCardView contactCard;

    @NonNull
    public final ImageView editContact;

    @NonNull
    public final ImageView editMenu;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final ImageView msgCard;

    @NonNull
    public final MaterialCardView personStrok;

    @NonNull
    public final CardView personcardview;

    @NonNull
    public final MaterialCardView remindercard;

    @NonNull
    public final ImageView teleCard;

    @NonNull
    public final TextView usercontact;

    @NonNull
    public final TextView username;

    @NonNull
    public final ImageView videoCallCard;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; each argument goes unchanged into the final field of the same name, so the references
     * never change while the binding lives.
     */
    private ActivityContactDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialCardView TagCard, @NonNull TextView TagText, @NonNull Toolbar Toolbar,
            @NonNull ImageView UserImageView, @NonNull RelativeLayout activityContactDetails,
            @NonNull ImageView addNoteBtn, @NonNull ImageView backIcon, @NonNull ImageView callCard,
            @NonNull RecyclerView callNoteRecycleView, @NonNull ImageView chatCard,
            @NonNull MaterialCardView contactCard, @NonNull ImageView editContact,
            @NonNull ImageView editMenu, @NonNull LinearLayout emptyLayout,
            @NonNull LinearLayout linear1, @NonNull ImageView msgCard,
            @NonNull MaterialCardView personStrok, @NonNull CardView personcardview,
            @NonNull MaterialCardView remindercard, @NonNull ImageView teleCard,
            @NonNull TextView usercontact, @NonNull TextView username,
            @NonNull ImageView videoCallCard) {
        this.rootView = rootView;
        this.TagCard = TagCard;
        this.TagText = TagText;
        this.Toolbar = Toolbar;
        this.UserImageView = UserImageView;
        this.activityContactDetails = activityContactDetails;
        this.addNoteBtn = addNoteBtn;
        this.backIcon = backIcon;
        this.callCard = callCard;
        this.callNoteRecycleView = callNoteRecycleView;
        this.chatCard = chatCard;
        this.contactCard = contactCard;
        this.editContact = editContact;
        this.editMenu = editMenu;
        this.emptyLayout = emptyLayout;
        this.linear1 = linear1;
        this.msgCard = msgCard;
        this.personStrok = personStrok;
        this.personcardview = personcardview;
        this.remindercard = remindercard;
        this.teleCard = teleCard;
        this.usercontact = usercontact;
        this.username = username;
        this.videoCallCard = videoCallCard;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
     * the root's layout type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree is built with no parent, so no parent
     * supplies layout params, and nothing is attached.
     */
    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, with the root added by hand below, so the parent is
        // used only to derive layout params and bind always receives the layout root rather than
        // the parent that inflate returns when attaching.
        View root = inflater.inflate(R.layout.activity_contact_details, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root reaches bind whether or not it was attached, so both paths get the same
        // missing-view check.
        return bind(root);
    }

    @NonNull
    public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its id.
        int id;
        // Every failed lookup breaks to the shared error code after this block, and id always
        // holds the id of the lookup in progress. For example, if TagCard and TagText are found
        // but Toolbar is absent, id equals R.id.Toolbar at the break and the error names that
        // resource. Because lookups run in this fixed order, only the first missing view is
        // reported when several are missing.
        missingId: {
            id = R.id.TagCard;
            // findChildViewById returns null when no child has the id, which the break checks rely
            // on; its return type is inferred from the variable, so a view of another class under
            // this id fails with a ClassCastException at this assignment.
            MaterialCardView TagCard = ViewBindings.findChildViewById(rootView, id);
            if (TagCard == null) {
                break missingId;
            }

            id = R.id.TagText;
            TextView TagText = ViewBindings.findChildViewById(rootView, id);
            if (TagText == null) {
                break missingId;
            }

            id = R.id.Toolbar;
            Toolbar Toolbar = ViewBindings.findChildViewById(rootView, id);
            if (Toolbar == null) {
                break missingId;
            }

            id = R.id.UserImageView;
            ImageView UserImageView = ViewBindings.findChildViewById(rootView, id);
            if (UserImageView == null) {
                break missingId;
            }

            // This cast runs after the first four lookups, so a root that is not a RelativeLayout
            // throws ClassCastException here, but only if TagCard, TagText, Toolbar and
            // UserImageView were all found first.
            RelativeLayout activityContactDetails = (RelativeLayout) rootView;

            id = R.id.addNoteBtn;
            ImageView addNoteBtn = ViewBindings.findChildViewById(rootView, id);
            if (addNoteBtn == null) {
                break missingId;
            }

            id = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.callCard;
            ImageView callCard = ViewBindings.findChildViewById(rootView, id);
            if (callCard == null) {
                break missingId;
            }

            id = R.id.callNoteRecycleView;
            RecyclerView callNoteRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (callNoteRecycleView == null) {
                break missingId;
            }

            id = R.id.chatCard;
            ImageView chatCard = ViewBindings.findChildViewById(rootView, id);
            if (chatCard == null) {
                break missingId;
            }

            id = R.id.contactCard;
            MaterialCardView contactCard = ViewBindings.findChildViewById(rootView, id);
            if (contactCard == null) {
                break missingId;
            }

            id = R.id.editContact;
            ImageView editContact = ViewBindings.findChildViewById(rootView, id);
            if (editContact == null) {
                break missingId;
            }

            id = R.id.editMenu;
            ImageView editMenu = ViewBindings.findChildViewById(rootView, id);
            if (editMenu == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.msgCard;
            ImageView msgCard = ViewBindings.findChildViewById(rootView, id);
            if (msgCard == null) {
                break missingId;
            }

            id = R.id.personStrok;
            MaterialCardView personStrok = ViewBindings.findChildViewById(rootView, id);
            if (personStrok == null) {
                break missingId;
            }

            id = R.id.personcardview;
            CardView personcardview = ViewBindings.findChildViewById(rootView, id);
            if (personcardview == null) {
                break missingId;
            }

            id = R.id.remindercard;
            MaterialCardView remindercard = ViewBindings.findChildViewById(rootView, id);
            if (remindercard == null) {
                break missingId;
            }

            id = R.id.teleCard;
            ImageView teleCard = ViewBindings.findChildViewById(rootView, id);
            if (teleCard == null) {
                break missingId;
            }

            id = R.id.usercontact;
            TextView usercontact = ViewBindings.findChildViewById(rootView, id);
            if (usercontact == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.videoCallCard;
            ImageView videoCallCard = ViewBindings.findChildViewById(rootView, id);
            if (videoCallCard == null) {
                break missingId;
            }

            // Reached only when all 22 lookups returned non-null, so every @NonNull field gets a
            // real view; the root is cast again for the rootView parameter and is the same object
            // as activityContactDetails.
            return new ActivityContactDetailsBinding((RelativeLayout) rootView, TagCard, TagText,
                    Toolbar, UserImageView, activityContactDetails, addNoteBtn, backIcon, callCard,
                    callNoteRecycleView, chatCard, contactCard, editContact, editMenu, emptyLayout,
                    linear1, msgCard, personStrok, personcardview, remindercard, teleCard,
                    usercontact, username, videoCallCard);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable view name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here leaves bind without returning a binding, so a caller never receives an
        // instance with some views unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
