package com.ixvivo.gallerypro.home

import android.os.Bundle
import app.binding.HomeBinding
import com.ixvivo.gallerypro.ThemedActivity

/**
 * The home screen (layout activity_home): the albums grid, the all-media timeline, video-only mode,
 * search, sort, options, camera and rate buttons. PermissionCallback starts it after the launch
 * checks.
 */
class HomeActivity : ThemedActivity() {

    val binding: HomeBinding by lazy { HomeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
