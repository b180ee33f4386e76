/*
 * Checks each auth validation use case by calling it like a function on boundary inputs and
 * comparing the whole AuthResult with the expected one. The success flag and the error's message
 * resource must both match. ok and failed build the two shapes a result can take.
 */
package com.zenbefen.rct.auth.domain.use_case

import com.zenbefen.rct.R
import com.zenbefen.rct.auth.domain.model.AuthResult
import com.zenbefen.rct.base.state.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthValidationUseCasesTest {
    private val ok = AuthResult(true, ErrorState())
    /**
     * A failure carries an ErrorState set to true plus the string resource id. assertEquals
     * compares by equals, so a right flag with the wrong message still fails.
     */
    private fun failed(message: Int) = AuthResult(false, ErrorState(true, message))

    @Test
    fun aMobileNumberNeedsExactlyElevenCharacters() {
        val validate = MobileNumberValidationUseCase()
        assertEquals(ok, validate("01712345678"))
        assertEquals(failed(R.string.enter_11_digit), validate(""))
        assertEquals(failed(R.string.enter_11_digit), validate("0171234567"))
        // Ten and twelve characters both fail, so eleven is an exact length, not a minimum.
        assertEquals(failed(R.string.enter_11_digit), validate("017123456789"))
    }

    @Test
    fun aNameIsRequired() {
        val validate = NameValidationUseCase()
        assertEquals(ok, validate("Rimi"))
        // Text made only of spaces counts as missing.
        assertEquals(failed(R.string.name_is_required), validate("  "))
    }

    @Test
    fun anOtpNeedsAtLeastFourCharacters() {
        val validate = OtpValidationUseCase()
        assertEquals(failed(R.string.password_at_least_4), validate(""))
        // Three characters fail and four pass, so four is the inclusive minimum, and longer OTPs
        // are accepted.
        assertEquals(failed(R.string.password_at_least_4), validate("123"))
        assertEquals(ok, validate("1234"))
        assertEquals(ok, validate("12345"))
    }

    @Test
    fun aPasswordNeedsAtLeastSixCharacters() {
        val validate = PasswordValidationUseCase()
        assertEquals(failed(R.string.password_at_least_6), validate(""))
        assertEquals(failed(R.string.password_at_least_6), validate("abc12"))
        assertEquals(ok, validate("abc123"))
    }

    @Test
    fun aNewPasswordAndItsRepeatMustMatch() {
        val validate = SetPasswordUseCase()
        assertEquals(failed(R.string.password_at_least_6), validate("", ""))
        // A short pair that also differs reports the length error, so length is judged before the
        // mismatch.
        assertEquals(failed(R.string.password_at_least_6), validate("abc", "abd"))
        // The first password is short here, yet the result is the mismatch message. These outcomes
        // fit a length check that reads only the second argument, which is six characters long.
        assertEquals(failed(R.string.password_not_match), validate("abc", "abcdef"))
        // Matching is case-sensitive: one changed letter case is enough to fail.
        assertEquals(failed(R.string.password_not_match), validate("abcdef", "abcdeF"))
        assertEquals(ok, validate("abcdef", "abcdef"))
    }
}
