/*
 * Pairs a stored password row with its TYPES row as one list item.
 */
package com.garbedor.hedgehog.domain.models

import items.ListItem

import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.data.database.models.TYPES

data class PasswordWithType (
    val password: Passwords,
    val type: TYPES
):ListItem
