/*
 * Removes recycle bin entries older than 30 days in one call. It runs on a background thread
 * through runPurgeTask.
 */
package app.settings

import java.util.concurrent.TimeUnit

internal class PurgeTask(private val fragment: DirectoriesFragment2) : () -> Unit {
    override fun invoke() {
        deleteOldEntries()
    }

    private fun deleteOldEntries() {
        try {
            // The cutoff is now minus 30 days. For example, an entry from 31 days ago is removed
            // and one from 29 days ago stays.
            fragment.recycleBinDao().deleteOlderThan(
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
            )
        } catch (e: Exception) {
            // cleanup failures are ignored
        }
    }
}
