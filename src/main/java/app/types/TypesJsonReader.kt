package app.types

import android.content.Context
import java.io.IOException

/**
 * Loads assets/types.json as raw JSON string; returns an empty string on I/O failure.
 */
object TypesJsonReader {

    /**
     * Only IOException is caught, so a missing asset and a read error both return empty text.
     */
    fun readTypesJson(context: Context): String =
        try {
            context.assets.open(FILE_NAME)
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
        } catch (e: IOException) {
            ""
        }

    private const val FILE_NAME = "types.json"
}
