/*
 * Shows the reminders in a RecyclerView with sticky headers and an empty-state layout.
 * onCreateView inflates the binding, then builds the adapter, loads the reminders into it and
 * registers an alarm listener that drops a reminder by id when its alarm fires. Each adapter
 * change reports back through ReminderAdapter.ReminderListener, which toggles the empty layout
 * from the adapter's item count. A long press runs a chain of alert, cancel and remove steps
 * before the row leaves the adapter.
 */
package syrono.quick.chat.call.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import syrono.quick.chat.call.adapters.ReminderAdapter
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.databinding.FragmentReminderBinding
import syrono.quick.chat.call.extensions.makeInvisible
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.helpers.FirebaseLogger
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.helpers.alarmHelper.AlarmReceiver
import syrono.quick.chat.call.model.ReminderModel

class ReminderFragment : BaseFragment() {
    private lateinit var bind: FragmentReminderBinding
    private lateinit var reminderAdapter: ReminderAdapter
    /**
     * These are lambdas so that bind is read only when they are called; a plain property
     * initializer would read the lateinit bind during construction and throw.
     */
    private val visibleEmptyLayout: () -> Unit = { bind.emptyLayout.makeVisible() }
    private val inVisibleEmptyLayout: () -> Unit = { bind.emptyLayout.makeInvisible() }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bind = FragmentReminderBinding.inflate(layoutInflater)

        init()

        return bind.root
    }

    /**
     * initAdapter has to run first, because the fetch callback and the alarm listener both use the
     * lateinit reminderAdapter.
     */
    private fun init() {
        initAdapter()
        fetchReminder()
        initReminderListener()

    }

    private fun initReminderListener() {
        AlarmReceiver.setReminderListener(object : AlarmReceiver.ReminderListener {
            override fun onReceive(id: Int) {
                reminderAdapter.removeReminder(id)
            }
        })
    }

    private fun initAdapter() {
        reminderAdapter = ReminderAdapter(requireActivity(), object : ReminderAdapter.ReminderListener {
            override fun onLongPress(position: Int, reminder: ReminderModel) {
                handleReminderLongPress(reminder)
            }

            override fun onRemindersAdded(reminderList: ArrayList<ReminderModel>) {
                // The check runs again after each change: removing the last reminder leaves
                // itemCount at 0 and shows the empty layout.
                if (reminderAdapter.itemCount == 0) visibleEmptyLayout() else inVisibleEmptyLayout()
            }

            override fun onReminderRemoved(reminder: ReminderModel) {
                if (reminderAdapter.itemCount == 0) visibleEmptyLayout() else inVisibleEmptyLayout()
                FirebaseLogger.log("onReminderRemoved ${objToString(reminder)}")
                // Only this path calls App.removeReminder; removal by id through
                // onReminderRemovedFromId does not.
                App.removeReminder(reminder)
            }

            override fun onReminderRemovedFromId() {
                if (reminderAdapter.itemCount == 0) visibleEmptyLayout() else inVisibleEmptyLayout()
            }

        })

        bind.ReminderRecycleView.adapter = reminderAdapter
        bind.ReminderRecycleView.addItemDecoration(click.to.chat.onedial.itemDecorator.StickyHeaderItemDecoration(reminderAdapter))

    }

    private fun handleReminderLongPress(reminderModel: ReminderModel) {
        // Each step runs inside the previous step's callback, so the row leaves the adapter only
        // after all three steps have called back in turn.
        showReminderAlert {
            cancelAlarm(reminderModel) {
                removeReminder(reminderModel) {
                    reminderAdapter.removeReminder(reminderModel)
                }
            }
        }
    }

    private fun fetchReminder() {
        fetchReminderList {
            reminderAdapter.addAll(it)
        }
    }


}
