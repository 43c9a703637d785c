package com.telravia.mobile.presentation.app.view.filters

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.presentation.main.more.debug.SharedCheckedChangeListener

/**
 * The saved filter templates of a list as a row of chips, at most one checked: the template whose
 * filter is the list's current filter. Pressing a chip reports its template (null when it is
 * unchecked) to [onTemplateSelectedListener]; checking a chip from code reports nothing.
 */
class FilterTemplateChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChipGroup(context, attrs) {

    /** What a chip stands for. */
    class ChipTag(val template: FilterTemplate)

    @set:JvmName("assignOnTemplateSelectedListener")
    var onTemplateSelectedListener: ((FilterTemplate?) -> Unit)? = null

    init {
        isSingleSelection = true
        isSingleLine = true
    }

    fun setOnTemplateSelectedListener(listener: (FilterTemplate?) -> Unit) {
        onTemplateSelectedListener = listener
    }

    /** Shows one chip per template, in the list's order; the checked chip is kept when it remains. */
    fun updateTemplateChips(templates: List<*>) {
        val checked = checkedTemplate()
        removeAllViews()
        templates.filterIsInstance<FilterTemplate>().forEach { template ->
            val tag = ChipTag(template)
            addView(Chip(context).apply {
                text = template.name
                isCheckable = true
                this.tag = tag
                isChecked = template.id == checked?.id
                setOnCheckedChangeListener(SharedCheckedChangeListener(this@FilterTemplateChips, 2, tag))
            })
        }
    }

    /** As [updateTemplateChips], for the templates loaded from the server. */
    fun setSelectedTemplate(templates: List<FilterTemplate>) = updateTemplateChips(templates)

    /** Checks the chip of [template] (none for null). */
    fun setTemplate(template: FilterTemplate?) = check { it.id == template?.id }

    /**
     * Checks the chip of the template whose filter equals [filter] (none when no template does);
     * true when one was checked.
     */
    fun setFilterTemplateSelected(filter: Filter?): Boolean = check { filter != null && it.filter == filter }

    /** Checks the chips whose template [predicate] accepts and unchecks the rest; true when any was checked. */
    private fun check(predicate: (FilterTemplate) -> Boolean): Boolean {
        var anyChecked = false
        for (i in 0 until childCount) {
            val chip = getChildAt(i) as? Chip ?: continue
            chip.isChecked = (chip.tag as? ChipTag)?.template?.let(predicate) == true
            anyChecked = anyChecked || chip.isChecked
        }
        return anyChecked
    }

    private fun checkedTemplate(): FilterTemplate? =
        (0 until childCount).mapNotNull { getChildAt(it) as? Chip }.firstOrNull { it.isChecked }
            ?.let { (it.tag as? ChipTag)?.template }
}
