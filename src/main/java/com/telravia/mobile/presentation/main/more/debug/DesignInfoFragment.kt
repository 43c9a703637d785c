/*
 * Lists design sample screens in a RecyclerView for debugging. Each row pairs a title with a
 * factory lambda. On a tap, the adapter's binder calls that lambda and replaces the content of
 * R.id.fcv_main in the parent fragment manager with the new fragment. The binding is set in
 * onCreateView and read in onViewCreated, so the list is wired only after the view exists.
 */
package com.telravia.mobile.presentation.main.more.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentDebugDesignInfoBinding
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment
import com.telravia.mobile.presentation.main.more.MoreOptionViewBinder
import com.telravia.mobile.presentation.app.utils.replace

class DesignInfoFragment : Hilt_WelcomeFragment(6) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()

    }

    /**
     * Holds the current view's binding; it is set in onCreateView before onViewCreated reads it.
     */
    private var binding: FragmentDebugDesignInfoBinding by viewBindings()


    /**
     * A tapped row's own factory builds the screen that replaces this one.
     */
    private val adapter = SimpleAdapter(
        MoreOptionViewBinder(8) { item: Pair<String, () -> Fragment> ->
            parentFragmentManager.replace(R.id.fcv_main, item.second(), null)
        }
    )

    /**
     * The rows in screen order. Each entry holds a lambda, so every tap builds a new fragment
     * instance.
     */
    val fragmentListFactory = listOf(
        "Button" to { Fragment(R.layout.fragment_debug_design_info_button) },
        "Tooltip" to { Fragment(R.layout.fragment_debug_design_info_tooltip) },
        "text_appearance" to { Fragment(R.layout.fragment_debug_design_info_text_appearance) },
        "TelraviaInputLayout" to { DesignInfoTelraviaInputFragment() },
        "Banner" to { Fragment(R.layout.fragment_debug_design_info_banner) },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentDebugDesignInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle("Дизайн-инфо")
        // The adapter lives as long as the fragment, so a recreated view is given the same adapter
        // again.
        binding.rvScreenList.adapter = adapter
        // Each row carries its own factory, so a tap opens that row's screen.
        adapter.submitList(fragmentListFactory)


    }

}
