package com.zenbefen.rct.auth.presentation.ui.screen

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
    private var preferencesManager: PreferencesManager? = null

    /**
     * Hilt fills this during super.onCreate, so reading it any earlier throws.
     */
    @Inject
    lateinit var dbManager: UserDbManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before setContent so AuthNavHost never gets null from this activity.
        preferencesManager = PreferencesManager(this)

        // Called before setContent so the first composition already draws behind the system bars.
        enableEdgeToEdge()
        setContent {
                RCTTheme {
                    AuthNavHost(
                        preferencesManager=preferencesManager,
                        dbManager=dbManager
                    )
                }

        }
    }
}
