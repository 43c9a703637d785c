/*
 * Displays a read-only SMS preview taken from SmsPreviewVM: sender, recipient, body and an avatar
 * with the sender's initials. The preview comes in through the view model's Args and is read once
 * in onViewCreated, so the screen never refreshes afterwards. An empty menu provider is registered
 * against the view lifecycle. The file-level helper turns the sender name into the avatar's
 * initials.
 */
package com.telravia.mobile.presentation.main.communications.edit.sms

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
import com.telravia.mobile.databinding.FragmentSmsPreviewBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import dagger.hilt.android.AndroidEntryPoint
import kotlin.collections.getOrNull

@AndroidEntryPoint
class SmsPreviewFragment : Hilt_SmsPreviewFragment(), BottomSheetFragmentChild {

    override val model: SmsPreviewVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("communication-sms-view")

    private var binding: FragmentSmsPreviewBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSmsPreviewBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(getString(R.string.send_sms_preview_title))

        createMenu()

        val args = model.args.preview

        // A null or blank sender or recipient shows as a dash, and a null body shows as empty
        // text.
        binding.tvSender.text = args.sender?.takeIf { it.isNotBlank() } ?: "—"
        binding.tvRecipient.text = args.recipient?.takeIf { it.isNotBlank() } ?: "—"
        binding.tvMessage.text = args.body.orEmpty()

        // No image is passed, so the avatar shows initials. A null or empty sender gives "??".
        binding.aivSender.setAvatar(null, initialsFromName(args.sender.orEmpty()))
    }

    private fun createMenu() {
        // The provider adds no items and handles none. Because it is bound to viewLifecycleOwner
        // at STARTED, it is active only while the view is started and is dropped when the view is
        // destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
            },
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
        )
    }
}

// Initials from the first two words of the name, falling back to its first letter or "??"
private fun initialsFromName(name: String): String {
    val parts = name.split(" ")
    val first = parts.getOrNull(0)
    val second = parts.getOrNull(1)
    return when {
        // For example, "Ann Lee" gives "AL". "Ann  Lee" with two spaces splits into Ann, an empty
        // part and Lee, so the blank second part leaves just "A".
        !first.isNullOrBlank() && !second.isNullOrBlank() -> "${first[0]}${second[0]}"
        !first.isNullOrBlank() -> "${first[0]}"
        name.isNotBlank() -> "${name[0]}"
        else -> "??"
    }
}
