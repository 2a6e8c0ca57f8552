/*
 * Gives typed access to the children of the fragment_contact layout, whose root is a
 * ConstraintLayout: an EditText, text and image views, two RecyclerViews, several FrameLayout and
 * ConstraintLayout containers, and three included layouts exposed as their own binding objects
 * rather than as raw views. The inflate overloads inflate that layout and pass the root to bind,
 * which also accepts a root inflated elsewhere. bind resolves twenty-three ids in a fixed order,
 * throws a NullPointerException naming the first absent one, and otherwise returns an immutable
 * holder.
 */
package syrono.quick.chat.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.l4digital.fastscroll.FastScrollRecyclerView;

import syrono.quick.chat.call.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CancelCard;

  @NonNull
  public final TextView DeleteCard;

  @NonNull
  public final ImageView addMenu;

  @NonNull
  public final FrameLayout callLogAccessLayout;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final FastScrollRecyclerView contactRecycleView;

  /**
   * Holds the wrapper for an included layout, not the view itself; its view is reached through the
   * wrapper's getRoot, and bind creates it from the view found under R.id.defaultDialerLayout.
   */
  @NonNull
  public final DefaultDialerLayoutBinding defaultDialerLayout;

  @NonNull
  public final FrameLayout defaultFrame;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final ImageView dismissSyncContact;

  @NonNull
  public final FrameLayout emptyCallLogLayout;

  @NonNull
  public final EmptyContactLayoutBinding emptyContactLayout;

  @NonNull
  public final FrameLayout emptyContacts;

  @NonNull
  public final FrameLayout emptyOtherList;

  @NonNull
  public final FrameLayout emptyRecent;

  @NonNull
  public final RequestAccessCalllogLayoutBinding notCallLogPermission;

  @NonNull
  public final EditText searchContact;

  @NonNull
  public final TextView sync;

  @NonNull
  public final ConstraintLayout syncLayout;

  @NonNull
  public final TextView syncMsg;

  @NonNull
  public final RecyclerView tagRecycleView;

  @NonNull
  public final ImageView tagsTab;

  /**
   * Private, so the only way to get an instance is bind, which supplies each argument only after
   * its lookup succeeded; the parameter order must match the call at the end of bind.
   */
  private FragmentContactBinding(@NonNull ConstraintLayout rootView, @NonNull TextView CancelCard,
      @NonNull TextView DeleteCard, @NonNull ImageView addMenu,
      @NonNull FrameLayout callLogAccessLayout, @NonNull ConstraintLayout clSearch,
      @NonNull ImageView clearText, @NonNull FastScrollRecyclerView contactRecycleView,
      @NonNull DefaultDialerLayoutBinding defaultDialerLayout,
      @NonNull FrameLayout defaultFrame, @NonNull ConstraintLayout deleteLayout,
      @NonNull ImageView dismissSyncContact, @NonNull FrameLayout emptyCallLogLayout,
      @NonNull EmptyContactLayoutBinding emptyContactLayout,
      @NonNull FrameLayout emptyContacts, @NonNull FrameLayout emptyOtherList,
      @NonNull FrameLayout emptyRecent,
      @NonNull RequestAccessCalllogLayoutBinding notCallLogPermission,
      @NonNull EditText searchContact, @NonNull TextView sync,
      @NonNull ConstraintLayout syncLayout, @NonNull TextView syncMsg,
      @NonNull RecyclerView tagRecycleView, @NonNull ImageView tagsTab) {
    this.rootView = rootView;
    this.CancelCard = CancelCard;
    this.DeleteCard = DeleteCard;
    this.addMenu = addMenu;
    this.callLogAccessLayout = callLogAccessLayout;
    this.clSearch = clSearch;
    this.clearText = clearText;
    this.contactRecycleView = contactRecycleView;
    this.defaultDialerLayout = defaultDialerLayout;
    this.defaultFrame = defaultFrame;
    this.deleteLayout = deleteLayout;
    this.dismissSyncContact = dismissSyncContact;
    this.emptyCallLogLayout = emptyCallLogLayout;
    this.emptyContactLayout = emptyContactLayout;
    this.emptyContacts = emptyContacts;
    this.emptyOtherList = emptyOtherList;
    this.emptyRecent = emptyRecent;
    this.notCallLogPermission = notCallLogPermission;
    this.searchContact = searchContact;
    this.sync = sync;
    this.syncLayout = syncLayout;
    this.syncMsg = syncMsg;
    this.tagRecycleView = tagRecycleView;
    this.tagsTab = tagsTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes get no LayoutParams from a container, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, because inflating with attach true would return
    // the parent instead of the layout's root, and bind must receive that root; a null parent with
    // attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Only the first absent id is reported; once it is restored, the next missing one, if any,
      // surfaces on the following run.
      id = R.id.CancelCard;
      TextView CancelCard = ViewBindings.findChildViewById(rootView, id);
      if (CancelCard == null) {
        break missingId;
      }

      id = R.id.DeleteCard;
      TextView DeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (DeleteCard == null) {
        break missingId;
      }

      id = R.id.addMenu;
      ImageView addMenu = ViewBindings.findChildViewById(rootView, id);
      if (addMenu == null) {
        break missingId;
      }

      id = R.id.callLogAccessLayout;
      FrameLayout callLogAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLogAccessLayout == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      // The resource id is clear_text while the field is clearText; the layout's id, not the field
      // name, decides what is looked up.
      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.contactRecycleView;
      // findChildViewById is generic, so the cast to FastScrollRecyclerView happens at this
      // assignment; if the layout declares another view class under this id, a ClassCastException
      // is thrown instead of the missing-view error.
      FastScrollRecyclerView contactRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecycleView == null) {
        break missingId;
      }

      id = R.id.defaultDialerLayout;
      // An included layout is first found as a plain View so that a missing include still reports
      // this id through missingId.
      View defaultDialerLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultDialerLayout == null) {
        break missingId;
      }
      // Wrapping delegates to the included layout's own bind; any exception it throws, for
      // instance about a view missing inside the include, leaves this method directly and names an
      // inner id rather than R.id.defaultDialerLayout.
      DefaultDialerLayoutBinding binding_defaultDialerLayout = DefaultDialerLayoutBinding.bind(defaultDialerLayout);

      id = R.id.defaultFrame;
      FrameLayout defaultFrame = ViewBindings.findChildViewById(rootView, id);
      if (defaultFrame == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.dismissSyncContact;
      ImageView dismissSyncContact = ViewBindings.findChildViewById(rootView, id);
      if (dismissSyncContact == null) {
        break missingId;
      }

      id = R.id.emptyCallLogLayout;
      FrameLayout emptyCallLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCallLogLayout == null) {
        break missingId;
      }

      // Included under the id empty_contact_layout, which becomes the field emptyContactLayout.
      id = R.id.empty_contact_layout;
      View emptyContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContactLayout == null) {
        break missingId;
      }
      // EmptyContactLayoutBinding.bind casts this view to ConstraintLayout and requires its five
      // children, so a gap inside the include raises its own NullPointerException naming the inner
      // id, such as addContact.
      EmptyContactLayoutBinding binding_emptyContactLayout = EmptyContactLayoutBinding.bind(emptyContactLayout);

      id = R.id.emptyContacts;
      FrameLayout emptyContacts = ViewBindings.findChildViewById(rootView, id);
      if (emptyContacts == null) {
        break missingId;
      }

      id = R.id.emptyOtherList;
      FrameLayout emptyOtherList = ViewBindings.findChildViewById(rootView, id);
      if (emptyOtherList == null) {
        break missingId;
      }

      id = R.id.emptyRecent;
      FrameLayout emptyRecent = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecent == null) {
        break missingId;
      }

      id = R.id.notCallLogPermission;
      View notCallLogPermission = ViewBindings.findChildViewById(rootView, id);
      if (notCallLogPermission == null) {
        break missingId;
      }
      RequestAccessCalllogLayoutBinding binding_notCallLogPermission = RequestAccessCalllogLayoutBinding.bind(notCallLogPermission);

      id = R.id.searchContact;
      EditText searchContact = ViewBindings.findChildViewById(rootView, id);
      if (searchContact == null) {
        break missingId;
      }

      id = R.id.sync;
      TextView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.syncLayout;
      ConstraintLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.syncMsg;
      TextView syncMsg = ViewBindings.findChildViewById(rootView, id);
      if (syncMsg == null) {
        break missingId;
      }

      id = R.id.tagRecycleView;
      // Unlike contactRecycleView, this list is typed as a plain RecyclerView, so any RecyclerView
      // subclass declared in the layout satisfies the assignment.
      RecyclerView tagRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycleView == null) {
        break missingId;
      }

      id = R.id.tagsTab;
      ImageView tagsTab = ViewBindings.findChildViewById(rootView, id);
      if (tagsTab == null) {
        break missingId;
      }

      // All twenty-three lookups have succeeded here; the three included layouts go in as their
      // binding objects, and the root cast requires the layout's root element to be a
      // ConstraintLayout.
      return new FragmentContactBinding((ConstraintLayout) rootView, CancelCard, DeleteCard, addMenu,
          callLogAccessLayout, clSearch, clearText, contactRecycleView,
          binding_defaultDialerLayout, defaultFrame, deleteLayout, dismissSyncContact,
          emptyCallLogLayout, binding_emptyContactLayout, emptyContacts, emptyOtherList,
          emptyRecent, binding_notCallLogPermission, searchContact, sync, syncLayout,
          syncMsg, tagRecycleView, tagsTab);
    }
    // Example: if every view up to emptyRecent exists but notCallLogPermission does not, id was
    // last set to R.id.notCallLogPermission, so getResourceName yields its package:type/entry name
    // and the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
