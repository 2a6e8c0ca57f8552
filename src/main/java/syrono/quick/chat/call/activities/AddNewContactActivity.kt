/*
 * Collects a new contact's name, up to four phone numbers, up to four emails, an optional photo
 * and an optional tag, then returns it to the caller as a serialized result. onCreate runs init,
 * which wires listeners, loads tags into a shared adapter, registers the photo picker and prefills
 * the main number from the launching intent. On save, the validation pass rebuilds the number and
 * email lists, and handleContact then reads them to build a ContactDataModel. That model goes to
 * storeContact, and the stored copy is returned under "Contact_Model" before the screen closes.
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
import syrono.quick.chat.call.R
import syrono.quick.chat.call.adapters.PickContactTagAdapter
import syrono.quick.chat.call.databinding.ActivityAddNewContactAcitivityBinding
import syrono.quick.chat.call.databinding.BottomTagLayoutBinding
import syrono.quick.chat.call.extensions.beGone
import syrono.quick.chat.call.extensions.colorFilter
import syrono.quick.chat.call.extensions.getValue
import syrono.quick.chat.call.extensions.handleValidNumberIs
import syrono.quick.chat.call.extensions.initTextWatcher
import syrono.quick.chat.call.extensions.isValidEmailId
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.extensions.setFlowLayout
import syrono.quick.chat.call.extensions.setToNavigation
import syrono.quick.chat.call.extensions.toast
import syrono.quick.chat.call.helpers.FirebaseLogger
import syrono.quick.chat.call.helpers.NEW_CONTACT_ADDED
import syrono.quick.chat.call.helpers.getIntentString
import syrono.quick.chat.call.helpers.isQPlus
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel

class AddNewContactActivity : BaseActivity() {
    /**
     * Created on first opening of the tag sheet and reused afterwards, so every opening shows the
     * same dialog and adapter selection.
     */
    private var tagDialog: BottomSheetDialog? = null
    private var tagLayoutBind: BottomTagLayoutBinding? = null
    /**
     * Inflated lazily without locking, since it is only touched from the main thread during
     * onCreate and UI callbacks.
     */
    private val bind by lazy(LazyThreadSafetyMode.NONE) { ActivityAddNewContactAcitivityBinding.inflate(layoutInflater) }
    private lateinit var pickContactTagAdapter: PickContactTagAdapter
    /**
     * Assigned in initImagePicker during init; the image card's click listener reads it, which
     * only happens after init has finished.
     */
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    private val dismissContactTagSheet = {
        tagDialog?.dismiss()
    }

    /**
     * Parallel to formattedNumberList: both are cleared and refilled by isValidNumbers on every
     * save attempt, so they only hold numbers that passed the last check.
     */
    private var numberList = ArrayList<String>()
    private var formattedNumberList = ArrayList<String>()

    private var emailList = ArrayList<String>()
    /**
     * Stays null unless the picker returns an image; handleContact only sets the contact's uri
     * when it is non-null.
     */
    private var contactUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        bind.root.setToNavigation()

        // init runs on the lazily inflated binding before it is attached, so all listeners and the
        // picker registration exist before the view is shown.
        init()

        setContentView(bind.root)
    }

    private fun init() {
        initAdapter()
        bind.backIcon.finish()
        bind.etNumber.etNumberWatcher()
        bind.etNumber1.etNumberWatcher()
        bind.etNumber2.etNumberWatcher()
        bind.etNumber3.etNumberWatcher()
        bind.defaultTags.setOnClickListener { contactTagBottomSheetDialog() }

        bind.getImageCard.setOnClickListener {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        bind.saveBtn.setOnClickListener {
            handleContactSaveProcess()
        }


        loadTagList()
        handleFieldVisibility()
        initImagePicker()
        getContactNumberIntent()
    }

    private fun initAdapter() {
        pickContactTagAdapter =
            PickContactTagAdapter(this, object : PickContactTagAdapter.PickContactTagListener {
                override fun onItemClick(position: Int, data: TagModel) {
                    handleContactTagClick(position, data)
                }

            })
    }

    private fun loadTagList() {
        // The adapter keeps its items, so a second call would append the same tags again; this
        // guard loads them only once.
        if (pickContactTagAdapter.itemCount != 0) return
        fetchTagList { tagList ->
            // Skip the leading built-in tags; everything after the first custom tag is kept
            tagList.dropWhile { tag ->
                tag.tagName == "All" || tag.tagName == "Recent" || tag.tagName == "Call log"
            }.let {
                pickContactTagAdapter.addContactTagList(it)
            }
        }
    }

    private fun getContactNumberIntent() {
        // Without extras, the main number field is left empty.
        if (intent.extras == null) return
        getIntentString(intent, "Contact Number").let { num ->
            bind.etNumber.setText(num)
        }
    }

    private fun handleContactTagClick(position: Int, contactTag: TagModel) {
        FirebaseLogger.log("contact tag model " + contactTag.objToString())
        pickContactTagAdapter.selectItem(position)
        // The sheet closes before the label updates, and the adapter selection is set even if the
        // UI update below is skipped.
        dismissContactTagSheet()
        changeContactTagUI(contactTag.tagName.orEmpty(), contactTag.tagColorCode.orEmpty())
    }

    private fun changeContactTagUI(tagName: String, tagColorCode: String) {
        // If the tag has no name or no colour, the previous label and divider colour stay
        // unchanged.
        if (tagName.isEmpty() || tagColorCode.isEmpty()) return
        bind.setTag.text = tagName
        bind.divider.colorFilter(tagColorCode)
        bind.divider.makeVisible()
    }

    private fun initImagePicker() {
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                if (isQPlus()) {
                    // A persisted read grant keeps the picked URI readable after restarts, which
                    // matters because its string is saved into the contact.
                    contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // The placeholder shows while loading and is kept if loading fails.
                Glide.with(this).load(uri).error(R.drawable.placholder).placeholder(R.drawable.placholder).into(bind.UserImageView)

                contactUri = uri
            }
        }
    }

    private fun contactTagBottomSheetDialog() {
        if (tagDialog == null) {
            tagDialog = BottomSheetDialog(this)
        }
        if (tagLayoutBind == null) {
            tagLayoutBind = BottomTagLayoutBinding.inflate(layoutInflater)
        }
        // tagLayoutBind is non-null here because it was assigned just above if absent.
        tagDialog?.setContentView(tagLayoutBind!!.root)
        tagLayoutBind?.tagRecycleView?.setFlowLayout(4)
        tagLayoutBind?.tagRecycleView?.adapter = pickContactTagAdapter
        // Re-applies the current selection by the selected item's name, so the highlight follows
        // that tag rather than a bare position.
        if (pickContactTagAdapter.selectedPositionValid()) {
            val tagName = pickContactTagAdapter.selectedItem().tagName
            pickContactTagAdapter.selectItem(tagName.orEmpty())
        }
        tagLayoutBind?.manageTag?.setOnClickListener {
            loadNewActivity(
                ManageTagActivity::class.java
            )
        }
        tagLayoutBind?.backIcon?.setOnClickListener { tagDialog?.dismiss() }
        tagDialog?.show()
    }

    private fun EditText.etNumberWatcher() {
        // Each text change is checked against the country code selected at that moment; changing
        // the country code alone does not recheck existing text.
        initTextWatcher(this) {
            handleValidNumberIs(it, bind.ccpPhone.selectedCountryCode().toInt()) { valid ->
                if (valid) {
                    this@etNumberWatcher.setBackgroundResource(R.drawable.edit_back)
                } else {
                    this@etNumberWatcher.setBackgroundResource(R.drawable.wrong_edit_back)
                }
            }
        }
    }

    private fun handleFieldVisibility() {
        // Removing only hides the row; its text is kept, but the validators skip rows that are not
        // visible.
        bind.removeNumber1.setOnClickListener { if (bind.numberLay1.visibility == View.VISIBLE) bind.numberLay1.beGone() }
        bind.removeNumber2.setOnClickListener { if (bind.numberLay2.visibility == View.VISIBLE) bind.numberLay2.beGone() }
        bind.removeNumber3.setOnClickListener { if (bind.numberLay3.visibility == View.VISIBLE) bind.numberLay3.beGone() }
        bind.removeEmail1.setOnClickListener { if (bind.emailLayout1.visibility == View.VISIBLE) bind.emailLayout1.beGone() }
        bind.removeEmail2.setOnClickListener { if (bind.emailLayout2.visibility == View.VISIBLE) bind.emailLayout2.beGone() }
        bind.removeEmail3.setOnClickListener { if (bind.emailLayout3.visibility == View.VISIBLE) bind.emailLayout3.beGone() }
        bind.addEditText.setOnClickListener {
            // Extra rows are revealed in order. Example: with rows 1 and 3 visible after row 2 was
            // removed, the first two cases fail and row 2 is shown; with all three visible,
            // nothing happens.
            when {
                bind.numberLay1.visibility == View.VISIBLE && bind.numberLay2.visibility == View.VISIBLE && bind.numberLay3.visibility == View.VISIBLE -> {}
                bind.numberLay1.visibility == View.VISIBLE && bind.numberLay2.visibility == View.VISIBLE -> {
                    bind.numberLay3.makeVisible()
                }

                bind.numberLay1.visibility == View.VISIBLE -> {
                    bind.numberLay2.makeVisible()
                }

                else -> {
                    bind.numberLay1.makeVisible()
                }
            }
        }
        bind.addEmail.setOnClickListener {
            when {
                bind.emailLayout1.visibility == View.VISIBLE && bind.emailLayout2.visibility == View.VISIBLE && bind.emailLayout3.visibility == View.VISIBLE -> {}
                bind.emailLayout1.visibility == View.VISIBLE && bind.emailLayout2.visibility == View.VISIBLE -> {
                    bind.emailLayout3.makeVisible()
                }

                bind.emailLayout1.visibility == View.VISIBLE -> {
                    bind.emailLayout2.makeVisible()
                }

                else -> {
                    bind.emailLayout1.makeVisible()
                }
            }
        }
    }

    private fun handleContactSaveProcess() {
        // Validation has to run first because it fills numberList, formattedNumberList and
        // emailList, which handleContact reads.
        if (!isValidForm()) return
        handleContact { contact ->
            storeContact(contact) {
                FirebaseLogger.log("storedContact " + it.objToString())
                val intent = Intent()
                    .putExtra("Contact_Model", it.objToString())
                // The caller receives the stored contact, not the draft built by handleContact, as
                // a string under "Contact_Model".
                setResult(NEW_CONTACT_ADDED, intent)
                finish()
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one message and stops. An empty
     * main number can show two toasts: "Enter contact number" from isValidNumbers and then "Please
     * enter valid numbers".
     */
    private fun isValidForm(): Boolean {
        if (bind.etFirstName.getValue().isEmpty()) {
            toast("Please enter first name")
            return false
        }
        if (bind.etLastName.getValue().isEmpty()) {
            toast("Please enter last name")
            return false
        }
        if (!isValidNumbers()) {
            toast("Please enter valid numbers")
            return false
        }
        // The main email is required, so by the time isValidEmails runs, its first branch always
        // sees a non-empty main email.
        if (bind.etEmail.getValue().isEmpty()) {
            toast("Please enter email")
            return false
        }
        if (!isValidEmails()) {
            toast("Please enter valid email")
            return false
        }
        return true
    }

    private fun handleContact(callback: (ContactDataModel) -> Unit) {
        val contactData = ContactDataModel()

        // The first validated number, from the main field, becomes the contact's primary number.
        if (numberList.isNotEmpty())
            contactData.number = numberList[0]

        contactUri?.let {
            contactData.uri = it.toString()
        }
        contactData.phoneNumbersForInternal = numberList
        contactData.formatedNumbersForInternal = formattedNumberList
        contactData.formatedNumber = if (formattedNumberList.isNotEmpty()) {
            formattedNumberList[0]
        } else {
            ""
        }
        contactData.emails = emailList
        contactData.countryCode = bind.ccpPhone.selectedCountryCode()
        // Example: first name "Ann" and last name "Lee" give "Ann Lee"; both are non-empty because
        // validation passed.
        contactData.name = "${bind.etFirstName.getValue()} ${bind.etLastName.getValue()}"
        contactData.firstname = bind.etFirstName.getValue()
        contactData.type = "NEW_CONTACT"
        contactData.lastname = bind.etLastName.getValue()
        // Tag name and colour are copied only if a tag was picked in the sheet; otherwise they
        // keep the model's defaults.
        if (pickContactTagAdapter.selectedPositionValid()) {
            contactData.tagName = pickContactTagAdapter.selectedItem().tagName
            contactData.colorHexCode =
                pickContactTagAdapter.selectedItem().tagColorCode
        }

        callback(contactData)
    }

    private fun isValidNumbers(): Boolean {
        var valid = true
        // New lists on each call keep repeated save taps from adding duplicate numbers.
        numberList = arrayListOf()
        formattedNumberList = arrayListOf()
        val ccp = bind.ccpPhone.selectedCountryCode().toInt()
        if (bind.etNumber.getValue().isEmpty()) {
            toast("Enter contact number")
            valid = false
        }
        // The main number is passed to the validator even when empty, and valid stays false in
        // that case.
        handleValidNumberIs(bind.etNumber.getValue(), ccp) {
            // Once any number fails, valid stays false, and that number and any later ones are not
            // added to either list.
            valid = valid && it
            if (valid) {
                numberList.add(bind.etNumber.getValue())
            }
            if (valid) {
                // Example: country code 91 and number "98765" give "91 98765", while numberList
                // stores "98765".
                formattedNumberList.add("$ccp ${bind.etNumber.getValue()}")
            }
        }
        if (bind.numberLay1.visibility == View.VISIBLE) {
            handleValidNumberIs(bind.etNumber1.getValue(), ccp) {
                valid = valid && it
                if (valid) {
                    numberList.add(bind.etNumber1.getValue())
                }
                if (valid) {
                    formattedNumberList.add("$ccp ${bind.etNumber1.getValue()}")
                }
            }
        }
        if (bind.numberLay2.visibility == View.VISIBLE) {
            handleValidNumberIs(bind.etNumber2.getValue(), ccp) {
                valid = valid && it
                if (valid) {
                    numberList.add(bind.etNumber2.getValue())
                }
                if (valid) {
                    formattedNumberList.add("$ccp ${bind.etNumber2.getValue()}")
                }
            }
        }
        if (bind.numberLay3.visibility == View.VISIBLE) {
            handleValidNumberIs(bind.etNumber3.getValue(), ccp) {
                valid = valid && it
                if (valid) {
                    numberList.add(bind.etNumber3.getValue())
                }
                if (valid) {
                    formattedNumberList.add("$ccp ${bind.etNumber3.getValue()}")
                }
            }
        }
        return valid
    }

    private fun isValidEmails(): Boolean {
        var valid = true
        emailList = arrayListOf()

        // Sets valid directly from the main email; the extra emails below can only turn it false.
        if (bind.etEmail.getValue().isNotEmpty()) {
            valid = bind.etEmail.getValue().isValidEmailId()
            emailList.add(bind.etEmail.getValue())
        }
        // Empty or hidden extra emails are skipped. A visible invalid email is still added, but
        // the false result stops the save before the list is used.
        if (bind.etEmail1.getValue().isNotEmpty() && bind.emailLayout1.visibility == View.VISIBLE) {
            if (!bind.etEmail1.getValue().isValidEmailId()) valid = false
            emailList.add(bind.etEmail1.getValue())
        }
        if (bind.etEmail2.getValue().isNotEmpty() && bind.emailLayout2.visibility == View.VISIBLE) {
            if (!bind.etEmail2.getValue().isValidEmailId()) valid = false
            emailList.add(bind.etEmail2.getValue())
        }
        if (bind.etEmail3.getValue().isNotEmpty() && bind.emailLayout3.visibility == View.VISIBLE) {
            if (!bind.etEmail3.getValue().isValidEmailId()) valid = false
            emailList.add(bind.etEmail3.getValue())
        }
        return valid
    }
}
