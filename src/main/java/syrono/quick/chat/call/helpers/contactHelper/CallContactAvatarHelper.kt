/*
 * Turns a contact's stored photo URI into a round bitmap. getCallContactAvatar parses the URI and
 * loads the image. On Android Q and later it asks the content resolver for a square thumbnail
 * sized to the list avatar dimension, and on older versions it reads the full image through
 * MediaStore. It then hands the image to getCircularBitmap, which masks it to a circle. Any
 * exception while loading yields null instead of a bitmap.
 */
package syrono.quick.chat.call.helpers.contactHelper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.util.Size

import syrono.quick.chat.call.R
import syrono.quick.chat.call.helpers.isQPlus
import syrono.quick.chat.call.model.CallContact

class CallContactAvatarHelper(private val context: Context) {

    fun getCallContactAvatar(callContact: CallContact?): Bitmap? {
        // A null contact, a null URI or an empty URI string skips loading and falls through to the
        // final return null.
        callContact?.photoUri?.takeIf { it.isNotEmpty() }?.let {
            val photoUri = Uri.parse(it)
            return try {
                val contentResolver = context.contentResolver
                val imageBitmap = if (isQPlus()) {
                    val size = context.resources.getDimension(R.dimen.list_avatar_size).toInt()
                    contentResolver.loadThumbnail(photoUri, Size(size, size), null)
                } else {
                    MediaStore.Images.Media.getBitmap(contentResolver, photoUri)
                }
                getCircularBitmap(imageBitmap)
            } catch (e: Exception) {
                null
            }
        }

        return null
    }

    fun getCircularBitmap(input: Bitmap): Bitmap {
        val width = input.width
        // The output is width by width, so a 200×300 input gives a 200×200 circle and its bottom
        // 100 rows are dropped.
        val output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, input.width, input.height)
        val radius = input.width / 2f
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawCircle(radius, radius, radius, paint)
        // SRC_IN keeps the photo's pixels only where the circle was drawn, so everything outside
        // it stays transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(input, rect, rect, paint)
        return output
    }

}
