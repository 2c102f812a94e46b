/*
 * Runs the background step of the fragment's poll loop. It compares the newest media id and date
 * taken with the stored stamps. When nothing changed it only reschedules; otherwise it stores the
 * new stamps, posts ReloadRequest to the UI thread and reschedules. The loop ends only when
 * refreshHandler's callbacks are removed or the fragment is finishing.
 */
package app.settings

import extensions.getLatestDateTaken
import extensions.getLatestMediaId

internal class ReloadCheck(private val fragment: DirectoriesFragment2) : () -> Unit {
    override fun invoke() {
        refreshIfChanged()
    }

    private fun refreshIfChanged() {
        val latestId = fragment.fragmentContext().getLatestMediaId()
        val latestDate = fragment.fragmentContext().getLatestDateTaken()
        // Both stamps must match to skip the reload; a change in either one alone triggers it.
        val sameId = DirectoriesFragment2.getLastMediaId(fragment) == latestId
        val sameDate = DirectoriesFragment2.getLastMediaDate(fragment) == latestDate
        if (sameId && sameDate) {
            // Clearing first leaves a single pending check on the handler after the repost.
            DirectoriesFragment2.getRefreshHandler(fragment).removeCallbacksAndMessages(null)
            DirectoriesFragment2.reloadScheduled(fragment)
        } else {
            // Stamps are stored before the reload so one change reloads once; the poll goes on.
            DirectoriesFragment2.setLastMediaId(fragment, latestId)
            DirectoriesFragment2.setLastMediaDate(fragment, latestDate)
            fragment.runOnUiThread(ReloadRequest(fragment))
            DirectoriesFragment2.reloadScheduled(fragment)
        }
    }
}
