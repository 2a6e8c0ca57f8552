@file:JvmName("JsonHelper")

package syrono.quick.chat.call.helpers

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.google.gson.Gson

/**
 * Objects travel between screens as Gson JSON in String extras. Each function below comes in the
 * two call forms the screens use: top-level with the value first, and as an extension.
 */
fun objToString(obj: Any): String = Gson().toJson(obj)

@JvmName("objToStringExt")
fun Any.objToString(): String = objToString(this)

/**
 * Gives null for null, empty or malformed JSON.
 */
fun <T> stringToObj(json: String, clazz: Class<T>): T? {
    return try {
        Gson().fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }
}

@JvmName("stringToObjExt")
fun <T> String?.stringToObj(clazz: Class<T>): T? = stringToObj(this ?: "", clazz)

/**
 * The String extra under key, or "" when there is none.
 */
fun getIntentString(intent: Intent, key: String): String = intent.getStringExtra(key) ?: ""

@JvmName("getIntentStringExt")
fun Intent.getIntentString(key: String): String = getIntentString(this, key)

/**
 * The String extra under key in the result's data, or "" when there is none.
 */
fun getResultString(key: String, result: ActivityResult): String =
    result.data?.getStringExtra(key) ?: ""

/**
 * Reads the JSON String extra under key as clazz; null when absent or malformed.
 */
fun <T> Intent.getObj(key: String, clazz: Class<T>): T? = stringToObj(getIntentString(key), clazz)
