/*
 * Adds two more kinds of expandable field to the dynamic filter screen: a tags field, made of an
 * input layout and a checkbox, and a field with a default value. Building removes the old views,
 * then composes every field and attaches its listeners. setFilterFullData later pushes one filter
 * into each built field. Tags views live in mapODynamicTags, and default-value views live in the
 * base class cache. A subclass supplies the blocks that decide how each field reacts to a tap, a
 * clear or a toggle, and what text it shows.
 */
package com.telravia.mobile.presentation.main.filterfields

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox

import com.telravia.mobile.R
import com.telravia.mobile.databinding.FilterFieldTagsBinding
import com.telravia.mobile.model.FilterWCustomFields
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.base.settings.FilterFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.previewfields.models.ListableField

abstract class FilterFragmentWTagsNDefValue<F : FilterWCustomFields, X,T,D,N,A : DynamicFilterPresenterArgs,V,O : FilterFieldsOwnerPresentation> :
    DynamicFilterFragment<F, X, N, A, V, O>() where X : FilterFieldPresentation.Expandable,T : FilterFieldPresentation.Expandable.Tags,D : FilterFieldPresentation.Expandable.WDefaultValue, N : FilterFieldPresentation.NonExpandable,V : ViewStateWDynamicFilter {
    /**
     * Keyed by field identifier and filled only by RegularTagsDynamicField.composeView.
     * setupListeners and setData look entries up with !!, so they must run after composeView for
     * the same identifier.
     */
    protected val mapODynamicTags: LinkedHashMap<String, Pair<TelraviaInputLayout, AppCompatCheckBox>> = linkedMapOf()
    override fun buildFilters(filterFields: List<ListableField>) {
        // Each field is composed before its listeners are set, because setupListeners reads the
        // views that composeView registered.
        filterFields.map { it.toDynamicField() }.run {
            removeViews()
            forEach {
                it.composeView()
                it.setupListeners()
            }
        }
    }

    override fun removeViews() {
        super.removeViews()
        mapODynamicTags.clear()
    }

    override fun setFilterFullData(filter: FilterWCustomFields, filterFields: List<ListableField>){
        // When both maps are empty, nothing has been built yet, so there is no view to fill.
        if (mapODynamicFields.keys.isEmpty() && mapODynamicTags.keys.isEmpty()) return

        filter.isFilterSet()
        setFilterClear()
        // Every field from toDynamicField is cast to SILDynamicFilterField so that setData can be
        // called with the same filter. A field that does not implement it throws here.
        filterFields.map {
            it.toDynamicField() as DynamicFilterField.SILDynamicFilterField<F>
        }.forEach { fieldEntry ->
            fieldEntry.setData(
                filter as F
            )

        }
    }

    /**
     * The casts to T and D are unchecked under erasure, so a mismatched subtype fails later, where
     * the field is used. Any other expandable field opens its picker as a regular field (X).
     */
    @Suppress("UNCHECKED_CAST")
    override val expandableToDynamicFilterFieldBlock: (FilterFieldPresentation.Expandable) -> DynamicFilterField = { field ->
        when (field) {
            is FilterFieldPresentation.Expandable.Tags -> RegularTagsDynamicField(field as T)
            is FilterFieldPresentation.Expandable.WDefaultValue -> RegularExpandableWDefValueDynamicField(field as D)
            else -> RegularExpandableDynamicField(fieldsClassesXN.first.cast(field)!!)
        }
    }

    protected abstract val fieldClassT: Class<T>
    protected abstract val fieldClassD: Class<D>

    /**
     * A null block means tapping the tags field does nothing. The block is looked up again on each
     * tap.
     */
    protected abstract fun getOnNonEditableTagBLock(filterField: T): ((filterFields: F, name: CharSequence) -> Unit)?
    protected abstract fun getOnTagBttnBlock(filterField: T): ((isChecked: Boolean) -> Unit)
    protected abstract fun getOnTagDataReadyBlock(filterField: T): ((fields: F) -> Triple<Boolean, Boolean, CharSequence?>)
    protected abstract fun clearTags(filterField: T)
    protected abstract fun getOnNonEditableBLock(filterField: D): ((filterFields: F, name: CharSequence) -> Unit)?
    protected abstract fun getOnDataReadyExpandableBlock(filterField: D): ((filterFields: F) -> CharSequence?)

    /** A field with a default value was tapped: the subclass opens the picker of its values. */
    protected abstract fun onDefaultValueFieldClick(filterField: D)

    /**
     * Its two views, the input layout and the checkbox, are kept as a pair in mapODynamicTags
     * rather than in the base view cache.
     */
    inner class RegularTagsDynamicField(override val filterField: T) : DynamicFilterField.SILDynamicFilterField<F> , DynamicFilterFragment.RegularDynamicField{
        override val identifier: String
            get() = getRegularIdentifier()
        override val name: String
            get() = getRegularName(requireContext())
        override fun composeView() {
            val binding = FilterFieldTagsBinding.inflate(layoutInflater)
            val view = binding.root
            val btnAttachedTags = binding.btnAttachedTags as AppCompatCheckBox
            val silTags = binding.silTags as TelraviaInputLayout

            silTags.setHint(name)
            // A second field with the same identifier would replace this pair, while both sets of
            // views stay in the holder.
            mapODynamicTags[identifier] = Pair(silTags, btnAttachedTags)
            // Add field directly to holder
            llFilterHolder.addView(view)

            // The margin is set after addView. The root is inflated without a parent, so it gets
            // layout params only once it is added, and the cast expects LinearLayout params from
            // the holder.
            view.layoutParams =(view.layoutParams as LinearLayout.LayoutParams).apply { topMargin=resources.getDimensionPixelSize(R.dimen.grid_2) }
        }

        override fun setupListeners() {
            mapODynamicTags[identifier]!!.let {
                it.first
                    .setOnClickListener {
                        // The tags field opens its picker through the subclass's block.
                        getOnNonEditableTagBLock(filterField)
                            ?.invoke(filterPresenter.filter as F, name)
                    }
                it.first
                    .setTextClearedListener {
                        clearTags(
                            filterField
                        )
                    }

                // Unlike the tap block, the toggle block is fetched once here and reused for every
                // change.
                val onButtonBlcock = getOnTagBttnBlock(filterField)
                // CompoundButton also fires this listener when setData changes isChecked in code,
                // so filling in data can call the toggle block.
                it.second.setOnCheckedChangeListener { _, isChecked ->
                    onButtonBlcock(isChecked)
                }
            }
        }

        override fun setData(filter: F) {
            val tagViews = mapODynamicTags[identifier]!!
            // The triple is read as (checkbox visible, checked, text). For example, (true, false,
            // "a, b") shows the checkbox unchecked with the text "a, b". A false first value hides
            // the checkbox with GONE.
            val (containKey, isChecked, name) =
                getOnTagDataReadyBlock(filterField).invoke(filter)

            tagViews.let {
                it.second.apply {
                    visibility = if (containKey) View.VISIBLE else View.GONE
                    this.isChecked = isChecked
                }
                it.first.setText(name)
            }
        }

    }

    /**
     * Its single input layout is stored through addToHolderAndCache and read back with
     * getViewFromCache, so composeView must run before setupListeners and setData.
     */
    inner class RegularExpandableWDefValueDynamicField(override val filterField: D) : InputLayoutDynamicField(this@FilterFragmentWTagsNDefValue), DynamicFilterField.SILDynamicFilterField<F>, DynamicFilterFragment.RegularDynamicField{
        override val identifier: String
            get() = getRegularIdentifier()
        override val name: String
            get() = getRegularName(requireContext())
        override fun composeView() {
            val fieldView =
                layoutInflater.inflate(
                    R.layout.filter_field_expandable_wdefault_value,
                    null, false
                ) as TelraviaInputLayout
            fieldView.setHint(name)
            /*Add field directly to holder*/
            addToHolderAndCache(this, fieldView)
        }

        override fun setupListeners() {
            getViewFromCache(this).also {
                it.setOnClickListener { _ ->
                    // The field's values are picked through the subclass.
                    onDefaultValueFieldClick(filterField)
                }
                it.setTextClearedListener {
                        // The field's identifier, not its display name, is passed as the name
                        // argument.
                        this@FilterFragmentWTagsNDefValue.getOnNonEditableBLock(filterField)
                            ?.invoke(filterPresenter.filter as F, identifier)
                }
            }
        }

        override fun setData(filter: F) {
            getViewFromCache(this).setText(
                (getOnDataReadyExpandableBlock(filterField).invoke(filter))
            )
        }
    }
}
