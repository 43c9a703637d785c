package com.telravia.mobile.domain.repository;

import com.telravia.mobile.model.settings.SavedSortingField;
import com.telravia.mobile.model.settings.SortingFieldOwner;

/**
 * The sorting each list ({@link SortingFieldOwner}) keeps for the signed-in user on this CRM.
 */
public interface SortingSettingsRepository {

    /** The stored sorting of [owner]'s list, or null; reads the database on the calling thread. */
    SavedSortingField getSortingField(SortingFieldOwner owner);

    /** Stores (or, given null, forgets) the sorting of [owner]'s list. */
    void setSortingField(SortingFieldOwner owner, SavedSortingField field);
}
