/*
 * Posts a user suggestion as a web form submission and reports whether the server accepted it. The
 * text is stripped of symbol and unassigned characters before it goes into the form body with the
 * category. The call runs on the IO dispatcher through the Firebase Performance OkHttp wrapper,
 * and any exception is logged and turned into false.
 */
package com.garbedor.hedgehog.domain.repositories

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class SuggestionRepositoryImpl(private val client: OkHttpClient, formUrl: String? = null) : SuggestionRepository {

    private val formUrl: String =
        formUrl ?: "https://docs.google.com/forms/d/e/FORM_ID/formResponse"

    /**
     * Removes every character in the Unicode classes So (other symbol) and Cn (unassigned), which
     * covers most emoji.
     */
    private fun removeEmojis(text: String): String =
        text.replace("[\\p{So}\\p{Cn}]".toRegex(), "")

    override suspend fun sendSuggestion(category: String, text: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val formBody = FormBody.Builder()
                    .add("entry.1286874137", category)
                    .add("entry.167972146", removeEmojis(text))
                    .build()
                val request = Request.Builder()
                    .url(formUrl)
                    .post(formBody)
                    .build()
                val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                // The result is true only for a 2xx status, and use closes the response body
                // either way.
                response.use { it.isSuccessful }
            } catch (e: Exception) {
                Logger.tag("sendSuggestion").e(e)
                false
            }
        }
    }
}
