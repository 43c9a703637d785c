package com.telravia.mobile.presentation.main.analytics.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.analytics.delegates.SelectDateRangeDelegate
import com.telravia.mobile.presentation.main.analytics.getTitle
import com.telravia.mobile.presentation.main.analytics.toStr
import kotlin.reflect.KClass

/**
 * Edit screen of one analytics widget: its description, the widget itself as a live preview, and
 * the inputs [createInputs] lists (in that order). Changes go to the preview's view model; Save
 * stores the edited widget through [model] and leaves the screen.
 */
abstract class BaseEditAnalyticsWidgetFragment<VM : BaseEditAnalyticsWidgetViewModel, Switch : AnalyticsSwitch> :
    SimpleAnalyticsFragment() {

    abstract val model: VM

    /** The switch kind the widget's header toggles between. */
    abstract val switchClass: KClass<Switch>

    abstract val widgetDescriptionResId: Int

    abstract val widgetView: BaseAnalyticsView<*>

    abstract fun createInputs(): List<Input>

    /** The widget as edited so far: the preview's view model holds it. */
    val widgetModel: AnalyticsWidget get() = widgetView.model.widget

    val inputs: List<Input> by lazy { createInputs().onEach { it.attach(this) } }

    /** Period picker of the edit screen; a picked period goes to the preview and the inputs. */
    val selectDateRangeDelegate: SelectDateRangeDelegate by lazy {
        SelectDateRangeDelegate(
            this,
            "EDIT_WIDGET_DELEGATE_REQUEST_KEY",
            { widgetModel.period },
            { period: AnalyticsPeriod, _: Boolean ->
                widgetView.model.updatePeriod(period)
                updateInputs()
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(context).apply { setText(widgetDescriptionResId) })
        (widgetView.parent as? ViewGroup)?.removeView(widgetView)
        content.addView(widgetView)
        inputs.forEach { (it.view.parent as? ViewGroup)?.removeView(it.view); content.addView(it.view) }
        content.addView(android.widget.Button(context).apply {
            setText(R.string.analytics_edit_save)
            setOnClickListener { model.save(widgetModel) }
        })
        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        widgetView.bind(this, model.args)
        widgetView.model.onWidgetChanged.observe(viewLifecycleOwner) { updateInputs() }
        model.onNavigateUp.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        updateInputs()
    }

    fun updateInputs() {
        inputs.forEach { it.update() }
    }

    /**
     * One row of the edit screen. [type] picks which field of its kind the row edits; the fragment
     * comes with the constructor or, for rows built inside the fragment's class, when the list is read.
     */
    abstract class Input(fragment: BaseEditAnalyticsWidgetFragment<*, *>?, val type: Int) {

        var fragment: BaseEditAnalyticsWidgetFragment<*, *>? = fragment
            private set

        val requireFragment: BaseEditAnalyticsWidgetFragment<*, *>
            get() = checkNotNull(fragment) { "${javaClass.simpleName} is not attached to its screen" }

        val view: View by lazy { createView() }

        fun attach(fragment: BaseEditAnalyticsWidgetFragment<*, *>) {
            this.fragment = fragment
        }

        protected abstract fun createView(): View

        /** Shows the edited widget's current value. */
        abstract fun update()
    }

    /** Type 0: the period the widget covers (opens the period picker); type 1: the dates it spans now. */
    class Period(fragment: BaseEditAnalyticsWidgetFragment<*, *>?, type: Int) : Input(fragment, type) {

        constructor(type: Int) : this(null, type)

        override fun createView(): View {
            val fragment = requireFragment
            val context = fragment.requireContext()
            val label = context.getString(if (type == 0) R.string.period else R.string.analytics_edit_dates)
            return TelraviaInputLayout(context, null, TelraviaInputLayout.Config(TelraviaInputLayout.Type.SELECTOR, label)).apply {
                setOnClickListener { fragment.selectDateRangeDelegate.onSelectClick() }
            }
        }

        override fun update() {
            val fragment = requireFragment
            val layout = view as TelraviaInputLayout
            layout.setTextQuietly(
                if (type == 0) fragment.widgetModel.period?.getTitle(fragment.requireContext())
                else fragment.widgetView.model.dateRange.toStr()
            )
        }
    }
}
