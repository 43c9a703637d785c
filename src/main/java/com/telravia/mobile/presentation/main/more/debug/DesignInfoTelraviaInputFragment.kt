/*
 * Debug screen that exercises TelraviaInputLayout. It walks the inputs inflated inside
 * llTelraviaViews, attaches listeners that report clicks, text changes and focus through toasts,
 * and fills some types with sample text. It then sets a currency symbol on the price field and
 * error and warning icons with their own tap toasts. Last, it appends one picker field built in
 * code. The injected currencyRepository must be ready before onViewCreated, because the price
 * symbol is read from it there.
 */
package com.telravia.mobile.presentation.main.more.debug

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.telravia.mobile.presentation.app.utils.getCurrency
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentDebugDesignInfoTelraviaInputBinding
import com.telravia.mobile.domain.repository.CurrencyRepository
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.toast.Toast.Args
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout.EndIcon
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout.Type
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment
import javax.inject.Inject

class DesignInfoTelraviaInputFragment : Hilt_WelcomeFragment(7) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()

    }

    /**
     * Field-injected; as lateinit it throws if it is read before injection.
     */
    @Inject
    lateinit var currencyRepository: CurrencyRepository


    private var binding: FragmentDebugDesignInfoTelraviaInputBinding by viewBindings()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDebugDesignInfoTelraviaInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle("Дизайн-инфо")

        // This runs on every view creation. The views are freshly inflated each time, so the
        // dynamic field below is appended to llTelraviaViews only once per view.
        run {
            // Only the inflated children are seen here. The dynamic field is added after this
            // loop, so it gets no listeners or sample text.
            binding.llTelraviaViews.children.forEach {
                // Children that are not TelraviaInputLayout are skipped, not cast.
                val telraviaInputLayout = it as? TelraviaInputLayout ?: return@forEach

                telraviaInputLayout.setOnClickListener { Toast.show(requireContext(), "onClick") }

                // Shows the new text, or "empty" when the text is null or empty; typing "a" into
                // an empty field shows "afterTextChanged: a".
                telraviaInputLayout.addTextChangedListener {
                    Toast.show(
                        requireContext(),
                        "afterTextChanged: ${if (it.isNullOrEmpty()) "empty" else it}"
                    )
                }

                // Gaining focus shows "+focus", and losing it shows "-focus".
                telraviaInputLayout.setOnFocusChangeListener { _, hasFocus ->
                    Toast.show(requireContext(), "${if (hasFocus) "+" else "-"}focus")
                }

                // Only DATE, TIME, MULTISELECT and REQUIRED_SELECTOR get sample text; the other
                // branches leave the field as inflated.
                when (telraviaInputLayout.type) {
                    Type.PICKER -> {}
                    Type.SELECTOR -> {}
                    Type.DATE -> telraviaInputLayout.setTextQuietly("12.04.2009")

                    Type.TIME -> telraviaInputLayout.setTextQuietly("10:30")
                    Type.TIME_MIN_SEC -> {}
                    Type.DATETIME -> {}
                    Type.DIMENSION -> {}
                    Type.INTEGER -> {}
                    Type.DECIMAL -> {}
                    Type.MULTILINE_TEXT -> {}
                    Type.PRICE -> {}
                    Type.MONEY -> {}
                    Type.WEIGHT -> {}
                    Type.QUANTITY -> {}
                    Type.PERCENT -> {}
                    Type.MULTISELECT -> telraviaInputLayout.setTextQuietly("Option A, Option B")
                    Type.REQUIRED_SELECTOR -> telraviaInputLayout.setTextQuietly("Option A")
                    Type.TEXT -> {}
                }
            }

            // Reads the repository's current value once. If currencies are not loaded yet or none
            // is marked base, silPrice gets no symbol and is not updated later.
            val spbCurrency = currencyRepository.currencies.value.orEmpty().find { it.isBase }
            spbCurrency?.let {
                binding.silPrice.setEndIcon(EndIcon.Symbol(getCurrency(spbCurrency.code).symbol))
            }
            // The args pair the ERROR action with the required-field message and are handed to the
            // error icon of silError.
            val drawableError = Args(Toast.Action.ERROR, messageResId = R.string.error_field_required)
            binding.silError.setErrorIcon(EndIcon.Error(drawableError))
            binding.silError.setOnClickListener { Toast.show(requireContext(), "onClick") }
            // Distinct toast texts tell a tap on the end icon apart from a tap on the field
            // itself.
            binding.silError.setEndIconOnClickListener {
                Toast.show(
                    requireContext(),
                    "setEndIconOnClickListener"
                )
            }
            val drawableWarning =
                Args(Toast.Action.WARNING, messageResId = R.string.error_field_required)
            binding.silWarning.setErrorIcon(
                EndIcon.Warning(
                    drawable = R.drawable.ic_message_error,
                    tooltipMessage = drawableWarning,
                )
            )
            binding.silWarning.setOnClickListener { Toast.show(requireContext(), "onClick") }
            // Here the listener goes on the error icon, not on the end icon as with silError.
            binding.silWarning.setErrorIconOnClickListener {
                Toast.show(
                    requireContext(),
                    "setErrorIconOnClickListener"
                )
            }

            // Takes the full width and its own height, and the let adds it as the last child of
            // llTelraviaViews.
            TelraviaInputLayout(
                requireContext(), null, TelraviaInputLayout.Config(Type.PICKER, "Dynamic field")
            ).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                setTextQuietly("Hello")
            }.let(binding.llTelraviaViews::addView)
        }
    }
}
