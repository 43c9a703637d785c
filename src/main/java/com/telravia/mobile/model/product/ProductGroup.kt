/*
 * Models product groups as parcelable, JSON-decodable nodes: Set1 holds a connection of Set2
 * children and a parent link assigned after construction. Set1 answers selection questions by
 * walking that parent chain upward through the recursive isChild, so every ancestry check depends
 * on parent being assigned.
 */
package com.telravia.mobile.model.product

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.connection.Connection
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

sealed interface ProductGroup {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Set1(
        val id: String,
        val children: Connection<Set2>?,
        val name: String?,
        @Transient
        var parent: Set1? = null
    ) : Parcelable, ProductGroup, Queryable {

        /**
         * Joins the children's names with ", "; null when children is null.
         */
        val childGroupNames: String?
            get() = children?.node?.map { it.name }?.joinToString(", ")

        /**
         * Keeps the selected groups that have this group's id somewhere among their ancestors.
         */
        private fun getSelectedChild(selectedGroups: List<Set1>?): List<Set1>? {
            return selectedGroups?.filter { it.isChild(id) }
        }

        fun getSelectedChildNames(selectedGroups: List<Set1>?): String? {
            return getSelectedChild(selectedGroups)?.map { it.name }?.joinToString(", ")
        }

        fun hasSelectedChild(selectedGroups: List<Set1>?): Boolean {
            return !getSelectedChild(selectedGroups).isNullOrEmpty()
        }

        // True if any ancestor of this group has the given id.
        fun isChild(needParentId: String): Boolean {
            return isChild(this, needParentId)
        }

        fun isSelected(selectedGroups: List<Set1>?): Boolean {
            // A null list counts as nothing selected; matching is by id only.
            return (selectedGroups ?: return false).any { it.id == id }
        }

        /**
         * Walks upward one parent per call; stops with false at a null parent or a parent equal to
         * the group itself.
         */
        fun isChild(productGroup: Set1, needParentId: String): Boolean {
            val parent = productGroup.parent
            if (productGroup == parent || parent == null) return false
            return parent.id == needParentId || isChild(parent, needParentId)
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Set2(
        val id: String,
        val name: String?
    ) : Parcelable, ProductGroup, Queryable
}
