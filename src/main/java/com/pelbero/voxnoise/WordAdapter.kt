/*
 * Holds an in-memory list of words and shows each one as a TextView row. The list only grows by
 * appending and only shrinks by emptying it all at once. Every change to the list is followed by
 * the matching notify call, so the RecyclerView stays in step.
 */
package com.pelbero.voxnoise

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbero.R

// ── RecyclerView adapter ──────────────────────────────────────────────────────

/**
 * Displays generated words as a scrolling list.
 *
 * Thread safety: [addWord] and [clear] MUST be called on the main thread.
 */
class WordAdapter(
    private val tMode: Boolean = false,
    private val tModeTypeface: Typeface? = null,
) : RecyclerView.Adapter<WordAdapter.WordViewHolder>() {

    class WordViewHolder(val tv: TextView) : RecyclerView.ViewHolder(tv)

    private val words = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_word, parent, false) as TextView
        /**
         * In tMode every row gets white, size-16 text, in monospace unless another typeface was
         * given.
         */
        if (tMode) {
            v.typeface = tModeTypeface ?: Typeface.MONOSPACE
            v.setTextColor(Color.WHITE)
            v.textSize = 16f
        }
        return WordViewHolder(v)
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        // Whitespace is trimmed only for display; the stored word keeps it.
        holder.tv.text = words[position].trim()
    }

    override fun getItemCount(): Int = words.size

    fun addWord(word: String) {
        words.add(word)
        notifyItemInserted(words.size - 1)
    }

    fun clear() {
        // The count is read before clearing, because afterwards the size is zero and no rows would
        // be reported removed.
        val n = words.size
        words.clear()
        notifyItemRangeRemoved(0, n)
    }
}
