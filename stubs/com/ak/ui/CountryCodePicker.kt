// Stand-in for com.ak.ui.CountryCodePicker (a country calling-code picker view), which no registry here serves.
// It shows one calling code, "+1", and reports the code it shows.
package com.ak.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountryCodePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        text = "+1"
    }

    /** The calling code shown, e.g. "+1". */
    fun selectedCountryCode(): String = text.toString()
}
