/*
 * Lets the user create a tag or edit an existing one by choosing a name and a color from a swatch
 * grid, then hands the result back to the calling screen. Edit mode is chosen whenever the
 * launching intent carries any extras. In that case the tag serialized under "Tag_Model" is read
 * back to prefill the name and select its color. Saving checks the trimmed name and builds a
 * TagModel with the adapter's selected color. It passes the tag to addNewTagInDatabase or
 * updateTagAndName, and the tag they return is serialized into the activity result before the
 * activity finishes. Tapping the picker swatch opens a color dialog, and the color picked there
 * overwrites that swatch's code.
 */
package syrono.quick.chat.call.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import kotlin.LazyThreadSafetyMode
import net.jaltavia.color.chooser.ColorChooserDialog
import syrono.quick.chat.call.adapters.ColorAdapter
import syrono.quick.chat.call.databinding.ActivityAddTagBinding
import syrono.quick.chat.call.extensions.setToNavigation
import syrono.quick.chat.call.extensions.toast
import syrono.quick.chat.call.helpers.FirebaseLogger
import syrono.quick.chat.call.helpers.NEW_TAG_ADDED
import syrono.quick.chat.call.helpers.OLD_TAG_UPDATED
import syrono.quick.chat.call.helpers.objToString
import syrono.quick.chat.call.helpers.stringToObj
import syrono.quick.chat.call.model.ColorModel
import syrono.quick.chat.call.model.TagModel

class AddTagActivity : BaseActivity() {

    private lateinit var colorAdapter: ColorAdapter
    /**
     * The binding is inflated on first access, so the setToNavigation call in onCreate creates the
     * views before setContentView attaches them; NONE skips synchronization on that first access.
     */
    private val bind: ActivityAddTagBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityAddTagBinding.inflate(layoutInflater) }

    /**
     * The name is trimmed before the check, so a name made only of spaces, such as "   ", counts
     * as empty and blocks saving.
     */
    val isTagNameEmpty: () -> Boolean = {
        bind.etTagName.text.toString().trim().isEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        bind.root.setToNavigation()
        init()
        setContentView(bind.root)
    }

    private fun init() {


        // Both callbacks mark the tapped swatch as selected first, so when the picker callback
        // opens the dialog, the dialog's color is written to the position the adapter reports as
        // selected.
        colorAdapter = ColorAdapter(this, object : ColorAdapter.ColorListener {
            override fun onItemClick(position: Int, data: ColorModel) {
                colorAdapter.updateItemOnClick(position)
            }

            override fun onColorPickerClick(position: Int, data: ColorModel) {
                colorAdapter.updateItemOnClick(position)
                colorChooseDialog()
            }

        })
        val manager = FlowLayoutManager()
        manager.setAlignment(Alignment.LEFT)
        manager.setAutoMeasureEnabled(true)
        // At most 8 swatches fit on a row, so the 14 colors loaded below wrap onto at least two
        // rows.
        manager.maxItemsPerLine(8)
        bind.rvColorCodePicker.layoutManager = manager
        bind.rvColorCodePicker.adapter = colorAdapter

        bind.saveBtn.setOnClickListener {
            updateOrSaveTag()
        }

        bind.backIcon.finish()

        loadColorList()
        // This runs after loadColorList so that the edited tag's color code can be matched against
        // swatches already in the adapter.
        getTagIntent()
    }

    private fun loadColorList() {
        val colorList = ArrayList<ColorModel>()
        colorList.add(ColorModel("#FF5A5A"))
        colorList.add(ColorModel("#F97316"))
        colorList.add(ColorModel("#F6B100"))
        colorList.add(ColorModel("#4ADE80"))
        colorList.add(ColorModel("#00CAF6"))
        colorList.add(ColorModel("#1967FF"))
        colorList.add(ColorModel("#6467F2"))
        colorList.add(ColorModel("#FF5AD1"))
        colorList.add(ColorModel("#84CC16"))
        colorList.add(ColorModel("#D946EF"))
        colorList.add(ColorModel("#7755FF"))
        colorList.add(ColorModel("#0EA5E9"))
        colorList.add(ColorModel("#10B981"))
        colorList.add(ColorModel("#384850", true))
        colorAdapter.addColorList(colorList)
    }

    private fun getTagIntent() {
        // Any extras at all switch the screen to edit mode; updateOrSaveTag makes the same test,
        // so the button label and the save path agree.
        if (intent.extras != null) {
            bind.saveBtn.text = "Update"

            getIntentTag {
                FirebaseLogger.log("getIntentTag ${objToString(it)}")
                bind.etTagName.setText(it.tagName)
                it.tagColorCode?.let { code ->
                    colorAdapter.selectItemUsingColorCode(code)
                }
            }
        }
    }

    private fun getIntentTag(callback: (TagModel) -> Unit) {
        // A missing extra falls back to an empty string before it is deserialized, and the result
        // is cast to TagModel.
        val tagModel = stringToObj(intent.extras?.getString("Tag_Model", "") ?: "", TagModel::class.java) as TagModel
        callback(tagModel)
    }


    private fun updateOrSaveTag() {
        if (intent.extras != null) {
            updateTag {
                FirebaseLogger.log("updateTag ${it?.let { tag -> objToString(tag) }}")
                // Result code OLD_TAG_UPDATED marks an edited tag and NEW_TAG_ADDED a new one. Both
                // return the tag as a string under "Tag_Model".
                setTagResult(OLD_TAG_UPDATED, it)
            }
        } else {
            saveNewTag {
                FirebaseLogger.log("saveNewTag ${it?.let { tag -> objToString(tag) }}")
                setTagResult(NEW_TAG_ADDED, it)
            }
        }
    }


    private fun setTagResult(result: Int, tagModel: TagModel?) {
        // A null tag, for example from an empty name in saveNewTag, sets no result and keeps the
        // activity open so the user can correct the input.
        if (tagModel != null) {
            FirebaseLogger.log("setTagResult ${objToString(tagModel)}")
            val intent = Intent().putExtra("Tag_Model", objToString(tagModel))
            setResult(result, intent)
            finish()
        }
    }


    private fun saveNewTag(callback: (TagModel?) -> Unit) {
        if (isTagNameEmpty()) {
            toast("Please enter tag name first")
            callback(null)
            return
        }

        val tagName = bind.etTagName.text.toString().trim()
        val colorCode = colorAdapter.selectedItemColorCode()
        val tag = TagModel(
            tagColorCode = colorCode,
            tagName = tagName,
        )

        addNewTagInDatabase(tag) {
            callback.invoke(it)
        }
    }

    private fun updateTag(callback: (TagModel?) -> Unit) {
        if (isTagNameEmpty()) {
            toast("Please enter tag name first")
            return
        }

        val tagName = bind.etTagName.text.toString().trim()
        val colorCode = colorAdapter.selectedItemColorCode()
        getIntentTag {
            var tag = TagModel(
                tagId = it.tagId,
                tagColorCode = colorCode,
                tagName = tagName,
            )

            // The third argument is true when the name is unchanged; for example, editing only the
            // color of "Work" passes true. The rebuilt tag keeps the original tagId.
            updateTagAndName(it.tagId, tag, it.tagName == tag.tagName) {
                callback.invoke(it)
            }
        }
    }


    private fun colorChooseDialog() {
        ColorChooserDialog.show(
            this,
            "REQUEST_KEY",
            Color.BLACK,
            true,
            1
        )
        ColorChooserDialog.registerListener(this, "REQUEST_KEY", { color ->
            val position = colorAdapter.selectedPosition
            // Masking drops the alpha byte so the code always has six hex digits; for example, an
            // opaque 0xFF1967FF becomes "#1967FF".
            var hex = String.format("#%06X", 0xFFFFFF and color)
            colorAdapter.updateColorCode(position, hex)
        })
    }


}
