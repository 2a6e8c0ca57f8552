/*
 * Edits one contact that arrives as a serialized "Contact_Model" string extra and returns the
 * edited copy under the same key with the CONTACT_UPDATED result. On create, the form is filled
 * from the decoded contact, the tag list is loaded into a shared tag adapter, and the photo picker
 * is registered. Pressing Update runs validation first, because validation is also what rebuilds
 * numberList and emailList. handleContact then copies those lists, the names, any picked image URI
 * and the selected tag into the held contact. After the result is set and the activity finishes, a
 * background job pushes the same contact into the call logs and the App lists.
 */
package syrono.quick.chat.call.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import syrono.quick.chat.call.R
import syrono.quick.chat.call.adapters.PickContactTagAdapter
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.databinding.ActivityUpdateContactBinding
import syrono.quick.chat.call.databinding.BottomTagLayoutBinding
import syrono.quick.chat.call.extensions.beGone
import syrono.quick.chat.call.extensions.beVisibleIf
import syrono.quick.chat.call.extensions.colorFilter
import syrono.quick.chat.call.extensions.getValue
import syrono.quick.chat.call.extensions.handleValidNumberIs
import syrono.quick.chat.call.extensions.initTextWatcher
import syrono.quick.chat.call.extensions.isValidEmailId
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.extensions.setFlowLayout
import syrono.quick.chat.call.extensions.setToNavigation
import syrono.quick.chat.call.extensions.toast
import syrono.quick.chat.call.helpers.CONTACT_UPDATED
import syrono.quick.chat.call.helpers.FirebaseLogger
import syrono.quick.chat.call.helpers.getIntentString
import syrono.quick.chat.call.helpers.isQPlus
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.helpers.stringToObj
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel

class UpdateContactActivity : BaseActivity() {

    /**
     * Inflated on first access; init() reaches it before setContentView, so the binding already
     * exists when it is attached.
     */
    private val bind by lazy(LazyThreadSafetyMode.NONE) { ActivityUpdateContactBinding.inflate(layoutInflater) }
    /**
     * Stays null when the intent carries no usable contact, and then handleContact silently does
     * nothing on Update.
     */
    private var contact: ContactDataModel? = null
    /**
     * Assigned in initImagePicker during onCreate; it is only read inside the photo card's click
     * listener, which cannot fire before that.
     */
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Set only when the user picks an image; null means the contact keeps its existing uri.
     */
    private var contactUri: Uri? = null
    /**
     * The dialog and its binding are created on first use and then reused for every later opening.
     */
    private var tagDialog: BottomSheetDialog? = null
    private var tagLayoutBind: BottomTagLayoutBinding? = null
    private lateinit var pickContactTagAdapter: PickContactTagAdapter
    /**
     * Holds the last background update so that a new one can cancel it first.
     */
    private var callLogUpdateJob: Job? = null
    /**
     * Both lists are replaced on every validation pass and hold only what that pass accepted.
     */
    private var numberList = arrayListOf<String>()
    private var emailList = arrayListOf<String>()
    private val dismissContactTagSheet = { tagDialog?.dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        init()
        setContentView(bind.root)
    }

    private fun init() {
        bind.root.setToNavigation()
        // Must run before loadTagList and getContactDataModelIntent, which touch the lateinit
        // adapter.
        initAdapter()
        bind.backIcon.finish()
        bind.etNumber.etNumberWatcher()
        bind.etNumber1.etNumberWatcher()
        bind.etNumber2.etNumberWatcher()
        bind.etNumber3.etNumberWatcher()
        bind.defaultTags.setOnClickListener { contactTagBottomSheetDialog() }
        bind.getImageCard.setOnClickListener { pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
        bind.btnUpdate.setOnClickListener { handleUpdateContactProcess() }
        loadTagList()
        handleFieldVisibility()
        getContactDataModelIntent { contact -> setContactDetails(contact) }
        initImagePicker()
    }

    /**
     * Does nothing unless every check passes and a contact was decoded from the intent.
     */
    private fun handleUpdateContactProcess() {
        if (isValidForm()) handleContact { contact ->
            FirebaseLogger.log("handleContact  contact " + objToString(contact))
            this.updateContact(contact)
            val intent = Intent().putExtra("Contact_Model", objToString(contact))
            setResult(CONTACT_UPDATED, intent)
            finish()
            // finish() only schedules the close, so this line still runs and starts the background
            // update after the result is set.
            updateCallLogAndContactIfExists(contact)
        }
    }

    private fun updateCallLogAndContactIfExists(contact: ContactDataModel) {
        callLogUpdateJob?.cancel()
        // The new scope is not tied to the activity lifecycle, so the update keeps running after
        // finish().
        callLogUpdateJob = CoroutineScope(Dispatchers.IO).launch {
            this@UpdateContactActivity.updateCallLogs(contact)
            App.updateRecentList(contact)
            App.updateContactList(contact)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast; for example, a
     * form with names but an empty email field passes the number check and then stops at the email
     * prompt.
     */
    private fun isValidForm(): Boolean {
        if (bind.etFirstName.getValue().isEmpty()) {
            toast(msg = "Please enter first name")
            return false
        }
        if (bind.etLastName.getValue().isEmpty()) {
            toast(msg = "Please enter last name")
            return false
        }
        if (!isValidNumbers()) {
            toast(msg = "Please enter valid numbers")
            return false
        }
        if (bind.etEmail.getValue().isEmpty()) {
            toast(msg = "Please enter email")
            return false
        }

        if (!isValidEmails()) {
            toast(msg = "Please enter valid email")
            return false
        }
        return true
    }

    /**
     * The primary number is always checked, and the extra rows only when visible. A hidden row can
     * still hold text, because removing it only hides it, and that text is ignored here. response
     * is ANDed through each callback, so one bad number makes the whole result false.
     */
    private fun isValidNumbers(): Boolean {
        var response = true
        numberList = arrayListOf()
        // Converts the picker's code string to an Int for handleValidNumberIs; the same code
        // applies to all four numbers.
        val code = bind.ccpPhone.selectedCountryCode().toInt()
        handleValidNumberIs(number = bind.etNumber.getValue(), countryCode = code) { validNumber ->
            response = response && validNumber
            if (validNumber) numberList.add(bind.etNumber.getValue())
        }
        if (bind.numberLay1.visibility == View.VISIBLE) {
            handleValidNumberIs(number = bind.etNumber1.getValue(), countryCode = code) { validNumber ->
                response = response && validNumber
                if (validNumber) numberList.add(bind.etNumber1.getValue())
            }
        }
        if (bind.numberLay2.visibility == View.VISIBLE) {
            handleValidNumberIs(number = bind.etNumber2.getValue(), countryCode = code) { validNumber ->
                response = response && validNumber
                if (validNumber) numberList.add(bind.etNumber2.getValue())
            }
        }
        if (bind.numberLay3.visibility == View.VISIBLE) {
            handleValidNumberIs(number = bind.etNumber3.getValue(), countryCode = code) { validNumber ->
                response = response && validNumber
                if (validNumber) numberList.add(bind.etNumber3.getValue())
            }
        }
        return response
    }

    /**
     * The primary email's result is assigned directly, and the extra visible, non-empty emails can
     * only lower it. Extra addresses are added to emailList even when invalid, but the form then
     * fails, so such a list is never saved.
     */
    private fun isValidEmails(): Boolean {
        var response = true
        emailList = arrayListOf()
        if (bind.etEmail.getValue().isNotEmpty()) {
            response = isValidEmailId(bind.etEmail.getValue())
            emailList.add(bind.etEmail.getValue())
        }
        if (bind.etEmail1.getValue().isNotEmpty() && bind.emailLayout1.visibility == View.VISIBLE) {
            if (!isValidEmailId(bind.etEmail1.getValue())) response = false
            emailList.add(bind.etEmail1.getValue())
        }
        if (bind.etEmail2.getValue().isNotEmpty() && bind.emailLayout2.visibility == View.VISIBLE) {
            if (!isValidEmailId(bind.etEmail2.getValue())) response = false
            emailList.add(bind.etEmail2.getValue())
        }
        if (bind.etEmail3.getValue().isNotEmpty() && bind.emailLayout3.visibility == View.VISIBLE) {
            if (!isValidEmailId(bind.etEmail3.getValue())) response = false
            emailList.add(bind.etEmail3.getValue())
        }
        return response
    }

    private fun handleContact(callback: ((ContactDataModel) -> Unit)) {
        contact?.apply {
            // The first valid number becomes the main number; with no valid numbers the old main
            // number is kept.
            if (numberList.isNotEmpty()) number = numberList.first()
            contactUri?.let { uri = it.toString() }
            phoneNumbersForInternal = numberList
            emails = emailList
            this.countryCode = bind.ccpPhone.selectedCountryCode()
            // Builds the display name from both fields with one space; for example, "Ann" and
            // "Lee" give "Ann Lee".
            this.name = bind.etFirstName.getValue() + " " + bind.etLastName.getValue()
            this.firstname = bind.etFirstName.getValue()
            this.lastname = bind.etLastName.getValue()
            // The selected tag is read only when one is selected. Otherwise the contact keeps its
            // current tag.
            if (pickContactTagAdapter.selectedPositionValid()) {
                this.tagName = pickContactTagAdapter.selectedItem.invoke().tagName
                this.colorHexCode = pickContactTagAdapter.selectedItem.invoke().tagColorCode
            }
            callback(this)
        }
    }

    private fun setContactDetails(contactDataModel: ContactDataModel) {
        // Falls back to the placeholder image when the stored uri is missing or cannot be loaded.
        Glide.with(this@UpdateContactActivity)
            .load(contactDataModel.uri)
            .error(R.drawable.placholder)
            .placeholder(R.drawable.placholder)
            .into(bind.UserImageView)
        contactDataModel.firstname?.let { bind.etFirstName.setText(it) }
        contactDataModel.lastname?.let { bind.etLastName.setText(it) }
        contactDataModel.tagName?.let { pickContactTagAdapter.selectItem(it) }
        // Shows the tag divider only when the contact already has a tag.
        bind.divider.beVisibleIf(contactDataModel.tagName != null)
        contactDataModel.colorHexCode?.let { bind.divider.colorFilter(it) }
        // Fills at most four number slots in order and reveals each extra row it fills; for
        // example, three numbers fill etNumber, etNumber1 and etNumber2 and show rows 1 and 2.
        // Numbers beyond the fourth are not shown.
        contactDataModel.phoneNumbersForInternal.let { numbers ->
            if (numbers.isNotEmpty()) bind.etNumber.setText(numbers[0])
            if (numbers.size >= 2) {
                bind.etNumber1.setText(numbers[1])
                bind.numberLay1.makeVisible()
            }
            if (numbers.size >= 3) {
                bind.etNumber2.setText(numbers[2])
                bind.numberLay2.makeVisible()
            }
            if (numbers.size >= 4) {
                bind.etNumber3.setText(numbers[3])
                bind.numberLay3.makeVisible()
            }
        }
        // Same slot logic as the numbers: up to four emails, revealing emailLayout1 to
        // emailLayout3 as needed.
        contactDataModel.emails.let { emails ->
            if (emails.isNotEmpty()) bind.etEmail.setText(emails[0])
            if (emails.size >= 2) {
                bind.etEmail1.setText(emails[1])
                bind.emailLayout1.makeVisible()
            }
            if (emails.size >= 3) {
                bind.etEmail2.setText(emails[2])
                bind.emailLayout2.makeVisible()
            }
            if (emails.size >= 4) {
                bind.etEmail3.setText(emails[3])
                bind.emailLayout3.makeVisible()
            }
        }
    }

    private fun initAdapter() {
        pickContactTagAdapter = PickContactTagAdapter(this, object : PickContactTagAdapter.PickContactTagListener {
            override fun onItemClick(position: Int, contactTag: TagModel) =
                handleContactTagClick(position, contactTag)
        })
    }

    /**
     * Writes the tag to the held contact right away as well as marking it in the adapter;
     * handleContact later reads it back from the adapter selection.
     */
    private fun handleContactTagClick(position: Int, contactTag: TagModel) {
        FirebaseLogger.log("handleContactTagClick  contactTag " + objToString(contactTag))
        pickContactTagAdapter.selectItem(position)
        this.dismissContactTagSheet()
        contact?.tagName = contactTag.tagName
        contact?.colorHexCode = contactTag.tagColorCode
        changeContactTagUI(contactTag.tagName ?: "", contactTag.tagColorCode ?: "")
    }

    private fun changeContactTagUI(contactTagName: String, contactTagColorCode: String) {
        // Leaves the label and divider unchanged when either the name or the colour is missing.
        if (contactTagName.isEmpty() || contactTagColorCode.isEmpty()) return
        bind.setTag.text = contactTagName
        bind.divider.colorFilter(colorHexCode = contactTagColorCode)
        bind.divider.makeVisible()
    }

    private fun contactTagBottomSheetDialog() {
        if (tagDialog == null) tagDialog = BottomSheetDialog(this@UpdateContactActivity)
        if (tagLayoutBind == null) tagLayoutBind =
            BottomTagLayoutBinding.inflate(this@UpdateContactActivity.layoutInflater)
        // The same binding root is set as content each time the sheet opens, and the adapter is
        // attached again.
        tagDialog?.setContentView(tagLayoutBind?.root!!)
        tagLayoutBind?.tagRecycleView?.setFlowLayout(4)
        tagLayoutBind?.tagRecycleView?.adapter = pickContactTagAdapter
        // Reselects the current item by its tag name so that the adapter shows the existing choice
        // when the sheet reopens.
        if (pickContactTagAdapter.selectedPositionValid.invoke()) {
            val tagTitle = pickContactTagAdapter.selectedItem.invoke().tagName
            pickContactTagAdapter.selectItem(tagTitle ?: "")
        }
        tagLayoutBind?.manageTag?.setOnClickListener { this@UpdateContactActivity.loadNewActivity(ManageTagActivity::class.java) }
        tagLayoutBind?.backIcon?.setOnClickListener { tagDialog?.dismiss() }
        tagDialog?.show()
    }

    private fun getContactDataModelIntent(callback: ((ContactDataModel) -> Unit)) {
        // Only a non-empty extra is decoded, so a missing or blank value leaves contact null and
        // the form empty.
        if (this@UpdateContactActivity.intent.extras != null) {
            val intentValue = getIntentString(this@UpdateContactActivity.intent!!, "Contact_Model")
            if (intentValue.isNotEmpty()) {
                contact = stringToObj(intentValue, ContactDataModel::class.java) as ContactDataModel
                contact?.let { callback(it) }
            }
        }
    }

    private fun loadTagList() {
        // Skips fetching when the adapter already holds tags, so tags are not added twice.
        if (pickContactTagAdapter.itemCount != 0) return
        this@UpdateContactActivity.fetchTagList { tagList ->
            // Skip the leading built-in tags; everything after the first custom tag is kept
            pickContactTagAdapter.addContactTagList(tagList.dropWhile {
                // dropWhile removes only the leading built-in names; for example, "All", "Recent",
                // "Work", "Call log" keeps "Work" and "Call log", because dropping stops at the
                // first non-matching tag.
                val blackListTagNames = arrayListOf("All", "Recent", "Call log")
                it.tagName in blackListTagNames
            })
        }
    }

    private fun handleFieldVisibility() {
        // Remove buttons only hide their row and do not clear its text; validation then skips the
        // hidden row.
        bind.removeNumber1.setOnClickListener {
            if (bind.numberLay1.visibility == View.VISIBLE) {
                bind.numberLay1.beGone()
            }
        }
        bind.removeNumber2.setOnClickListener {
            if (bind.numberLay2.visibility == View.VISIBLE) {
                bind.numberLay2.beGone()
            }
        }
        bind.removeNumber3.setOnClickListener {
            if (bind.numberLay3.visibility == View.VISIBLE) {
                bind.numberLay3.beGone()
            }
        }
        bind.removeEmail1.setOnClickListener {
            if (bind.emailLayout1.visibility == View.VISIBLE) {
                bind.emailLayout1.beGone()
            }
        }
        bind.removeEmail2.setOnClickListener {
            if (bind.emailLayout2.visibility == View.VISIBLE) {
                bind.emailLayout2.beGone()
            }
        }
        bind.removeEmail3.setOnClickListener {
            if (bind.emailLayout3.visibility == View.VISIBLE) {
                bind.emailLayout3.beGone()
            }
        }
        // Reveals the first hidden number row in the order 1, 2, 3; once all three are visible,
        // the click does nothing.
        bind.addEditText.setOnClickListener {
            if (bind.numberLay1.visibility != View.VISIBLE) bind.numberLay1.makeVisible()
            else if (bind.numberLay2.visibility != View.VISIBLE) bind.numberLay2.makeVisible()
            else if (bind.numberLay3.visibility != View.VISIBLE) bind.numberLay3.makeVisible()
        }
        // Same first-hidden-slot rule for the three extra email rows.
        bind.addEmail.setOnClickListener {
            if (bind.emailLayout1.visibility != View.VISIBLE) bind.emailLayout1.makeVisible()
            else if (bind.emailLayout2.visibility != View.VISIBLE) bind.emailLayout2.makeVisible()
            else if (bind.emailLayout3.visibility != View.VISIBLE) bind.emailLayout3.makeVisible()
        }
    }

    private fun initImagePicker() {
        // The callback receives null when the user closes the picker, and then nothing changes.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { pickedImageUri ->
                pickedImageUri?.let {
                    // Keeps read access to the picked URI beyond this session, since the URI
                    // string is stored in the contact.
                    if (isQPlus()) contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    Glide.with(this@UpdateContactActivity)
                        .load(pickedImageUri)
                        .error(R.drawable.placholder)
                        .placeholder(R.drawable.placholder)
                        .into(bind.UserImageView)
                    contactUri = it
                }
            }
    }

    /**
     * Rechecks the number on every text change, using whichever country code is selected at that
     * moment, and switches the field background between the normal and the error drawable.
     */
    private fun EditText.etNumberWatcher() {
        this.initTextWatcher { s ->
            handleValidNumberIs(number = s, countryCode = bind.ccpPhone.selectedCountryCode().toInt()) { valid ->
                if (valid) this.setBackgroundResource(R.drawable.edit_back)
                else this.setBackgroundResource(R.drawable.wrong_edit_back)
            }
        }
    }


}
