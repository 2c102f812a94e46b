package com.ixvivo.gallerypro.home

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBinding
import app.binding.SearchBarBinding
import app.fileops.SearchBarController
import app.resources2.AppSettings
import app.settings.DirectoriesFragment2
import app.settings.VideoDirectoriesFragment
import com.ixvivo.gallerypro.ThemedActivity
import gallery.MediaList

/**
 * The home screen (layout activity_home): the folders grid in fragment_container, video-only mode
 * (videoMode switch, btnOnOff shows its state), search bar, options, and camera button.
 * PermissionCallback starts it after the launch checks.
 */
class HomeActivity : ThemedActivity(), SearchBarController.SearchHelper {

    val binding: HomeBinding by lazy { HomeBinding.inflate(layoutInflater) }

    private val searchBar = SearchBarController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.searchBar.root.visibility = View.GONE
        binding.btnSearch.setOnClickListener { searchBar.toggleListener()(true) }
        binding.videoMode.setOnClickListener { setVideoMode(!AppSettings.instance.isShowOnlyVideos) }
        binding.btnOption.setOnClickListener {
            startActivity(Intent().setClassName(this, "com.ixvivo.gallerypro.home.view.SettingsFragmentActivity"))
        }
        binding.btnCamera.setOnClickListener {
            val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (camera.resolveActivity(packageManager) != null) startActivity(camera)
        }
        if (savedInstanceState == null) setVideoMode(AppSettings.instance.isShowOnlyVideos)
        else showVideoModeState()
    }

    /** Stores the mode and shows the folders of that mode: only video folders when on. */
    fun setVideoMode(onlyVideos: Boolean) {
        AppSettings.instance.setShowOnlyVideos(onlyVideos)
        showVideoModeState()
        showFragment(if (onlyVideos) VideoDirectoriesFragment() else DirectoriesFragment2())
    }

    private fun showVideoModeState() {
        binding.btnOnOff.text = if (AppSettings.instance.isShowOnlyVideos) "ON" else "OFF"
    }

    /** Puts the fragment into fragment_container in place of the one shown. */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commitNow()
    }

    private fun currentFolders(): DirectoriesFragment2? =
        supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? DirectoriesFragment2

    override val searchView: SearchBarBinding
        get() = binding.searchBar

    override val searchModel: MediaList
        get() = currentFolders()?.searchRepository ?: MediaList()

    override val adapter: RecyclerView.Adapter<*>?
        get() = currentFolders()?.adapter
}
