/*
 * Holds the dialog's arguments and carries out the save through FilterRepository. A new template
 * is built from the given filter, while an existing one is renamed and updated. The outcome is
 * published through onTemplateSaved from a coroutine in viewModelScope, so the work stops if the
 * view model is cleared.
 */
package com.telravia.mobile.presentation.main.filtertemplates

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.filter.FilterTemplate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class EditTemplateDialogVM @Inject constructor(
    private val filterRepository: FilterRepository,
    handle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once from the saved state under the "args" key.
     */
    val args: Args = handle.getOrThrow("args")

    private val _onTemplateSaved = MutableLiveData<FilterTemplate>()
    val onTemplateSaved: LiveData<FilterTemplate> = _onTemplateSaved

    fun saveTemplate(templateName: String) {
        viewModelScope.launch {
            val savedTemplate = when {
                // Creating requires Args.filter; if a caller passes neither filter nor
                // currentTemplate, the assertion throws inside the coroutine.
                args.isNew -> filterRepository.saveTemplate(templateName, args.filter!!)
                // Updating returns nothing, so the renamed copy is reported as the result
                else -> args.currentTemplate!!.copy(name = templateName).also {
                    filterRepository.updateTemplate(it)
                }
            }
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            _onTemplateSaved.value = savedTemplate
        }
    }


    @Parcelize
    class Args(
        val requestKey: String,
        val filter: Filter? = null,
        val currentTemplate: FilterTemplate? = null,
    ) : Parcelable {
        /**
         * For example, Args(key, filter) gives true and creates a template, while Args(key,
         * currentTemplate = t) gives false and renames t.
         */
        val isNew get() = currentTemplate == null
    }
}
