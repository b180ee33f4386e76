/*
 * Declares the suspend calls the use cases make for enrolled paths, buckets, bucket contents,
 * content details, progress, homework, joining, rewards and the next bucket. Every method takes
 * the request headers as a map and returns a Retrofit Response. Callers therefore check
 * isSuccessful and read body or errorBody themselves, instead of receiving exceptions for HTTP
 * error codes.
 */
package com.zenbefen.rct.home.domain.repository

import com.zenbefen.rct.home.data.dto.content_details.ContentDetailsResponse
import com.zenbefen.rct.home.data.dto.get_bucket_contents.GetBucketContentsResponse
import com.zenbefen.rct.home.data.dto.get_buckets.GetBucketsResponse
import com.zenbefen.rct.home.data.dto.get_enrolled_paths.GetEnrolledPathsResponse
import com.zenbefen.rct.home.data.dto.get_home_work_details.HomeWorkDetailsResponse
import com.zenbefen.rct.home.data.dto.join_rct.JoinRCTResponse
import com.zenbefen.rct.home.data.dto.next_bucket.GetNextBucketResponse
import com.zenbefen.rct.home.data.dto.reward.RewardResponse
import org.json.JSONObject
import retrofit2.Response

interface RctRepository {
    /**
     * Only the header map carries credentials. The use cases in this document build it with a
     * single token header before each call.
     */
    suspend fun getEnrolledPaths(requestHeader: Map<String, String>): Response<GetEnrolledPathsResponse>
    suspend fun getBuckets(
        requestHeader: Map<String, String>,
        pathId: String
    ): Response<GetBucketsResponse>

    suspend fun getBucketContents(
        requestHeader: Map<String, String>,
        pathId: String,
        bucketId: String
    ): Response<GetBucketContentsResponse>

    suspend fun getBucketContentsDetails(
        requestHeader: Map<String, String>,
        pathId: String,
        contentId: String
    ): Response<ContentDetailsResponse>
    /**
     * Progress and homework posts return a raw JSONObject body rather than a typed DTO, so any
     * field is read by key.
     */
    suspend fun postContentProgress(
        requestHeader: Map<String, String>,
        pathId: String,
        contentId: String
    ): Response<JSONObject>

    suspend fun joinRct(requestHeader: Map<String, String>): Response<JoinRCTResponse>
    suspend fun postHomeWork(
        requestHeader: Map<String, String>,
        pathId: String,
        bucketId: String
    ): Response<JSONObject>

    suspend fun getHomeWorkDetails(
        requestHeader: Map<String, String>,
        pathId: String,
        contentId: String
    ): Response<HomeWorkDetailsResponse>

    suspend fun getReward(requestHeader: Map<String, String>): Response<RewardResponse>
    suspend fun getNextBucket(
        requestHeader: Map<String, String>,
        bucketId: String
    ): Response<GetNextBucketResponse>
}
