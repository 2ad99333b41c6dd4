/*
 * Maps dialog keys to string resources and resolves them through the activity. A key with no entry
 * yields an empty string instead of failing. show hosts an untitled InfoDialogFragment on the
 * activity's fragment manager.
 */
package common

import androidx.fragment.app.FragmentActivity
import app.dialog2.InfoDialogFragment
import com.garbedor.hedgehog.R

/**
 * The texts of the screens' information dialogs, looked up by key, and a plain information
 * dialog for a given text.
 */
class CommonDialogViews(private val activity: FragmentActivity) {

    private val titles = mapOf(
        "IDLE" to R.string.store_dialog_idle_title,
        "LAST" to R.string.store_dialog_last_title,
        "FAIL_INFO" to R.string.store_dialog_fail_info_title,
        "MASTER_INFO" to R.string.store_dialog_master_info_title,
        "MASTER_INFO_AUTH" to R.string.store_dialog_master_info_auth_title,
    )

    /**
     * MASTER_INFO_AUTH has a title but no text here, so getText returns "" for it.
     */
    private val texts = mapOf(
        "IDLE" to R.string.store_dialog_idle_text,
        "LAST" to R.string.store_dialog_last_text,
        "FAIL_INFO" to R.string.store_dialog_fail_info_text,
        "MASTER_INFO" to R.string.store_dialog_master_info_text,
    )

    fun getTitle(key: String): String = titles[key]?.let { activity.getString(it) }.orEmpty()

    fun getText(key: String): String = texts[key]?.let { activity.getString(it) }.orEmpty()

    fun show(text: String) {
        InfoDialogFragment.newInstance(null, text).show(activity.supportFragmentManager, "DialogInfo")
    }
}
