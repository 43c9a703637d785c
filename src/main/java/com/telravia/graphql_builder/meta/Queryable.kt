package com.telravia.graphql_builder.meta

/**
 * Marks a class whose properties are selected as GraphQL object fields. A property whose type is
 * not Queryable (strings, numbers, booleans, enums, dates, JSON maps) is selected as a leaf.
 */
interface Queryable
