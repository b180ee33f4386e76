/*
 * Hosts the player screen inside the app theme. It reads playback and content details from the
 * launching intent's extras and passes them to PlayerScreen, together with a view model obtained
 * from viewModel(). A black, full-size Scaffold wraps a Surface that is padded by the scaffold's
 * insets. Hilt injection is enabled through the generated base class.
 */
package com.zenbefen.rct.player

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zenbefen.rct.player.player.PlayerScreen
import com.zenbefen.rct.ui.theme.RCTTheme

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RCTTheme {
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                ) { innerPadding ->
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                    ){
                        // The extras are read inside the composition, so they are read again
                        // whenever this block recomposes; a missing string extra comes through as
                        // null.
                        val path = intent?.getStringExtra("path")
                        val bucketId = intent?.getStringExtra("bucketId")
                        val contentId = intent?.getStringExtra("contentId")
                        val contentName = intent?.getStringExtra("contentName")
                        // Boolean extras fall back to false both when the key is absent and when
                        // intent is null.
                        val hasHomeWork = intent?.getBooleanExtra("hasHomeWork", false) ?: false
                        val completed = intent?.getBooleanExtra("completed", false) ?: false
                        val url = intent?.getStringExtra("url")
                        val policy = intent?.getStringExtra("policy")
                        val signature = intent?.getStringExtra("signature")
                        // This key is "pair_id", unlike the camel-case keys above.
                        val pairId = intent?.getStringExtra("pair_id")
                        // The arguments are positional, so their order must match PlayerScreen's
                        // parameters; several are nullable strings, so swapping two of them would
                        // not be flagged.
                        PlayerScreen(viewModel(), url, policy, signature, pairId, path, bucketId, contentId, contentName, completed, hasHomeWork)
                    }
                }
            }
        }
    }

}
