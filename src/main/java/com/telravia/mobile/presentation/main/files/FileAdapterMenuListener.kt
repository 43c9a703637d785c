/*
 * Turns clicks in popup menus on file rows and tag items into view-model calls or outgoing
 * intents. onMenuItemClick picks a handler by id, and each handler casts first and second, then
 * branches on the clicked menu item id. The file handler deletes the attachment through the files
 * view model, opens its url, or shares its name and url as text, reaching the fragment through the
 * adapter's onItemClickListener. The tag handlers launch attach, detach or delete work on a
 * tagging delegate or a customer view model.
 */
package com.telravia.mobile.presentation.main.files

import com.telravia.mobile.presentation.app.utils.createViewIntent
import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import com.telravia.mobile.R
import com.telravia.mobile.model.customer.tag.CustomerTag
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.model.tag.TagLink
import com.telravia.mobile.presentation.main.tags.TagsLayout
import com.telravia.mobile.presentation.main.customers.detail.CustomerFragment
import com.telravia.mobile.presentation.main.customers.detail.CustomerVMOnAttachTag
import com.telravia.mobile.presentation.main.customers.detail.CustomerVMOnDeleteTag
import com.telravia.mobile.presentation.main.customers.detail.CustomerVMOnDetachTag
import com.telravia.mobile.presentation.main.tags.TaggingDelegateOnAttachTag
import com.telravia.mobile.presentation.main.tags.TaggingDelegateOnDeleteTag
import com.telravia.mobile.presentation.main.tags.TaggingDelegateOnDetachTag

/**
 * One listener for three menus, chosen by id. 0 expects FileAdapter and Attachment. 1 expects
 * TagsLayout and TagLink. Any other id expects CustomerFragment and CustomerTag. A
 * mismatched pair throws ClassCastException when the menu item is clicked.
 */
class FileAdapterMenuListener(
    private val id: Int,
    private val first: Any,
    private val second: Any,
) : PopupMenu.OnMenuItemClickListener {
    /**
     * Returns whatever the chosen handler returns; true marks the menu click as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (id) {
            0 -> return onFileMenuItemClick(item)
            1 -> return onTagLinkMenuItemClick(item)
            else -> return onCustomerTagMenuItemClick(item)
        }
    }

    /**
     * Every file action needs the adapter's onItemClickListener, because the fragment, the model
     * and the service helper are reached through it. Without one the click does nothing, yet it
     * still returns true, as do menu ids not listed here.
     */
    private fun onFileMenuItemClick(item: MenuItem): Boolean {
        val fileAdapter = first as FileAdapter
        val fileWithDate = second as Attachment
        when (item.itemId) {
            R.id.action_remove -> {
                val itemClickListener = fileAdapter.onItemClickListener
                if (itemClickListener != null) {
                    val files =
                        itemClickListener.fragment.model
                    val attachmentId = fileWithDate.id
                    // The bottom loader is switched on before the launch, so it is up while the
                    // work runs. The launch receives a FilesVMUpdateFiles and a
                    // FilesVMDeleteAttachment built for this attachment id.
                    files._showBottomLoader.value = true
                    files.launchWithExceptionHandler(
                        null,
                        FilesVMUpdateFiles(
                            files,
                            1
                        ),
                        FilesVMDeleteAttachment(files, attachmentId)
                    )
                }
            }

            R.id.action_go_to_link -> {
                val filesItemClickListener = fileAdapter.onItemClickListener
                if (filesItemClickListener != null) {
                    val file = fileWithDate.file
                    if (file != null) {
                        // A null file skips the action; otherwise the fragment starts the view
                        // intent built from the file url.
                        val goToLinkIntent = createViewIntent(file.url)
                        filesItemClickListener.fragment.startActivity(goToLinkIntent)
                    }
                }
            }

            R.id.action_share -> {
                val filesItemClickListener2 = fileAdapter.onItemClickListener
                if (filesItemClickListener2 != null) {
                    val file = fileWithDate.file
                    if (file != null) {
                        val serviceHelper = filesItemClickListener2.fragment.serviceHelper
                        // Plain text share: the subject is the file name, and the text is the
                        // name, a blank line, then the url, e.g. report.pdf with its url two lines
                        // below.
                        val shareIntent = Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_SUBJECT, file.originalFilename)
                            .putExtra(
                                Intent.EXTRA_TEXT,
                                "${file.originalFilename}\n\n${file.url}"
                            )
                        // The chooser starts only when some activity can take ACTION_SEND. It is
                        // started from the application context, which requires
                        // FLAG_ACTIVITY_NEW_TASK because there is no activity task to join.
                        if (shareIntent.resolveActivity(serviceHelper.application.packageManager) != null) {
                            serviceHelper.application.startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    null
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Each of the three actions needs both the link's taggableId and its tag. If either is null
     * nothing is launched, but the click still counts as handled; unknown menu ids return false.
     */
    private fun onTagLinkMenuItemClick(item: MenuItem): Boolean {
        val eventTagAdapter = first as TagsLayout
        val tagLink = second as TagLink
        when (item.itemId) {
            R.id.mi_customer_tag_attach -> {
                val taggingDelegate =
                    eventTagAdapter.model
                val id = tagLink.taggableId
                if (id != null) {
                    val tag = tagLink.tag
                    if (tag != null) {
                        taggingDelegate.launchWithExceptionHandler(
                            block = TaggingDelegateOnAttachTag(taggingDelegate, id, tag)
                        )
                    }
                }
            }

            R.id.mi_customer_tag_detach -> {
                val taggingDelegate = eventTagAdapter.model
                val id = tagLink.taggableId
                if (id != null) {
                    val tag = tagLink.tag
                    if (tag != null) {
                        taggingDelegate.launchWithExceptionHandler(
                            block = TaggingDelegateOnDetachTag(taggingDelegate, id, tag)
                        )
                    }
                }
            }

            R.id.mi_customer_tag_delete -> {
                val taggingDelegate = eventTagAdapter.model
                val id = tagLink.taggableId
                if (id != null) {
                    val tag = tagLink.tag
                    if (tag != null) {
                        taggingDelegate.launchWithExceptionHandler(
                            block = TaggingDelegateOnDeleteTag(taggingDelegate, id, tag)
                        )
                    }
                }
            }

            else -> return false
        }
        return true
    }

    /**
     * Each action is wrapped with the customer tag and the model and handed to
     * performActionAndRefreshTags with true. The tag is passed with no null checks, and unknown
     * menu ids return false.
     */
    private fun onCustomerTagMenuItemClick(item: MenuItem): Boolean {
        val fragment =
            first as CustomerFragment
        val customerTag = second as CustomerTag
        when (item.itemId) {
            R.id.mi_customer_tag_attach -> fragment.model.performActionAndRefreshTags(
                CustomerVMOnAttachTag(
                    fragment.model,
                    customerTag
                ),
                true
            )

            R.id.mi_customer_tag_detach -> fragment.model.performActionAndRefreshTags(
                CustomerVMOnDetachTag(
                    fragment.model,
                    customerTag
                ),
                true
            )

            R.id.mi_customer_tag_delete -> fragment.model.performActionAndRefreshTags(
                CustomerVMOnDeleteTag(
                    fragment.model,
                    customerTag
                ),
                true
            )

            else -> return false
        }
        return true
    }
}
