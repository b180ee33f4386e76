/*
 * Carries emergency contacts under emergency_contacts; the list defaults to null.
 */
package com.zenbefen.rct.profile.dto

data class UserProfilePostBody(
    var emergency_contacts: List<EmergencyContactDetails>? = null
)
