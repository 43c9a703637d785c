package com.telravia.mobile.presentation.main.files

import android.widget.Filter
import com.telravia.mobile.model.other.Attachment

/**
 * The file list's search: keeps the attachments whose original file name holds the query (case
 * ignored); an empty query shows them all. When a query finds nothing, the adapter's
 * notFoundListener is told.
 */
class FileFilter(private val adapter: FileAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val all = adapter.fileList.orEmpty()
        val query = constraint?.toString()?.trim().orEmpty()
        val found = if (query.isEmpty()) all else all.filter { it.file.originalFilename.contains(query, ignoreCase = true) }
        return FilterResults().apply {
            values = found
            count = found.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val found = results?.values as? List<Attachment> ?: emptyList()
        adapter.filteredCollection = found
        adapter.notifyDataSetChanged()
        if (found.isEmpty() && !constraint.isNullOrBlank()) {
            adapter.notFoundListener?.invoke()
        }
    }
}
