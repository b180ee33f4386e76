package com.zenbefen.rct.home.data.dto.next_bucket

/**
 * The bucket after a given one. No field of it is read yet, so Gson skips every key.
 */
class NextBucketData
