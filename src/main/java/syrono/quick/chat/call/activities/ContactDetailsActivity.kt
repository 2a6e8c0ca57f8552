/*
 * Shows one contact's detail screen and the actions on it: calling, opening chat or SMS apps,
 * notes, reminders, tags, editing and deleting. The contact arrives in the launching intent,
 * either as a serialized model under "Contact_Model" or as a call log whose contactId is matched
 * against App's cached contact list. It is kept in the contact field, which every action reads and
 * which does nothing when it is null. Bottom sheets for notes, reminders and tags are built on
 * demand. The reminder sheet shares selectedCalenderTime between the calendar and the time dialog.
 * Edits and deletions are reported back to the caller through setResult with CONTACT_UPDATED or
 * CONTACT_DELETED and the serialized contact.
 */
package syrono.quick.chat.call.activities

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.PopupMenu

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.view.MonthDayBinder

import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar
import java.util.Date

import kotlin.LazyThreadSafetyMode

import syrono.quick.chat.call.R
import syrono.quick.chat.call.adapters.CallNoteAdapter
import syrono.quick.chat.call.adapters.PickContactTagAdapter
import syrono.quick.chat.call.adapters.TimePickerAdapter
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.databinding.ActivityContactDetailsBinding
import syrono.quick.chat.call.databinding.AddNoteBottomLayoutBinding
import syrono.quick.chat.call.databinding.BottomReminderSheetBinding
import syrono.quick.chat.call.databinding.BottomTagLayoutBinding
import syrono.quick.chat.call.enumModel.CallNoteType
import syrono.quick.chat.call.extensions.*
import syrono.quick.chat.call.helpers.*
import syrono.quick.chat.call.helpers.contactHelper.*
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.CallNoteModel
import syrono.quick.chat.call.model.ReminderModel
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel

/**
 * The activity is set up entirely in onCreate, and the result it sets is replaced each time the
 * contact changes.
 */
class ContactDetailsActivity : BaseActivity() {
    /**
     * Assigned by activityListener during onCreate. The safe call in handleEditContactIntent means
     * nothing is launched until the launcher is registered.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Inflated on first access in onCreate. NONE is enough because only the main thread touches
     * the binding.
     */
    private val bind : ActivityContactDetailsBinding by lazy(mode = LazyThreadSafetyMode.NONE) { ActivityContactDetailsBinding.inflate(layoutInflater) }
    /**
     * The contact shown. It is replaced when an update comes back from UpdateContactActivity, and
     * it is changed in place by tag picks.
     */
    private var contact : ContactDataModel?=null
    private lateinit var timePickerAdapter : TimePickerAdapter
    private lateinit var callNoteAdapter : CallNoteAdapter
    private lateinit var pickContactTagAdapter : PickContactTagAdapter
    /**
     * Created on the first tag-sheet opening and reused afterwards, so the dialog and its inflated
     * views survive between openings.
     */
    private var tagLayoutBind: BottomTagLayoutBinding? = null
    private var tagDialog: BottomSheetDialog? = null
    /**
     * Re-inflated on every reminder-sheet opening. The calendar, time dialog and time-picker
     * handlers always write to the latest sheet.
     */
    lateinit var reminderLayoutBind : BottomReminderSheetBinding
    private lateinit var noteLayoutBind : AddNoteBottomLayoutBinding
    /**
     * Holds the custom reminder moment. Calendar clicks set the year, month and day, and the time
     * dialog sets the hour and minute. It starts at the current time and keeps earlier picks
     * across sheet openings. It is read only when the custom (last) picker item is selected.
     */
    private val selectedCalenderTime : Calendar = Calendar.getInstance()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bind.root.setToNavigation()
        // Listeners are attached to the lazily inflated views before setContentView. The views
        // already exist, so nothing is lost by this order.
        init()
        setContentView(bind.root)
    }



    private fun init(){
        initAdapter()
        // The callback runs only when a contact is resolved. Notes are fetched for that contact
        // and appended to the adapter.
        getContactIntent { contact->
            FirebaseLogger.log("getContactIntent  contact "+contact.objToString())
            setContactDetails(contact)
            fetchCallNoteList(contact) { noteList->
                callNoteAdapter.addAll(noteList)
            }
        }


        bind.editMenu.setOnClickListener {
            editMenuPopup()
        }

        finish(bind.backIcon)
        // Fills the tag adapter before the tag sheet can be opened.
        loadTagList()
        bind.TagCard.setOnClickListener {
            contactTagBottomSheetDialog()
        }


        // Add Note
        bind.addNoteBtn.setOnClickListener{
            handleAddNote()
        }

        // Set Reminder
        bind.remindercard.setOnClickListener {
            openReminderSheet()
        }

        // On Chat Click
        bind.chatCard.setOnClickListener {
            // Each navigation card also stores an outgoing call log inside handleNavigation. The
            // empty callbacks ignore its result.
            handleNavigation(NAVIGATE_WHATS_APP){}
        }

        // On Telegram Click
        bind.teleCard.setOnClickListener {
            handleNavigation(NAVIGATE_TELEGRAM_APP){}
        }

        // On Message Click
        bind.msgCard.setOnClickListener {
            handleNavigation(NAVIGATE_SMS_APP){}
        }

        // On Call Click
        bind.callCard.setOnClickListener {
            contact?.let { nContact->
                initCall(nContact.number ?: ""){
                    handleStoreCallLog(nContact.number ?: "")
                }
            }
        }

        // Edit contact
        bind.editContact.setOnClickListener {
            handleEditContactIntent()
        }

        activityListener()
        // Runs on every onCreate, so a recreated activity also counts as a visit.
        handleContactDetailsCountReview()
    }

    /**
     * Counts screen visits and shows the review dialog at the threshold. With
     * requestContactDetailsCount = 5, visits at counts 0 to 4 raise the counter. The visit at
     * count 5 shows the dialog and resets the counter to 0, so the dialog appears every sixth
     * visit.
     */
    private fun handleContactDetailsCountReview() {
        if (config.contactVisitCount >= App.requestContactDetailsCount)
        {
            openAppReviewDialog()
            config.contactVisitCount = 0
        }else{
            config.contactVisitCount += 1
        }
    }

    /**
     * Looks up a contact for the dialed number. If none exists, a minimal "NEW_CONTACT" model is
     * stored first and added to App's cache, so the call log always refers to a stored contact.
     */
    private fun handleStoreCallLog(number : String) {
        findEnteredNumberContact(number){iContact->
            if (iContact != null){
                handleStoreCallLogProcess(iContact)
            }else{
                val newContact = ContactDataModel()
                newContact.number = number
                newContact.type = "NEW_CONTACT"
                newContact.phoneNumbersForInternal = listOf(newContact.number ?: "")
                // The formatted forms join countryCode and number with a single space.
                newContact.formatedNumber = newContact.countryCode +" "+newContact.number
                newContact.formatedNumbersForInternal = listOf(newContact.countryCode +" "+newContact.number )

                storeContactToDatabase(newContact){ contactModel  ->
                    App.addContact(contactModel)
                    handleStoreCallLogProcess(contactModel)
                }
            }
        }
    }

    /**
     * Builds an OUTGOING call-log entry stamped with the current time in epoch milliseconds,
     * copying name, picture, number, id and tag from the contact.
     */
    private fun handleStoreCallLogProcess(contactModel : ContactDataModel) {
        FirebaseLogger.log("handleStoreCallLogProcess  contact "+contactModel.objToString())
        val callLogModel = CallLogModel()
        callLogModel.contactName = contactModel.name
        callLogModel.profilePic = contactModel.uri
        callLogModel.contactNumber = contactModel.number
        callLogModel.contactId = contactModel.id.toString()
        callLogModel.tagName = contactModel.tagName
        callLogModel.direction = "OUTGOING"
        callLogModel.date = Date().time


        storeCallLog(callLogModel){ itemModel->
            App.addToRecentList(itemModel, 0)
        }

        FirebaseLogger.log("handleStoreCallLogProcess  callLogModel "+callLogModel.objToString())
    }

    private  fun handleAddNote(){
        // When the threshold is reached, this tap shows only the review dialog and resets the
        // count. The note sheet opens on the next tap. The count rises in saveNote, only after
        // a note is stored.
        if (config.savedNoteCount >= App.requestNotesCount)
        {
            openAppReviewDialog()
            config.savedNoteCount = 0
        }else{
            showNoteEntryLayout()

        }
    }

    /**
     * Contacts without a phone-book id exist only in the app, so they are edited in
     * UpdateContactActivity through activityLauncher. Phone-book contacts are opened in the system
     * contacts editor instead.
     */
    private  fun handleEditContactIntent(){
        if (contact?.phoneBookContactId == null){
            val intent = Intent(this, UpdateContactActivity::class.java)
            intent.putExtra("Contact_Model" , contact?.objToString())
            activityLauncher?.launch(intent)
        }else{
            contact?.phoneBookContactId?.let { contactId->
                editContactInSystem(contactId)
            }
        }
    }

    private fun activityListener() {
        // registerForActivityResult is called from onCreate, before the activity starts. This is
        // when the Activity Result API allows registration.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == CONTACT_UPDATED){
               // On CONTACT_UPDATED the returned string becomes the new contact and is passed on
               // unchanged as this activity's own result, so the caller sees the same update.
               val resultString = getResultString("Contact_Model",it)
               val updatedContact: ContactDataModel? = resultString.stringToObj(ContactDataModel::class.java) as ContactDataModel
                contact = updatedContact
                val intent = Intent().putExtra("Contact_Model" , resultString)
                setResult(CONTACT_UPDATED , intent)
                setContactDetails(updatedContact!!)

            }
        }

    }

    private fun editContactInSystem(phoneBookContactId : Long) {
        try {
            handlePermission(PERMISSION_READ_CONTACTS) {
                if (!it) return@handlePermission
                val intent = Intent(Intent.ACTION_EDIT)
                val selectedContactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, phoneBookContactId)
                intent.data = selectedContactUri
                // Asks the contacts editor to return here once saving completes.
                intent.putExtra("finishActivityOnSaveCompleted", true)
                // Request code 104 is matched in onActivityResult.
                startActivityForResult(intent, 104)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful system edit the contact is reloaded through getContact. Only the
        // screen and the returned result get the reloaded model; the contact field is not
        // reassigned here.
        if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                contact?.let { contactModel->
                    getContact(contactModel,this){
                        setContactDetails(it)
                        val intent = Intent().putExtra("Contact_Model" ,it.objToString())
                        setResult(CONTACT_UPDATED , intent)
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh dialog and binding on each opening. noteLayoutBind must be set here before
     * the save click, because handleNoteSaveProcess reads the text from it.
     */
    private   fun showNoteEntryLayout() {
        val dialog = BottomSheetDialog(this)
        noteLayoutBind = AddNoteBottomLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(noteLayoutBind.root)
        dialog.setImplicitKeyboard()


        noteLayoutBind.txtSave.setOnClickListener {
            val note = noteLayoutBind.noteEdit.text
            // Whitespace-only input counts as empty. The toast appears and the sheet stays open.
            if (note.trim().toString().isEmpty()){
                toast("Please enter any note")
                return@setOnClickListener
            }

            handleNoteSaveProcess()
            dialog.dismiss()
        }

        noteLayoutBind.backIcon.setOnClickListener {
            dialog.dismiss()
        }


        dialog.show()
    }

    /**
     * The sheet and its binding are new on each opening, but timePickerAdapter is shared. The
     * previous selection therefore persists, and the custom layout is shown again if the last item
     * is still selected.
     */
    private  fun openReminderSheet(){
        val dialog = BottomSheetDialog(this)
        reminderLayoutBind = BottomReminderSheetBinding.inflate(layoutInflater)
        dialog.setContentView(reminderLayoutBind.root)
        dialog.pickMaxHeight(reminderLayoutBind.bottomSheet)

        if (timePickerAdapter.isLastSelected()){
            reminderLayoutBind.customeLayout.makeVisible()
        }

        reminderLayoutBind.recycleView.setFlowLayout(horizontalSpace = 6)
        reminderLayoutBind.recycleView.setAdapter(timePickerAdapter)

        reminderLayoutBind.backIcon.setOnClickListener {
            dialog.dismiss()
        }

        reminderLayoutBind.timetext.setOnClickListener {
            handleTimeDialog()
        }

        reminderLayoutBind.saveBtn.setOnClickListener {
            // Nothing happens without a contact. The sheet closes only when handleSaveReminder
            // calls back.
            contact?.let { itContact->
                getReminderModel(itContact){ itReminderModel ->
                    handleSaveReminder(itReminderModel) {
                        dialog.dismiss()
                    }
                }
            }

        }



        // The calendar is set up on the freshly inflated binding, so it must run after
        // reminderLayoutBind is assigned above.
        setUpCalenderView()
        dialog.show()
    }

    /**
     * Opens the chosen app for the contact's number. In its callback an outgoing call log is
     * stored, then callBack receives true. Nothing happens when contact is null.
     */
    private fun handleNavigation(type : Int, callBack: (Boolean) -> Unit) {
       contact?.let { itContact->
           handleAppNavigation(type ,itContact.number?: ""){
               handleStoreCallLog(itContact.number ?: "")
               callBack.invoke(true)
           }
       }

    }

    /**
     * The reminder time comes from selectedCalenderTime when the custom item is selected.
     * Otherwise it comes from convertTime applied to the selected preset label. The callback runs
     * synchronously.
     */
    private fun getReminderModel(itContact: ContactDataModel , callBack: (ReminderModel) -> Unit) {
        val reminderItemModel = ReminderModel(
            reminderDate = if (timePickerAdapter.isLastSelected()) selectedCalenderTime.timeInMillis else  convertTime(timePickerAdapter.selectedItem()),
            contactId = itContact.id.toString(),
            contactName = itContact.name,
            profilePic = itContact.uri,
            phoneNumbersForDisplay = listOf(itContact.number ?: "")
        )

        callBack(reminderItemModel)
    }

    private  fun handleTimeDialog() {
        timeDialog(this) {it->
            reminderLayoutBind.timetext.text = parseTime(it, "hh:mm a").uppercase()
            // Only the hour and minute are copied, through Date's local-time getters. The date
            // part set by the calendar is kept, and seconds are zeroed.
            selectedCalenderTime.apply {
                set(Calendar.HOUR_OF_DAY ,Date(it).hours)
                set(Calendar.MINUTE ,Date(it).minutes)
                set(Calendar.SECOND ,0)
            }
        }
    }

    private fun handleNoteSaveProcess() {
        // Notes are saved only for a contact that has an id. The trimmed text is stored.
        if (contact?.id != null){
            val note = noteLayoutBind.noteEdit.text.trim().toString()
            saveNote(note)
        }

    }

    private 	fun  saveNote(note : String){
        FirebaseLogger.log("saveNote  note "+note.objToString())
        contact?.let { iContact->
            storeCallNote(note,iContact ,CallNoteType.NOTE){
                // The new note is added to the adapter directly, so the list updates without
                // refetching.
                callNoteAdapter.add(it)
                config.savedNoteCount +=1
            }
        }
    }

    private fun initAdapter() {
        // Picking a tag updates and persists the contact's tag through handleContactTagClick.
        pickContactTagAdapter =  PickContactTagAdapter(this, object : PickContactTagAdapter.PickContactTagListener {
            override fun onItemClick(position: Int, data: TagModel) {
                handleContactTagClick(position ,data)
            }

        })

        callNoteAdapter =  CallNoteAdapter(this, listener = object : CallNoteAdapter.CallNoteListener {
            override fun onItemClick(position: Int, item: CallNoteModel) {
                // Tapping a note goes to handleCallNote, which deletes that single note.
                handleCallNote(item)

            }

        })

        timePickerAdapter =  TimePickerAdapter(this, callback = object : TimePickerAdapter.TimePickerListener {
            // A preset item hides the custom date/time layout, and the picker item shows it. Both
            // mark the clicked position as selected.
            override fun onItemClick(position: Int, data: String) {
                handleTimePickerClick (position = position)
            }

            override fun onTimePickerClick(position: Int, data: String) {
                handleTimePickerClick(true,position = position)
            }

        })

        // Presets come from the default_time string array. These are the labels convertTime later
        // turns into a reminder time.
        timePickerAdapter.addPresetTimeList(this.getStringArray(R.array.default_time))


        bind.callNoteRecycleView.setAdapter(callNoteAdapter)
        // The sticky-header decoration is built from callNoteAdapter.
        bind.callNoteRecycleView.addItemDecoration(click.to.chat.onedial.itemDecorator.StickyHeaderItemDecoration(callNoteAdapter))

    }

    /**
     * The day binder and the scroll listener are attached before setMonth calls setup and scrolls.
     * This way the first scroll already draws days and updates the header.
     */
    private  fun setUpCalenderView() {
        bindCalenderView()
        calenderViewMonthScrollListener()
        setMonth()
    }

    private fun setMonth() {
        try {
            var currentMonth = YearMonth.now()
            // The calendar covers the current month through 100 months ahead. Both arrow handlers
            // step from the month shown, which a swipe may have changed.
            val endMonth = currentMonth.plusMonths(100)
            val firstDayOfWeek = firstDayOfWeekFromLocale()
            reminderLayoutBind.nextMonth.setOnClickListener {
                // When no month is visible, the stored month is used as the base. For example,
                // next from a shown March scrolls to April.
                currentMonth = (reminderLayoutBind.custCalender.calendarView.findFirstVisibleMonth()?.yearMonth ?: currentMonth).plusMonths(1)
                reminderLayoutBind.custCalender.calendarView.scrollToMonth(currentMonth)
            }
            reminderLayoutBind.previousMonth.setOnClickListener {
                currentMonth = (reminderLayoutBind.custCalender.calendarView.findFirstVisibleMonth()?.yearMonth ?: currentMonth).minusMonths(1)
                reminderLayoutBind.custCalender.calendarView.scrollToMonth(currentMonth)
            }
            reminderLayoutBind.custCalender.calendarView.setup(currentMonth, endMonth, firstDayOfWeek)
            reminderLayoutBind.custCalender.calendarView.scrollToMonth(currentMonth)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * selectedDate lives only in this binder and restarts at today on each sheet opening, while
     * selectedCalenderTime keeps the last picked date.
     */
    private  fun bindCalenderView(){
        val today = LocalDate.now()
        var selectedDate : LocalDate? = today

        reminderLayoutBind.custCalender.calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                // Days from neighbouring months are hidden. Past days are greyed and get no click
                // handler or highlight, even in a day view recycled from a future day.
                container.card.setOnClickListener(null)
                container.card.setCardBackgroundColor(R.color.white, this@ContactDetailsActivity)
                if (data.position == DayPosition.MonthDate) {
                    container.textView.makeVisible()
                    container.textView.text = data.date.dayOfMonth.toString()
                    // Today and future days get colours by case. A selected today is white on
                    // green850. A selected future day is green850 on light green. Unselected today
                    // is green850 on white, and other days are black on white.
                    if (data.date >= today) {
                        if (data.date == selectedDate) {
                            if (selectedDate == today)
                            {
                                container.textView.textColor(R.color.white, this@ContactDetailsActivity)
                                container.card.setCardBackgroundColor(R.color.green850, this@ContactDetailsActivity)
                            }else{
                                container.textView.textColor(R.color.green850, this@ContactDetailsActivity)
                                container.card.setCardBackgroundColor("#e4f2ea")
                            }

                        }else{

                            if (today == data.date)
                            {
                                container.textView.textColor(R.color.green850, this@ContactDetailsActivity)
                                container.card.setCardBackgroundColor(R.color.white, this@ContactDetailsActivity)
                            }else{
                                container.textView.textColor(R.color.black, this@ContactDetailsActivity)
                                container.card.setCardBackgroundColor(R.color.white, this@ContactDetailsActivity)
                            }
                        }
                        // Only today and future days get this handler. It records the day, copies
                        // it into selectedCalenderTime and rebinds all days so the old highlight
                        // is cleared.
                        container.card.setOnClickListener {
                            selectedDate = data.date
                            selectedDate?.let { date -> handleTimeCalenderSelection(date) }
                            reminderLayoutBind.custCalender.calendarView.notifyCalendarChanged()
                        }

                    }else{
                        container.textView.textColor(R.color.gray300, this@ContactDetailsActivity)
                    }
                }else{
                    container.textView.makeInvisible()
                }

            }

            override fun create(view: View): DayViewContainer {
                return DayViewContainer(view)

            }
        }
    }
    /**
     * Calendar.MONTH is zero-based, so a monthValue of 3 (March) is stored as 2. The hour and
     * minute stay as the time dialog left them.
     */
    fun handleTimeCalenderSelection(selectedDate : LocalDate) {
        selectedCalenderTime.apply {
            set(Calendar.MONTH, selectedDate.monthValue -1)
            set(Calendar.DAY_OF_MONTH, selectedDate.dayOfMonth)
            set(Calendar.YEAR, selectedDate.year)
            set(Calendar.SECOND, 0)
        }
    }

    /**
     * The header shows the Month enum name and year, such as "MARCH" followed by the year. On the
     * current month the previous arrow is greyed and disabled, since the calendar range starts
     * there.
     */
    private fun calenderViewMonthScrollListener() {
        reminderLayoutBind.custCalender.calendarView.monthScrollListener = {
            val month = it.yearMonth.month
            val year = it.yearMonth.year
            reminderLayoutBind.monthYearName.text =  "$month"+" $year"

            if (it.yearMonth == YearMonth.now())
            {
                reminderLayoutBind.previousMonth.colorFilter(R.color.gray300,this)
                reminderLayoutBind.previousMonth.makeUnFocusable()
                reminderLayoutBind.previousMonth.makeUnClickable()
            }else{
                reminderLayoutBind.previousMonth.colorFilter(R.color.green850,this)
                reminderLayoutBind.previousMonth.makeFocusable()
                reminderLayoutBind.previousMonth.makeClickable()

            }

        }
    }

    /**
     * Marks the position as selected, then shows the custom date/time layout only for the picker
     * item.
     */
    private fun  handleTimePickerClick(isPicker : Boolean = false , position : Int){
        timePickerAdapter.selectItem(position)

        if (isPicker)
        {
            reminderLayoutBind.customeLayout.makeVisible()
        }else{
            reminderLayoutBind.customeLayout.makeInvisible()
        }
    }

    /**
     * It has two modes. With removeAll, every note of the contact is deleted; otherwise callNote
     * must be non-null and only it is deleted. The adapter changes only when the delete callback
     * reports true.
     */
    private fun handleCallNote(callNote : CallNoteModel? = null ,removeAll: Boolean = false) {
        if (removeAll)
        {
            contact?.let { contactModel->
                handleCallNoteDeleteProcess(contactModel){
                    if (it)
                    {
                        callNoteAdapter.removeAll()
                    }
                }
            }

        }else{
            handleCallNoteDeleteProcess(callNote!!){
                if (it)
                {
                    callNoteAdapter.removeCallNote(callNote)
                }
            }
        }
    }

    /**
     * The "None" tag has a null colour, so picking it clears tagName and colorHexCode. The UI then
     * falls back to "N/A" on grey #B9C0CA. Any other tag copies its name and colour, is persisted
     * by contact id and is returned as CONTACT_UPDATED.
     */
    private fun  handleContactTagClick(position : Int , contactTag : TagModel) {
        try {
            FirebaseLogger.log("handleContactTagClick  contactTag "+contactTag.objToString())
            pickContactTagAdapter.selectItem(position)
            contact?.tagName = if (contactTag.tagColorCode != null) contactTag.tagName else null
            contact?.colorHexCode = contactTag.tagColorCode
            contact?.let { current->
                updateContactTag(current.id,contactTag)
            }

            dismissContactTagSheet()

            val tagName = contact?.tagName ?: "N/A"
            val colorHexCode = contact?.colorHexCode ?: "#B9C0CA"
            changeContactTagUI(tagName ,colorHexCode)

            val intent = Intent().putExtra("Contact_Model" ,contact!!.objToString())
            setResult(CONTACT_UPDATED,intent)

        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Either value being empty leaves the current tag UI untouched. setContactDetails passes ""
     * for a missing tag, so an untagged contact keeps the layout's default look.
     */
    private fun changeContactTagUI(tagName : String ,tagColorCode : String) {
        if (tagName.isNotEmpty() && tagColorCode.isNotEmpty()){
            bind.TagText.text = tagName
            bind.TagCard.setCardBackgroundColor(tagColorCode)
        }

    }

    /**
     * Loads tags only while the adapter is empty, so it loads once per activity.
     */
    private fun loadTagList() {
        if (pickContactTagAdapter.itemCount != 0)
            return

        fetchTagList(){
            var isCheckDone = false
            // Skips the leading "All", "Recent" and "Call log" tags
            pickContactTagAdapter.addContactTagList( it.filter {
                if (!isCheckDone )
                {
                    if (it.tagName =="All" || it.tagName =="Recent" || it.tagName =="Call log"){
                        isCheckDone = false
                        false
                    }else{
                        isCheckDone = true
                        true
                    }

                }else{
                    true
                }
            })
            // Appends a "None" entry with id 0 and no colour. handleContactTagClick uses it to
            // clear the tag.
            pickContactTagAdapter.addTag(TagModel(0, "None", null ,null))
        }
    }

    /**
     * Kept as a lambda property. It closes the tag sheet if one was created and does nothing
     * otherwise.
     */
    private val dismissContactTagSheet: () -> Unit = {
        tagDialog?.dismiss()
    }

    /**
     * It does nothing when the intent has no extras. A non-empty "Contact_Model" string is parsed
     * directly. Otherwise the "Contact_Call_Log_Model" extra is resolved to a cached contact.
     */
    private fun getContactIntent(callBack : (ContactDataModel) -> Unit) {
        if (intent.extras != null) {
            val contactString = intent.getIntentString("Contact_Model")
            if(contactString.isNotEmpty()) {
                contact =   contactString.stringToObj(ContactDataModel::class.java) as ContactDataModel

                if (contact != null) {
                    callBack(contact!!)
                }
            } else{
                handleIntentContactList(intent.getObj("Contact_Call_Log_Model",CallLogModel::class.java) as CallLogModel){
                    contact = it
                    // In this path the details are also set here, before init's callback sets them
                    // again.
                    setContactDetails(it)
                    callBack(it)
                }
            }
        }
    }

    /**
     * Matches by comparing each cached contact's id as a string with the log's contactId. With no
     * match the callback is never invoked.
     */
    private fun handleIntentContactList( callLogModel: CallLogModel, callback :(ContactDataModel) -> Unit){
        val matchedContact = App.getContactList().find {
            it.id.toString() == callLogModel.contactId
        }
        if (matchedContact != null)
        {
            callback(matchedContact)
        }
    }

    /**
     * A null or empty name shows "Unknown", and only then is the edit-contact button visible. The
     * photo uses the same placeholder while loading and on error.
     */
    @SuppressLint("SetTextI18n")
    private fun setContactDetails(contact : ContactDataModel) {
        try {

            if (contact.name.isNullOrEmpty()){
                bind.username.text = "Unknown"
            }else{
                bind.username.text = contact.name
            }
            bind.editContact.beVisibleIf(contact.name == null || contact.name?.length == 0)
            bind.usercontact.text = contact.number
            Glide.with(this).load(contact.uri)
                .error(R.drawable.placholder)
                .placeholder(R.drawable.placholder).into( bind.UserImageView)
            changeContactTagUI(contact.tagName ?: "",contact.colorHexCode ?: "")
            FirebaseLogger.log("setContactDetails  contact "+contact.objToString())
        }catch (e : Exception) {
            FirebaseLogger.recordException(e)
            e.printStackTrace()
        }

    }

    /**
     * The dialog and binding are created once and reused. Content, adapter and listeners are set
     * again on each opening.
     */
    private  fun contactTagBottomSheetDialog() {
        if (tagDialog == null) {
            tagDialog = BottomSheetDialog(this)
        }

        if (tagLayoutBind == null) {
            tagLayoutBind = BottomTagLayoutBinding.inflate(layoutInflater)
        }

        tagDialog?.setContentView(tagLayoutBind?.root!!)
        tagLayoutBind?.tagRecycleView?.setFlowLayout(horizontalSpace = 4)
        tagLayoutBind?.tagRecycleView?.setAdapter(pickContactTagAdapter)
        // Highlights the contact's current tag by name. An empty name is used when the contact has
        // none.
        pickContactTagAdapter.selectItem(contact?.tagName ?: "")

        tagLayoutBind?.manageTag?.setOnClickListener {
            loadNewActivity(ManageTagActivity::class.java)
        }

        tagLayoutBind?.backIcon?.setOnClickListener {
            tagDialog?.dismiss()
        }

        tagDialog?.show()

    }

    private fun editMenuPopup() {
        val popupMenu = PopupMenu(this, bind.editMenu)
        popupMenu.menuInflater.inflate(R.menu.edit_menu, popupMenu.menu)
        // Every menu item, handled or not, returns true.
        popupMenu.setOnMenuItemClickListener { menuitem->
            when(menuitem.itemId) {
                R.id.editContact -> {
                     handleEditContactIntent()
                }
                R.id.shareContact -> {
                    contact?.let { icontact->
                        shareContact(icontact.name + " " + icontact.phoneNumbersForInternal)
                    }
                }
                R.id.deleteContact ->{
                    contact?.let { icontact->
                        handleContactDeleteProcess(icontact)
                    }

                }
                R.id.deleteNotes ->{
                    // A null note with removeAll set deletes all of the contact's notes.
                    handleCallNote(null ,true)
                }
            }
            true

        }

        popupMenu.show()

    }

    /**
     * Only a confirmed deletion returns CONTACT_DELETED with the contact and closes the screen.
     */
    private  fun handleContactDeleteProcess(contact: ContactDataModel) {

        handleDeleteContact(this,contact){
            if (it)
            {
                setResult(CONTACT_DELETED,makeIntent("Contact_Model", contact))
                finish()
            }
        }

    }

}
