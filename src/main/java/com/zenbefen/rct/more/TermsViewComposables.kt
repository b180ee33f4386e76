/*
 * Provides two composable lambdas for the terms page: a page body that passes its padding on to
 * TermsScreen, and a list-item body that draws a fixed block of terms text. termsPageContent takes
 * PaddingValues, so whoever invokes it decides the insets. termsTextItem is an extension on
 * LazyItemScope, so it can only be invoked inside a lazy list's item scope. Its Int parameter is
 * never read, so every index renders the same white text, split into paragraphs by the newline
 * characters in the string. Neither lambda keeps state; each call rebuilds its UI from constants.
 */
package com.zenbefen.rct.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zenbefen.rct.ui.theme.text.Text10MSBody2Regular

/**
 * Modifier order matters here: fillMaxSize and background come before padding, so the background
 * color fills the whole area including the inset strips, while only TermsScreen's content is
 * pushed inward by innerPadding. Applying padding first would leave those strips unpainted.
 */
internal val termsPageContent: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
    TermsScreen(
        Modifier
            .fillMaxSize()
            .background(Color(0xFF181439))
            .padding(innerPadding)
    )
}

// Body text of the terms list item
internal val termsTextItem: @Composable LazyItemScope.(Int) -> Unit = {
    Text10MSBody2Regular(
        text = "These Terms & Conditions (\u201cTerms\u201d) of (a) use of our websitewww.learning-portal.example\u00a0 (\u201cWebsite\u201d), our applications (\u201cApplication\u201d) or any products or services in connection with the Application/, Website/products (\u201cServices\u201d)\u00a0 or (b) any modes of registrations or usage of products, including through SD cards, tablets or other storage/transmitting device\u00a0 are between Example Education Limited (\u201cCompany/We/Us/Our\u201d) and its users (\u201cUser/You/Your\u201d).\nPlease carefully read the terms and privacy policy of the Company (\u201cPrivacy Policy\u201d) prior to registering, using the application, website, or services. Any discrepancies between the Terms and other policies on the application, website, or service are settled in favor of the Terms.\nYou accept and agree to be legally bound by the Terms if you access the Application, Website, or Services through any means.\nTo avoid any potential conflicts, please refrain from using the application, website, or services if you have any issues with the terms or privacy policy. Our Application along with all our services and products can only be accessed through a registration/subscription.\u00a0\nThe software, text, images, graphics, video, script, and audio, including any other information, content, material, trademarks, service marks, trade names, and trade secrets, all of which are contained in the Application, Website, and services and products, are the Company's proprietary property (\u201cProprietary Information\u201d). Permission to reproduce, reuse, modify, and distribute Proprietary Information may not be granted without first obtaining permission from the Company. Moreover, no User of this Application, Website, or Services may claim any ownership in or to the intellectual property rights of the Company. You can keep control of the contents, but the company always maintains ownership of the information, content, and all intellectual property on that medium. While using the Website, you may encounter materials that belong to other people. To ensure that the content is faithful to the original, prior consent was obtained from the subject and all rights to the content belong to the third party. Furthermore, you accept that all intellectual property, including trademarks, copyrights, logos, and service marks, remains the property of the respective third party, and you are not entitled to use it without the third party's permission.",
        color = Color.White,
    )
}
