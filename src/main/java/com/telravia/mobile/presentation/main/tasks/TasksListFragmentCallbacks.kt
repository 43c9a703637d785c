/*
 * Acts as a zero-argument callback whose behaviour is fixed by classId. With 0 it returns the
 * fragment's default creation extras, or empty ones. With 1 or 2 it forwards the filter-settings
 * or new-task click to the fragment's model. Any other value fetches the TASKS TemplateChipsVM
 * from the activity's ViewModelStore.
 */
package com.telravia.mobile.presentation.main.tasks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.presentation.main.templates.TemplateChipsVM
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class TasksListFragmentCallbacks(
    private val owner: TasksListFragment,
    private val classId: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

            1 -> {
                owner.model.onFilterSettingsClicked()
                Unit
            }

            2 -> {
                owner.model.onNewTaskClicked()
                Unit
            }

            else -> {
                val viewModelStore = owner.requireActivity().viewModelStore
                val factory = owner.factoryTemplateChips
                val name = SavedFilterType.TASKS.toString()
                val factoryPromise = TemplateChipsVM.provideFactory(factory, SavedFilterType.TASKS)
                val defaultCreationExtras = owner.defaultViewModelCreationExtras
                val holder = ViewModelProvider(viewModelStore, factoryPromise, defaultCreationExtras)
                // Asking for the same key and class from the same activity store returns the
                // instance already stored there, so screens in that activity share one TASKS chips
                // model.
                holder[name, TemplateChipsVM::class.java]
            }
        }
    }
}
