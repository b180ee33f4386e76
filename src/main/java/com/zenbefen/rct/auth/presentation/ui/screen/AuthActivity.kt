/*
 * Hosts the authentication flow. The activity builds a PreferencesManager, receives an injected
 * UserDbManager, and sets Compose content that passes both into AuthNavHost. The nav host starts
 * at a splash destination whose callback reads the saved login flag. For a logged-in user, it sets
 * the stored user as current, starts HomeActivity and finishes this activity. Everyone else goes
 * to onboarding, with splash removed from the back stack. The remaining destinations pass the
 * NavHostController, plus any contactNumber, token or name string arguments, to their screens.
 */
package com.zenbefen.rct.auth.presentation.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.zenbefen.rct.auth.presentation.ui.screen.birth.BirthDayScreen
import com.zenbefen.rct.auth.presentation.ui.screen.contact_number.ContactNumberScreen
import com.zenbefen.rct.auth.presentation.ui.screen.end.EndOfOnBoardingScreen
import com.zenbefen.rct.auth.presentation.ui.screen.guardian.GuardiansNameScreen
import com.zenbefen.rct.auth.presentation.ui.screen.name.NameScreen
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.BirthDate
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.ContactNumber
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.EndOfOnBoarding
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.ForgetPasswordOTP
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.GuardianName
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.LoginWithOTP
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.NameForRegistration
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.OTPForRegistration
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.OnBoarding
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.Password
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.ProfilePicture
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.Registration
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.ResetPassword
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.SkillsInfo
import com.zenbefen.rct.auth.presentation.ui.screen.navigation.screen
import com.zenbefen.rct.auth.presentation.ui.screen.on_boarding.OnBoardingScreen
import com.zenbefen.rct.auth.presentation.ui.screen.otp.ForgetPasswordOtpScreen
import com.zenbefen.rct.auth.presentation.ui.screen.otp.LoginWithOtpScreen
import com.zenbefen.rct.auth.presentation.ui.screen.otp.OtpForRegistrationScreen
import com.zenbefen.rct.auth.presentation.ui.screen.password.PasswordScreen
import com.zenbefen.rct.auth.presentation.ui.screen.profile_image.ProfilePictureScreen
import com.zenbefen.rct.auth.presentation.ui.screen.skill.SkillsInfoScreen
import com.zenbefen.rct.auth.presentation.ui.screen.update_password.ResetPasswordScreen
import com.zenbefen.rct.auth.presentation.ui.screen.update_password.SetPasswordForRegScreen
import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.utils.PreferencesManager
import com.zenbefen.rct.base.utils.setCurrentUser
import com.zenbefen.rct.home.presentation.view.HomeActivity
import com.zenbefen.rct.ui.theme.RCTTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects dbManager during the super call in onCreate, so the field can only be read after
 * that call returns.
 */
@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
    /**
     * Stays null until onCreate builds it with this activity as the Context, and AuthNavHost
     * treats a null manager as logged out.
     */
    private var preferencesManager: PreferencesManager? = null

    @Inject
    lateinit var dbManager: UserDbManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built after super.onCreate so the activity is usable as a Context, and before
        // setContent, which hands it to the nav host.
        preferencesManager = PreferencesManager(this)

        enableEdgeToEdge()
        setContent {
                RCTTheme {
                    AuthNavHost(
                        prefManager=preferencesManager,
                        db=dbManager
                    )
                }

        }
    }
}

@Composable
fun Auth() {
    Surface(modifier = Modifier.fillMaxSize()) {
    }
}

/**
 * Every parameter has a default, so callers with no arguments still work. With prefManager null
 * the splash always leads to onboarding, and with db null home opens without a current user being
 * set.
 */
@Composable
fun AuthNavHost(
    navController: NavHostController = rememberNavController(),
    prefManager: PreferencesManager? = null,
    db: UserDbManager? = null,
) {
    // Captured because the splash callback needs the hosting activity to start HomeActivity and
    // then finish itself.
    val context = LocalContext.current
    // The start destination is a plain string route, and the popUpTo in the splash callback
    // matches the same string.
    NavHost(navController = navController, startDestination = "splash") {
        screen("splash") {
            SplashScreen {
                // Logged-in users go straight to home; everyone else starts onboarding
                if (prefManager != null && prefManager.getData("login", false) == true) {
                    // Only an exact true from getData counts as logged in, and the default false
                    // keeps new users in auth. This runs before startActivity so the current user
                    // is already set when home starts.
                    db?.let { setCurrentUser(it.getCurrentUserOneTime(from = "auth Act")) }
                    // The cast holds because LocalContext inside setContent is this activity.
                    // Finishing it takes auth off the task, so Back from home does not return
                    // here.
                    context.startActivity(Intent(context, HomeActivity::class.java))
                    (context as Activity).finish()
                } else
                 navController.navigate(OnBoarding()) {
                        // Inclusive removes splash itself from the back stack, so Back on
                        // onboarding leaves the flow instead of rerunning the login check.
                        popUpTo("splash") { inclusive = true }
                    }
            }
        }

        // Destinations without arguments hand their screen only the controller, so any data they
        // need comes from elsewhere.
        screen(OnBoarding()) {
            OnBoardingScreen(navController )
        }
        screen(ContactNumber()) {
            ContactNumberScreen(navController)
        }
        screen(Password()) {
            // Bundle.getString yields null when the entry carries no contactNumber, so every
            // screen that takes it must accept a nullable value.
            val contactNumber = it.arguments?.getString("contactNumber")
            PasswordScreen(navController, contactNumber)
        }
        screen(ForgetPasswordOTP()) {
            val contactNumber = it.arguments?.getString("contactNumber")
            ForgetPasswordOtpScreen(navController, contactNumber)
        }
        screen(ResetPassword()) {
            val contactNumber = it.arguments?.getString("contactNumber")
            val token = it.arguments?.getString("token")
            ResetPasswordScreen(navController, contactNumber, token)
        }
        screen(LoginWithOTP()) {
            val contactNumber = it.arguments?.getString("contactNumber")
            LoginWithOtpScreen(navController, contactNumber)
        }
        screen(OTPForRegistration()) {
            val contactNumber = it.arguments?.getString("contactNumber")
            OtpForRegistrationScreen(navController, contactNumber)
        }
        screen(NameForRegistration()) {
            val contactNumber = it.arguments?.getString("contactNumber")
            val token = it.arguments?.getString("token")
            NameScreen(navController, contactNumber, token)
        }
        // The final password step is the only destination that receives number, token and name
        // together.
        screen(Registration()) {
            val contactNumber = it.arguments?.getString("contactNumber")
            val token = it.arguments?.getString("token")
            val name = it.arguments?.getString("name")
            SetPasswordForRegScreen(navController, contactNumber, token, name)
        }
        screen(ProfilePicture()) {
            ProfilePictureScreen(navController)
        }
        screen(BirthDate()) {
            BirthDayScreen(navController)
        }
        screen(GuardianName()) {
            GuardiansNameScreen(navController)
        }
        screen(SkillsInfo()) {
            SkillsInfoScreen(navController)
        }
        screen(EndOfOnBoarding()) {
            EndOfOnBoardingScreen(navController)
        }

    }
}

/**
 * The theme wraps no content, so the preview shows only an empty background.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    RCTTheme {
    }
}
