// Stand-in for com.l4digital.fastscroll.FastScrollRecyclerView, which no registry here serves.
// The project uses only the RecyclerView API on it, so it is a plain RecyclerView without the fast-scroll thumb.
package com.l4digital.fastscroll

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Has no context-only constructor, unlike the library.
 */
class FastScrollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
