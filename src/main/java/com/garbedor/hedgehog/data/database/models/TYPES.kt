/*
 * Maps the Room table TYPES to a row class, gives short column names such as NID or NTGR readable
 * property names, and provides one prebuilt row.
 */
package com.garbedor.hedgehog.data.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TYPES")
data class TYPES(
    @PrimaryKey
    @ColumnInfo(name = "NID")
    val ID: Int,
    @ColumnInfo(name = "NAME")
    val NAME: String?,
    @ColumnInfo(name = "NDES")
    val DESC: String?,
    @ColumnInfo(name = "NICO")
    val ICON: String?,
    @ColumnInfo(name = "NLNK")
    val LINK: String?,
    @ColumnInfo(name = "NTGR", defaultValue = "0")
    val TGROUP: Int,
    @ColumnInfo(name = "NTOR", defaultValue = "0")
    val TORDER: Int,
) {
    companion object {
        /**
         * A ready row with ID 1, group and order 1, the ic_squarekey icon, and an empty
         * description and link.
         */
        val defaultType =
            TYPES(
                ID = 1,
                NAME = "Generic",
                DESC = "",
                ICON = "ic_squarekey",
                LINK = "",
                TGROUP = 1,
                TORDER = 1
            )
    }
}
