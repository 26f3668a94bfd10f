/*
 * Shows a list of strings in a RecyclerView, one plain TextView per entry, bound by position from
 * data.
 */
package com.bratetra.scalebar

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Edits to this list are not observed, so callers must call a notify method after changing it.
     */
    val data: MutableList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(TextView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The TextView is created without layout params, so each bind gives it full width and
        // wrapped height.
        holder.itemView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        (holder.itemView as TextView).text = data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }


}
