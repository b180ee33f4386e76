package com.zenbefen.rct.home.data.dto.content_details

/**
 * Carries three CloudFront signed-cookie values: the key pair id, the policy and the signature.
 */
data class SignedCookies(
    val cloudfront_key_pair_id: String,
    val cloudfront_policy: String,
    val cloudfront_signature: String
)
