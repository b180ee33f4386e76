/*
 * Declares the Retrofit endpoints for joining, listing enrolled paths and their buckets and
 * contents, posting progress and homework, moving to the next bucket and fetching rewards. Every
 * method is a suspend function that takes a header map, which Retrofit sends as request headers.
 * Path ids are put into relative URLs, which resolve against the base URL of the Retrofit instance
 * that creates the service. Each method returns a Response, so callers can see the HTTP status
 * even when the call fails.
 */
package com.zenbefen.rct.home.data.service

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
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface RctService {

    /**
     * Declares no request body: the map only becomes headers. Retrofit rejects a null header name
     * or value.
     */
    @POST("join")
    suspend fun joinRctApp(
        @HeaderMap headerMap: Map<String, String>
    ): Response<JoinRCTResponse>

    @GET("product-paths")
    suspend fun getEnrolledPaths(
        @HeaderMap headerMap: Map<String, String>,
    ): Response<GetEnrolledPathsResponse>

    @GET("product-paths/{pathId}/buckets")
    suspend fun getBuckets(
        @HeaderMap headerMap: Map<String, String>,
        @Path("pathId") pathId: String
    ): Response<GetBucketsResponse>

    /**
     * Retrofit URL-encodes each id into its segment, so for pathId "7" and bucketId "3" the
     * request goes to product-paths/7/buckets/3/contents.
     */
    @GET("product-paths/{pathId}/buckets/{bucketId}/contents")
    suspend fun getBucketContents(
        @HeaderMap headerMap: Map<String, String>,
        @Path("pathId") pathId: String,
        @Path("bucketId") bucketId: String
    ): Response<GetBucketContentsResponse>

    /**
     * The content id takes the segment after buckets, where other routes put a bucket id.
     */
    @GET("product-paths/{pathId}/buckets/{contentId}/details")
    suspend fun getBucketContentsDetails(
        @HeaderMap headerMap: Map<String, String>,
        @Path("pathId") pathId: String,
        @Path("contentId") contentId: String
    ): Response<ContentDetailsResponse>

    /**
     * Like joinRctApp, this declares no body; only the headers and the two ids reach the server.
     */
    @POST("product-paths/{pathId}/buckets/{contentId}/progress")
    suspend fun postContentProgress(
        @HeaderMap headerMap: Map<String, String>,
        @Path("pathId") pathId: String,
        @Path("contentId") contentId: String
    ): Response<JSONObject>

    /**
     * Shares its URL pattern with postHomeWork: this GET fills the segment with a content id,
     * while the POST fills it with a bucket id.
     */
    @GET("product-paths/{pathId}/buckets/{contentId}/home-work")
    suspend fun getHomeWorkDetails(
        @HeaderMap headerMap: Map<String, String>,
        @Path("pathId") pathId: String,
        @Path("contentId") contentId: String
    ): Response<HomeWorkDetailsResponse>

    @POST("product-paths/{pathId}/buckets/{bucketId}/home-work")
    suspend fun postHomeWork(
        @HeaderMap headerMap: Map<String, String>,
        @Path("pathId") pathId: String,
        @Path("bucketId") bucketId: String
    ): Response<JSONObject>


    /**
     * Sits outside product-paths, so no path id is needed.
     */
    @GET("buckets/{bucketId}/next")
    suspend fun getNextBucket(
        @HeaderMap headerMap: Map<String, String>,
        @Path("bucketId") bucketId: String
    ): Response<GetNextBucketResponse>

    /**
     * The literal rewards segment sits where other routes take a path id.
     */
    @GET("product-paths/rewards")
    suspend fun getReward(
        @HeaderMap headerMap: Map<String, String>
    ): Response<RewardResponse>
}
