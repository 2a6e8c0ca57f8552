/*
 * Models one contact's names, numbers, tags, emails and selection state, and derives a display
 * name and a comparison string from them. getStringToCompare builds on getNameToDisplay: it copies
 * the contact with the normalized name, then uses the data class's toString to turn that copy into
 * text.
 */
package syrono.quick.chat.call.model.callNContact

import java.util.Locale

/**
 * The two internal lists are filled only when an instance is created, so changing phoneNumbers or
 * mNumbers later does not update them.
 */
data class ContactDataModel(
    var id: Long = 0,
    var phoneBookContactId: Long? = null,
    var name: String? = null,
    var number: String? = null,
    var formatedNumber: String? = null,
    var uri: String? = null,
    var identifier: String? = null,
    var tagName: String? = null,
    var colorHexCode: String? = null,
    var type: String? = null,
    var fileNameVCard: String? = null,
    var showInContacts: Boolean = true,

    var firstname: String? = null,
    var lastname: String? = null,

    // The contact readers pass phoneNumbers and mNumbers; their non-null entries fill the two lists below.
    var isContactBookContact: Boolean = false,
    var assetName: String? = null,
    var assetColor: String? = null,
    var phoneNumbers: List<String?> = emptyList(),
    var mNumbers: List<String?> = emptyList(),
    var phoneNumbersForInternal: List<String> = phoneNumbers.filterNotNull(),
    var formatedNumbersForInternal: List<String> = mNumbers.filterNotNull(),

    var emails: List<String> = emptyList(),

    var countryCode : String? = null,
    var isSelected: Boolean = false,
) : Comparable<ContactDataModel>{

    companion object {
        var sorting = 0
        var startWithSurname = false
    }

    /**
     * The id, uri and emails are cleared, so contacts that differ only in those fields, or in the
     * case or outer spaces of the name, give equal strings. For example, the names "  Ann " and
     * "ann" both become "ann".
     */
    fun getStringToCompare() =
        copy(id = 0, name = getNameToDisplay().lowercase(Locale.getDefault()), uri = "", emails = arrayListOf()).toString()

    fun getNameToDisplay(): String {
        val trimmedName = name?.trim()

        // Null, empty and whitespace-only names all give "".
        return when {
            name.isNullOrBlank() -> ""
            else -> trimmedName ?: ""
        }
    }

    override fun compareTo(other: ContactDataModel): Int {
        return 0
    }

}
