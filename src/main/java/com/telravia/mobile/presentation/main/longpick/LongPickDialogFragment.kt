/*
 * Shows a list of tappable actions with an optional header and footer. Callers can add actions or
 * a header before the dialog is shown, and onViewCreated merges these with the navigation
 * arguments held by the model and builds the rows. Tapping a row sends a fragment result keyed by
 * that row's request key, with its payload, and then closes the dialog. The list and header are
 * kept in plain fields that are not saved, so an instance restored from saved state dismisses
 * itself.
 */
package com.telravia.mobile.presentation.main.longpick

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.DialogLongPickBinding
import com.telravia.mobile.databinding.ItemLongPickActionBinding

class LongPickDialogFragment : Hilt_LongPickDialogFragment(0) {

    /**
     * Rows are drawn in this list's order, so actions added through methods come before those from
     * the arguments.
     */
    private val actionsArgs = arrayListOf<ActionArgsModel>()
    /**
     * onViewCreated replaces this with the arguments' value, so a value set before the dialog is
     * shown does not last.
     */
    var actionBack: String? = null
    private var headerTitle: String? = null
    private var footerView: View? = null
    /**
     * When set, this view takes the place of the title and the back button.
     */
    var headerView: View? = null
    private var footerRequestKey: String? = null

    private val model: LongPickVM by viewModels()

    private var binding: DialogLongPickBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A dialog restored from saved state is closed right away
        if (savedInstanceState != null) {
            dismiss()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLongPickBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The payload is the title; for example, title "Copy" sends "Copy".
     */
    fun addAction(icon: Int?, iconColor: Int?, title: String, titleColor: Int?, resultKey: String) {
        actionsArgs.add(ActionArgsModel(icon, iconColor, title, titleColor, null, null, title, resultKey))
    }

    /**
     * The payload is the subtitle when there is one, otherwise the title; with no subtitle and the
     * title "Share", it sends "Share".
     */
    fun addAction(icon: Int?, title: String, subtitle: String?, resultKey: String) {
        actionsArgs.add(ActionArgsModel(icon, null, title, null, subtitle, null, subtitle ?: title, resultKey))
    }

    fun addActionWithPayload(icon: Int?, title: String?, payload: String?, resultKey: String?) {
        actionsArgs.add(ActionArgsModel(icon, null, title, null, null, null, payload, resultKey))
    }

    /**
     * Clears the back label together with setting the title.
     */
    fun addHeader(headerTitle: String) {
        this.headerTitle = headerTitle
        this.actionBack = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Argument actions are appended after any added through addAction; a header title from the
        // arguments replaces an earlier one, and the back label from the arguments replaces its earlier value.
        actionsArgs.addAll(model.args.actionsArgs)
        actionBack = model.args.actionBack
        headerTitle = model.args.headerTitle ?: headerTitle
        // The footer request key is read only when a footer layout is given; without a layout, no
        // footer is shown.
        model.args.footerLayoutRes?.let {
            // With no parent, layout params from the footer's root tag are not applied.
            val view = LayoutInflater.from(context).inflate(it, null, false)!!
            footerView = view
            footerRequestKey = model.args.footerRequestKey
        }

        headerView?.let {
            binding.llLongPickCustomHeader.isVisible = true
            binding.tvLongPickTitle.isVisible = false
            binding.btnLongPickBack.isVisible = false
            binding.llLongPickCustomHeader.removeAllViews()
            binding.llLongPickCustomHeader.addView(it)
        } ?: run {
            binding.llLongPickCustomHeader.isVisible = false
            // A title shows the title view and leaves the divider as laid out; with no title, both
            // the divider and the title are hidden.
            val visibility = headerTitle != null
            if (visibility) {
                binding.tvLongPickTitle.isVisible = visibility
                binding.tvLongPickTitle.text = headerTitle
            } else {
                binding.ivLongPickDivider.isVisible = visibility
                binding.tvLongPickTitle.isVisible = visibility
            }
            // The back button only dismisses the dialog and sends no fragment result.
            if (actionBack.isNullOrBlank()) {
                binding.btnLongPickBack.isVisible = false
            } else {
                binding.btnLongPickBack.isVisible = true
                binding.btnLongPickBack.setOnClickListener { dismiss() }
            }
        }
        with(binding.llLongPickActions) {
            // Clears any rows already in the container before adding the current list.
            removeAllViews()
            actionsArgs.forEach { action ->
                ItemLongPickActionBinding.inflate(layoutInflater, this, false).run {
                    // An icon colour is applied only when an icon is present.
                    action.icon?.let {
                        ivLongPickActionIcon.setImageResource(it)
                        action.iconColor?.let { ivLongPickActionIcon.imageTintList = ColorStateList.valueOf(it) }
                    }
                    tvLongPickActionTitle.text = action.title
                    action.titleColor?.let { tvLongPickActionTitle.setTextColor(ColorStateList.valueOf(it)) }
                    if (action.subtitle.isNullOrBlank()) {
                        tvLongPickActionSubtitle.isVisible = false
                    } else {
                        tvLongPickActionSubtitle.isVisible = true
                        tvLongPickActionSubtitle.text = action.subtitle
                        // The subtitle colour is applied only when a non-blank subtitle is shown.
                        action.subtitleColor?.let { tvLongPickActionSubtitle.setTextColor(ColorStateList.valueOf(it)) }
                    }
                    root.setOnClickListener {
                        // The result bundle holds one entry under KEY_LONG_PICK_ACTION_PAYLOAD,
                        // and its value may be null.
                        setFragmentResult(action.requestKey, bundleOf(KEY_LONG_PICK_ACTION_PAYLOAD to action.payload))
                        dismiss()
                    }
                    addView(root)
                }
            }
        }
        // The footer sends an empty bundle under its request key and then dismisses; with no key
        // set, this code adds no click handler. The footer is not attached yet, so rootView here
        // is the inflated footer itself.
        footerView?.let {
            footerRequestKey?.let { requestKey ->
                it.rootView.setOnClickListener {
                    setFragmentResult(
                        requestKey,
                        bundleOf()
                    )
                    dismiss()
                }
            }
            binding.llLongPickCustomFooter.isVisible = true
            binding.llLongPickCustomFooter.removeAllViews()
            binding.llLongPickCustomFooter.addView(it)
        } ?: run {
            binding.llLongPickCustomFooter.isVisible = false
        }
    }

    companion object {
        /** The key of the picked row's payload in the result sent to the row's request key. */
        const val KEY_LONG_PICK_ACTION_PAYLOAD = "KEY_LONG_PICK_ACTION_PAYLOAD"
    }
}
