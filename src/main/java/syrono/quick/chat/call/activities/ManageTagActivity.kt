/*
 * Shows the user's tags in a reorderable RecyclerView and sends adds and edits through
 * AddTagActivity, whose result carries a serialized TagModel that is decoded and applied to
 * TagAdapter. Dragging a row moves it in the adapter and swaps its stored orderIndex with the
 * target row. Swiping left asks for confirmation, then removes a non-default tag, calls deleteTag
 * and clears the tag from contacts on an IO coroutine. The adapter must exist before it is
 * attached and before loadTagList runs, or loading is silently skipped.
 */
package syrono.quick.chat.call.activities

import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import syrono.quick.chat.call.R
import syrono.quick.chat.call.adapters.TagAdapter
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.customLayouts.AlertDialog
import syrono.quick.chat.call.databinding.ActivityTagsBinding
import syrono.quick.chat.call.extensions.setToNavigation
import syrono.quick.chat.call.extensions.toast
import syrono.quick.chat.call.helpers.FirebaseLogger
import syrono.quick.chat.call.helpers.NEW_TAG_ADDED
import syrono.quick.chat.call.helpers.OLD_TAG_UPDATED
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.helpers.stringToObj
import syrono.quick.chat.call.model.TagModel

class ManageTagActivity : BaseActivity() {
    private lateinit var tagAdapter: TagAdapter
    /**
     * LazyThreadSafetyMode.NONE skips locking, which holds here because every use of bind is on
     * the main thread, in onCreate and its helpers.
     */
    private val bind: ActivityTagsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTagsBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the result API requires; the add button and row clicks both launch through it.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code, not the payload, tells a new tag from an edited one; both carry the
            // tag under the same "Tag_Model" key that launchActivityOnTagClick sends.
            if (it.resultCode == NEW_TAG_ADDED) {
                val tagObj: String = it.data?.extras?.getString("Tag_Model") ?: ""
                val tagModel = stringToTagModel(tagObj)
                tagAdapter.addTag(tagModel)
            }
            if (it.resultCode == OLD_TAG_UPDATED) {
                val tagObj: String = it.data?.extras?.getString("Tag_Model") ?: ""
                val tagModel = stringToTagModel(tagObj)
                tagAdapter.updateTag(tagModel)
            }
        }


    /**
     * The `as` cast throws if stringToObj returns null or anything other than a TagModel, and the
     * result callback does not catch it.
     */
    private val stringToTagModel: (String) -> TagModel = { objStr ->
        stringToObj(objStr, TagModel::class.java) as TagModel
    }


    /**
     * Only the latest clearing job is kept, so a new deletion cancels the one before it.
     */
    private var makeContactTagNullJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // init fills views through the lazily inflated binding, so it can run before
        // setContentView attaches that same root.
        init()
        setContentView(bind.root)
    }

    private fun init() {
        bind.root.setToNavigation()
        // Must run before the adapter is assigned and before loadTagList, which checks that
        // tagAdapter is initialized.
        initAdapter()
        bind.tagRecycleView.adapter = tagAdapter
        bind.addTagBtn.setOnClickListener {
            handleSubscription {
                getResult.launch(Intent(this, AddTagActivity::class.java))
            }
        }
        bind.backIcon.finish()
        loadTagList()
        swipeDecorator()
    }

    private fun initAdapter() {
        tagAdapter = TagAdapter(this, object : TagAdapter.TagListener {
            override fun onItemClick(position: Int, data: TagModel) {
                handleSubscription {
                    launchActivityOnTagClick(data)
                }
            }
        })
    }


    private fun launchActivityOnTagClick(tag: TagModel) {
        FirebaseLogger.log("launchActivityOnTagClick  TagModel ${objToString(tag)}")
        val intent = Intent(this, AddTagActivity::class.java)
        intent.putExtra("Tag_Model", objToString(tag))
        getResult.launch(intent)
    }

    private fun loadTagList() {
        if (::tagAdapter.isInitialized) {
            // Fetches only into an empty adapter, so repeated calls do not duplicate rows.
            if (tagAdapter.itemCount == 0) {
                fetchTagList {
                    // The adapter is changed on the main thread, whatever thread fetchTagList
                    // calls back on.
                    runOnUiThread {
                        tagAdapter.addTagList(it)
                    }
                }
            }
        }
    }


    private fun swipeDecorator() {

        val touchCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.DOWN or ItemTouchHelper.UP,
            ItemTouchHelper.LEFT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                tagAdapter.onRowMoved(
                    viewHolder.absoluteAdapterPosition,
                    target.absoluteAdapterPosition
                )

                // The adapter row moves first, then the stored order values of the two rows are
                // swapped.
                swapIndex(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
                // Returning true tells ItemTouchHelper the move happened, so the drag goes on from
                // the new slot.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                if (direction == ItemTouchHelper.LEFT) {


                    showAlertDialog {
                        if (!it) {
                            // On cancel, redrawing the row brings back the item that the swipe
                            // slid out of view.
                            tagAdapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                        }

                        if (it) {
                            handleDeleteTag(viewHolder.absoluteAdapterPosition)
                        }
                    }
                }
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {

                // Paints a red background with a delete icon behind the sliding row; super then
                // applies the normal translation.
                RecyclerViewSwipeDecorator.Builder(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
                    .addBackgroundColor(
                        ContextCompat.getColor(
                            this@ManageTagActivity,
                            R.color.red500
                        )
                    )
                    .addSwipeLeftActionIcon(R.drawable.baseline_delete_24)
                    .create()
                    .decorate()
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }


        ItemTouchHelper(touchCallback).attachToRecyclerView(bind.tagRecycleView)
    }

    private fun handleDeleteTag(absoluteAdapterPosition: Int) {
        try {
            // The tag is read before its row is removed, so deleteTag and the clearing job still
            // receive it.
            val tag = tagAdapter.getTag(absoluteAdapterPosition)
            FirebaseLogger.log("handleDeleteTag  tag ${objToString(tag)}")
            // Rows named "Recent", "All" or "Call log" are kept: a toast is shown and the swiped
            // row is redrawn in place.
            if (tag.tagName != "Recent" && tag.tagName != "All" && tag.tagName != "Call log") {
                tagAdapter.removeTag(absoluteAdapterPosition)
                deleteTag(tag)
                makeContactTagNull(tag)
            } else {
                toast("Default tag can't be delete")
                tagAdapter.notifyItemChanged(absoluteAdapterPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseLogger.recordException(e)
        }
    }


    private fun makeContactTagNull(tag: TagModel) {
        try {
            makeContactTagNullJob?.cancel()
            // The scope is not tied to the activity, so the job keeps running after finish unless
            // a later deletion cancels it.
            makeContactTagNullJob = CoroutineScope(Dispatchers.IO).launch {
                try {
                    // If this call throws, App.makeContactTagNull is skipped and the error is only
                    // printed.
                    updateContactTagNull(tag)
                    App.makeContactTagNull(tag)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Positive maps to true; negative and neutral both map to false, which brings the row back.
     */
    private fun showAlertDialog(callback: (Boolean) -> Unit) {
        AlertDialog.with(this)
            .setTitle("Delete !!")
            .setMessage("Are you sure want to delete this tag ?")
            .setPositiveButtonText("Delete")
            .setNegativeButtonText("Cancel")
            .setCallback(object : AlertDialog.AlertListener {
                override fun onPositiveClick() {
                    callback(true)
                }

                override fun onNegativeClick() {
                    callback(false)
                }

                override fun onNeutralClick() {
                    callback(false)
                }
            })
            .showAlert()

    }


    private fun swapIndex(fromIndex: Int, toIndex: Int) {
        try {
            // Names are read crosswise: tagA from the target row and tagB from the dragged row,
            // with null names becoming "" and null orders 0. For example, dragging a row with
            // order 2 onto one with order 3 passes (2, 3) to both swap calls and leaves the rows
            // holding 3 and 2.
            val tagA = tagAdapter.getTag(toIndex).tagName ?: ""
            val tagB = tagAdapter.getTag(fromIndex).tagName ?: ""
            val orderA = tagAdapter.getTag(fromIndex).orderIndex ?: 0
            val orderB = tagAdapter.getTag(toIndex).orderIndex ?: 0

            swapTagFrom(orderA, orderB, tagB)
            swapTagTo(orderA, orderB, tagA)
            // The rows keep the stored orders, so the next step of the same drag swaps from them.
            tagAdapter.getTag(fromIndex).orderIndex = orderB
            tagAdapter.getTag(toIndex).orderIndex = orderA

        } catch (e: Exception) {
            FirebaseLogger.recordException(e)
            e.printStackTrace()
        }

    }
}
