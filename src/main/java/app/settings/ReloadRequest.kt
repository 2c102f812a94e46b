/*
 * Posted to the UI thread by ReloadCheck. It starts a full media query through
 * requestMedia(false).
 */
package app.settings

internal class ReloadRequest(private val fragment: DirectoriesFragment2) : () -> Unit {
    override fun invoke() {
        requestMediaReload()
    }

    private fun requestMediaReload() {
        fragment.requestMedia(false)
    }
}
