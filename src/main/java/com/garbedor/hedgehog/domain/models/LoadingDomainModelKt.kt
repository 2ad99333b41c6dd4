/*
 * Builds LoadingDomainModel list items numbered from zero.
 */
package com.garbedor.hedgehog.domain.models

import items.ListItem

fun listOfLoadingDomainModel(value: Int) :  List<ListItem> {
    val listOutput = mutableListOf<ListItem>()
    // The range is inclusive, so a value of 3 yields four items with ids 0 to 3.
    for (i in 0..value){
        listOutput.add(
            LoadingDomainModel(
                i
            )
        )
    }
    return listOutput
}
