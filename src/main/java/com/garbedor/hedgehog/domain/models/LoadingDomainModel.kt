/*
 * Wraps a mutable integer id so it can be used as a ListItem.
 */
package com.garbedor.hedgehog.domain.models

import items.ListItem

data class LoadingDomainModel (var id: Int): ListItem
