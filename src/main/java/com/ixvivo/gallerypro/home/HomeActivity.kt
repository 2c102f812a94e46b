package com.ixvivo.gallerypro.home

import android.os.Bundle
import app.dialog2.WelcomeDialog
import app.directory.ReviewPrompter
import app.binding.HomeBinding
import com.ixvivo.gallerypro.ThemedActivity
import unnamed.config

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
        // The terms are asked until accepted; after that each open goes through the review gate.
        if (!config.isTermsApplied) WelcomeDialog {}.show(supportFragmentManager, null)
        else ReviewPrompter.instance.requestReview(this) {}
    }
}
