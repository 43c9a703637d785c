/*
 * Applies one observed stream of the files screen to FilesFragment, with classId fixed at
 * construction choosing which stream an instance handles and how its untyped value is cast.
 * Boolean streams toggle the bottom loader, swipe refresh and the not-allowed view. List streams
 * replace the adapter's fileList and filteredCollection together. Event streams open, share, toast
 * or show a dialog once, marking the Event handled before acting.
 */
package com.telravia.mobile.presentation.main.files

import com.telravia.mobile.openFile
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.model.other.SavedRemoteFile
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.chats.gallery.GalleryActivity

class FilesFragmentObserver(
    private val classId: Int,
    private val fragment: FilesFragment,
) : Observer<Any?> {

    /**
     * A value of the wrong type for this classId throws ClassCastException at its first emission,
     * not when the observer is registered.
     */
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                // Cases 0 and 3 both drive showBottomLoader, so whichever stream emits last
                // decides the loader's visibility.
                val loading = value as Boolean
                fragment.showBottomLoader(loading)
            }

            1 -> {
                val (items, isLoadingNewPage) =
                    value as Pair<List<Attachment>?, Boolean>
                fragment.adapter?.also {
                    // A null list is treated like an empty one, clearing the adapter instead of
                    // leaving the previous items on screen.
                    if (items != null) {
                        it.fileList = items
                        it.filteredCollection = items
                        it.notifyDataSetChanged()
                    } else {
                        it.fileList = mutableListOf()
                        it.filteredCollection = mutableListOf()
                        it.notifyDataSetChanged()
                    }
                }
                with(fragment.binding) {
                    // The placeholder hides only for a non-empty list: null gives null == true,
                    // which is false, and an empty list gives false, so both leave it shown.
                    vFilesEmpty.rootView.isGone = items?.isNotEmpty() == true
                    if (isLoadingNewPage) rvFiles.smoothScrollToPosition(0)
                }
            }

            2 -> {
                val isRefreshing = value as Boolean
                fragment.binding.swipeToRefresh.isRefreshing = isRefreshing
            }

            3 -> {
                val downloading = value as Boolean
                fragment.showBottomLoader(downloading)
            }

            4 -> {
                val permissionDenied = value as Boolean
                fragment.binding.vFilesNotAllowed.rootView.isVisible = permissionDenied
            }

            5 -> {
                fragment.adapter?.also {
                    it.fileList = mutableListOf()
                    it.filteredCollection = mutableListOf()
                    it.notifyDataSetChanged()
                }
            }

            6 -> {
                // A non-null string shows the retry view and becomes its description; null hides
                // the view and leaves the old text in place.
                val error = value as String?
                if (error != null) {
                    fragment.binding.vFilesRetry.rootView.visibility = View.VISIBLE
                    fragment.binding.vFilesRetry.tvRetryDescription.text = error
                } else {
                    fragment.binding.vFilesRetry.rootView.visibility = View.GONE
                }
            }

            7 -> {
                val openedFile = value as Event<*>
                if (!openedFile.handled) {
                    // Setting handled first makes a second delivery of the same Event do nothing,
                    // so the gallery is not launched twice.
                    openedFile.handled = true
                    val savedFile = openedFile.value as SavedRemoteFile
                    GalleryActivity.startActivity(
                        fragment.requireContext(),
                        savedFile.remoteFile.fileName,
                        savedFile.remoteFile.createdAt.toDateTime1String(),
                        savedFile.savedUri.toString()
                    )
                }
            }

            8 -> {
                val sharedFile = value as Event<*>
                if (!sharedFile.handled) {
                    sharedFile.handled = true
                    val savedFile = sharedFile.value as SavedRemoteFile
                    // Unlike case 7, this passes the Uri object and the whole remoteFile to
                    // openFile instead of launching the gallery.
                    openFile(
                        fragment.requireContext(),
                        savedFile.savedUri,
                        savedFile.remoteFile
                    )
                }
            }

            9 -> {
                val toast = value as Event<*>
                if (!toast.handled) {
                    toast.handled = true
                    val args = toast.value as Toast.Args
                    val toastView = Toast.makeText(fragment.requireActivity(), args)
                    // Only a LOAD toast is kept on the fragment so case 10 can hide it later; a
                    // null result from makeText is skipped.
                    if (toastView != null && toastView.args.action == Toast.Action.LOAD) {
                        fragment.loadingToast = toastView
                    }
                }
            }

            10 -> {
                val loadingToastClosed = value as Event<*>
                if (!loadingToastClosed.handled) {
                    loadingToastClosed.handled = true
                    // With no stored loading toast, the event is still consumed and nothing else
                    // happens.
                    fragment.loadingToast?.hide(true)
                }
            }

            else -> {
                // Any classId above 10 or below 0 lands here and expects an Event carrying a title
                // and message Pair.
                val logException = value as Event<*>
                if (!logException.handled) {
                    logException.handled = true
                    val (title, message) = logException.value as Pair<String, String>
                    // The event is already marked handled, so with no activity attached the dialog
                    // is dropped for good.
                    if (fragment.activity != null) {
                        MaterialAlertDialogBuilder(fragment.requireActivity())
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
            }
        }
    }
}
