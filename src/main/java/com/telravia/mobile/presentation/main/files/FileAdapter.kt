/*
 * Lists file attachments in a RecyclerView. fileList holds the whole list and filteredCollection
 * holds the rows shown; the collection setter points both at the new list, and getFilter hands out
 * one FileFilter built with this adapter. Each bind fills in the name, the date, a size in binary
 * units, and either an image preview or a MIME type icon. It then attaches fresh listeners:
 * FileAdapterClickListener id 0 opens the row's PopupMenu, whose items go to
 * FileAdapterMenuListener id 0, and id 16 passes a row click to onItemClickListener.
 */
package com.telravia.mobile.presentation.main.files

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.presentation.app.glide.load
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ItemFileBinding
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.model.other.RemoteFile
import com.telravia.mobile.presentation.app.deprecated.MimeTypeUtil
import com.telravia.mobile.presentation.app.deprecated.MimeTypeUtils
import com.telravia.mobile.presentation.app.toDateTime1String
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

class FileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Rows on screen; the item count, the item ids and binding read only this list.
     */
    var filteredCollection: List<Attachment>? = null
    var fileList: List<Attachment>? = null
    var fileFilter: FileFilter? = null
    var notFoundListener: (() -> Unit)? = null
    var onItemClickListener: FilesFragmentItemClickListener? = null

    /** The attachments to list; setting them shows them all until a search narrows them. */
    var collection: List<Attachment>?
        get() = fileList
        set(value) {
            fileList = value
            filteredCollection = value
            notifyDataSetChanged()
        }

    override fun getFilter(): Filter {
        // Built on the first call and stored, so later calls return the same instance.
        val fileFilter = this.fileFilter ?: FileFilter(this).also {
            this.fileFilter = it
        }
        return fileFilter
    }

    /**
     * A null list counts as empty, so the !! in onBindViewHolder is only reached once a list is
     * set.
     */
    override fun getItemCount(): Int = filteredCollection?.size ?: 0

    override fun getItemId(position: Int): Long {
        // Uses the attachment id, falling back to the position when the list or the id is null.
        return filteredCollection?.get(position)?.id?.toLong() ?: position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ViewBindingViewHolder<ItemFileBinding>) {
            val itemView = itemView
            val context = itemView.context
            val fileWithDate = filteredCollection!![position]
            val file = fileWithDate.file
            if (file != null) {
                var url: String? = null
                // url stays null unless the file is an image with a non-empty url.
                if (file.isImage && file.url.isNotEmpty()) {
                    url = file.url
                }
                binding.fileName.text = file.originalFilename
                val dataFormat = file.createdAt.toDateTime1String()
                binding.fileDate.text = dataFormat
                val fileSize = file.size
                val units = arrayOf("B", "kB", "MB", "GB", "TB")
                // Power of 1024 the size reaches: 1536 gives about 1.06, so 1, which picks kB. The
                // value is not used when the size is 0 or less.
                val digitGroups =
                    (log10(fileSize.toDouble()) / log10(1024.0)).toInt()
                // Divides by 1024 to that power and keeps at most one decimal, with grouping. 1536
                // shows 1.5 kB, 1000 shows 1,000 B in an English locale, and a size of 0 or less
                // shows just 0 with no unit.
                val fileSyze =
                    if (fileSize <= 0) "0" else DecimalFormat("#,##0.#").format(
                        fileSize / 1024.0.pow(
                            digitGroups.toDouble()
                        )
                    ) + " " + units[digitGroups]
                binding.fileSize.text = fileSyze

                if (file.isImage) {
                    binding.fileImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.fileImage.load(url, R.drawable.ic_default_item)
                } else {
                    binding.fileImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    val filename = file.originalFilename
                    // Exact MIME type icon first, then the icon of the main type, else the generic file icon
                    val mimeTypes = MimeTypeUtils.determineMimeTypesByFilename(filename)
                    val iconResource = if (mimeTypes != null && mimeTypes.size >= 1) {
                        mimeTypes.firstNotNullOfOrNull { MimeTypeUtil.MIMETYPE_TO_ICON_MAPPING[it] }
                            ?: mimeTypes.firstNotNullOfOrNull {
                                // The main type is the part before the slash, e.g. image from
                                // image/png.
                                MimeTypeUtil.MAIN_MIMETYPE_TO_ICON_MAPPING[it.split("/")[0]]
                            }
                            ?: R.drawable.file
                    } else {
                        R.drawable.file
                    }
                    binding.fileImage.setImageResource(iconResource)
                }
            } else {
                // An attachment without a file still gets placeholder text, the generic icon, its
                // menu and its row click.
                binding.fileName.setText(R.string.not_specified)
                binding.fileDate.setText(R.string.not_specified)
                binding.fileSize.setText(R.string.not_specified)
                binding.fileImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.fileImage.setImageResource(R.drawable.file)
            }
            // The menu and listeners are rebuilt on each bind, so a recycled row always acts on
            // the attachment it now shows.
            val fileOptionsPopupMenu =
                PopupMenu(context, binding.fileOptionsIcon)
            fileOptionsPopupMenu.inflate(R.menu.file_item_options_menu)
            fileOptionsPopupMenu.setOnMenuItemClickListener(
                FileAdapterMenuListener(
                    0,
                    this@FileAdapter,
                    fileWithDate
                )
            )
            binding.fileOptionsIcon.setOnClickListener(
                FileAdapterClickListener(
                    0,
                    binding,
                    fileOptionsPopupMenu
                )
            )
            itemView.setOnClickListener(
                FileAdapterClickListener(
                    16,
                    this@FileAdapter,
                    fileWithDate
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; every row uses ItemFileBinding, which the holder cast in
        // onBindViewHolder relies on.
        return ViewBindingViewHolder(ItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
