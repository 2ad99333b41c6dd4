/*
 * Serializable record for a type entry, with property names matching the uppercase keys in the
 * source data.
 */
package com.garbedor.hedgehog.data.assets.models

import kotlinx.serialization.Serializable

@Serializable
data class TypesAssetModel (
    val ID: Int,
    val NAME: String?,
    val DESC: String?,
    val ICON: String?,
    val LINK: String?,
    val TGROUP: Int,
    val TORDER: Int
)
