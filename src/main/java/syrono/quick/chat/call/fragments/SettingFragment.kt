/*
 * Builds the settings screen. Each card or switch click opens another activity, calls a share,
 * rate or more-apps extension, or edits a value in config. The default WA row shows
 * config.defaultWA and updates its text from the popup's pick. Two switches mirror boolean config
 * flags: a click flips the flag and then redraws the switch from config, and onResume redraws both
 * so they match the stored values. The premium action and the auto-paste toggle run only through
 * handleSubscription's block.
 */
package syrono.quick.chat.call.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.ManageTagActivity
import syrono.quick.chat.call.activities.SpeedDialActivity
import syrono.quick.chat.call.activities.SubscriptionDoneActivity
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.databinding.FragmentSettingBinding
import syrono.quick.chat.call.emojiReviewDialog.EmojiReview
import syrono.quick.chat.call.extensions.beChecked
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.extensions.moreAppIntent
import syrono.quick.chat.call.extensions.rateApp
import syrono.quick.chat.call.extensions.shareApp

class SettingFragment : BaseFragment() {
    private lateinit var bind: FragmentSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentSettingBinding.inflate(layoutInflater)
        init()
        return bind.root
    }

    private fun init() {

        bind.manageTag.setOnClickListener {
            loadNewActivity(ManageTagActivity::class.java)
        }

        bind.quickDial.setOnClickListener {
            loadNewActivity(SpeedDialActivity::class.java)
        }

        bind.shareAppCard.setOnClickListener {
            requireActivity().shareApp()
        }

        bind.defaultWaLayer.setOnClickListener {
            bind.defaultWaLayer.defaultWaAppSelectionPopup { packageName ->
                bind.txtDefaultWa.text = packageName
            }
        }

        // Sets the initial label from config; after that the label changes only through the popup
        // callback above.
        bind.txtDefaultWa.text = requireActivity().config.defaultWA

        bind.premiumCard.setOnClickListener {
            handleSubscription {
                loadNewActivity(SubscriptionDoneActivity::class.java)
            }
        }

        bind.invalidNumberSwitch.setOnClickListener {
            toggleInvalidSwitch()
        }

        bind.pasteSwitch.setOnClickListener {
            toggleAutoPasteSwitch()
        }

        bind.layMoreApp.setOnClickListener {
            requireActivity().moreAppIntent()
        }

        bind.feedbackCard.setOnClickListener {
            // When App.doYouLikeAppDialog is false, this click does nothing.
            if (App.doYouLikeAppDialog){
                EmojiReview.with(requireActivity()).showEmojiDialog()
            }
        }

        bind.rateUsCard.setOnClickListener {
            requireActivity().rateApp()
        }

    }

    override fun onResume() {
        super.onResume()
        toggleInvalidSwitchUI()
        toggleAutoPasteSwitchUI()
    }

    private fun toggleInvalidSwitch() {
        // Config is flipped first and the UI reads it back, so the switch shows the stored value
        // rather than the state its own click toggled.
        requireActivity().config.invalidNumberAlert = !requireActivity().config.invalidNumberAlert
        toggleInvalidSwitchUI()
    }

    private fun toggleInvalidSwitchUI() {
        bind.invalidNumberSwitch.isChecked = requireActivity().config.invalidNumberAlert
        bind.invalidNumberSwitch.beChecked(bind.invalidNumberSwitch.isChecked, R.color.theme_color,R.color.gray300)
    }

    private fun toggleAutoPasteSwitch() {
        // The flag flips only if handleSubscription runs this block.
        handleSubscription {
            requireActivity().config.autoPasteMode = !requireActivity().config.autoPasteMode
            toggleAutoPasteSwitchUI()
        }
    }

    private fun toggleAutoPasteSwitchUI() {
        // Unsubscribed users always see the switch off: autoPasteMode true with isSubscribed false
        // still gives isChecked false.
        bind.pasteSwitch.isChecked = if (requireActivity().config.isSubscribed) requireActivity().config.autoPasteMode else false
        bind.pasteSwitch.beChecked(bind.pasteSwitch.isChecked, R.color.theme_color,R.color.gray300)
    }

}
