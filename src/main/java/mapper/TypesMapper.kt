/*
 * Turns bundled asset type records into database TYPES rows field for field, keeping their order.
 */
package mapper

import com.garbedor.hedgehog.data.assets.models.TypesAssetModel
import com.garbedor.hedgehog.data.database.models.TYPES

fun List<TypesAssetModel>.toTypes(): List<TYPES> =
    map { TYPES(it.ID, it.NAME, it.DESC, it.ICON, it.LINK, it.TGROUP, it.TORDER) }
