/*
 * Shows a read-only preview of a letter inside a bottom sheet. The view model supplies a
 * LetterPreview from the fragment arguments. onViewCreated copies sender, recipient and subject
 * into text views and renders the body as HTML in a WebView. A menu provider tied to the view
 * lifecycle empties the activity's options menu while this screen is shown.
 */
package com.telravia.mobile.presentation.main.communications.edit.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentEmailPreviewBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import dagger.hilt.android.AndroidEntryPoint
import kotlin.text.Charsets

@AndroidEntryPoint
class EmailPreviewFragment : Hilt_EmailPreviewFragment(), BottomSheetFragmentChild {
    private var binding by viewBindings<FragmentEmailPreviewBinding>()
    override val model by viewModels<EmailPreviewVM>()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-email-view")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmailPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(getString(R.string.send_email_preview_title))
        // Bound to viewLifecycleOwner at STARTED, so the provider is added when the view starts
        // and removed when it stops or is destroyed.
        requireActivity().addMenuProvider(
            createMenu(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        )

        binding.apply {
            val letter = model.args.preview
            pbvFrom.setText(letter.senderString?.takeUnless { it.isBlank() } ?: "—")
            pbvTo.setText(letter.recipient?.takeUnless { it.isBlank() } ?: "—")
            // Unlike sender and recipient, a null or blank subject shows an empty string rather
            // than a dash.
            letter.theme?.takeUnless { it.isBlank() }.let { pbvSubject.setText(it ?: "") }
            // A null or blank body leaves the WebView unloaded. Otherwise the HTML string is
            // loaded directly as UTF-8 text/html with no base or history URL.
            letter.body?.takeUnless { it.isBlank() }?.let {
                webViewBody.loadDataWithBaseURL(
                    null, it, "text/html", Charsets.UTF_8.name(), null
                )
            }
        }
    }

    private fun createMenu(): MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Clears any items other providers placed in the menu. Returning false below means no
            // item selection is consumed here.
            menu.clear()
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    }
}
