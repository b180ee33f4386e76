/*
 * Implements the repository contract by passing each call unchanged to the injected RctService.
 * Every method returns the Retrofit Response as is, so the domain layer still sees the HTTP status
 * and the possibly null body. No method checks status codes, unwraps bodies or catches exceptions.
 * Callers must check isSuccessful and body() themselves and handle any failure thrown from the
 * suspend calls. The map given to each method is sent as request headers by the service.
 */
package com.zenbefen.rct.home.data.repository

import com.zenbefen.rct.home.data.dto.content_details.ContentDetailsResponse
import com.zenbefen.rct.home.data.dto.get_bucket_contents.GetBucketContentsResponse
import com.zenbefen.rct.home.data.dto.get_buckets.GetBucketsResponse
import com.zenbefen.rct.home.data.dto.get_enrolled_paths.GetEnrolledPathsResponse
import com.zenbefen.rct.home.data.dto.get_home_work_details.HomeWorkDetailsResponse
import com.zenbefen.rct.home.data.dto.join_rct.JoinRCTResponse
import com.zenbefen.rct.home.data.dto.next_bucket.GetNextBucketResponse
import com.zenbefen.rct.home.data.dto.reward.RewardResponse
import com.zenbefen.rct.home.data.service.RctService
import com.zenbefen.rct.home.domain.repository.RctRepository
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Response

/**
 * RctModule builds this class directly as well, so the single constructor argument must stay the
 * service.
 */
class RctRepoImpl @Inject constructor(private val rctService: RctService) : RctRepository {

    override suspend fun joinRct(map: Map<String, String>): Response<JoinRCTResponse> {
        return rctService.joinRctApp(map)
    }

    override suspend fun getEnrolledPaths(map: Map<String, String>): Response<GetEnrolledPathsResponse> {
        return rctService.getEnrolledPaths(map)
    }

    override suspend fun getBuckets(
        map: Map<String, String>,
        pathId: String
    ): Response<GetBucketsResponse> {
        return rctService.getBuckets(map, pathId)
    }

    override suspend fun getBucketContents(
        map: Map<String, String>,
        pathId: String,
        bucketId: String
    ): Response<GetBucketContentsResponse> {
        return rctService.getBucketContents(map, pathId, bucketId)
    }

    /**
     * The content id fills the URL segment right after buckets, the same place where
     * getBucketContents puts a bucket id.
     */
    override suspend fun getBucketContentsDetails(
        map: Map<String, String>,
        pathId: String,
        contentId: String
    ): Response<ContentDetailsResponse> {
        return rctService.getBucketContentsDetails(map, pathId, contentId)
    }

    /**
     * Sends no request body; the progress call is identified only by the headers, the path id and
     * the content id.
     */
    override suspend fun postContentProgress(
        map: Map<String, String>,
        pathId: String,
        contentId: String
    ): Response<JSONObject> {
        return rctService.postContentProgress(map, pathId, contentId)
    }

    override suspend fun getHomeWorkDetails(
        map: Map<String, String>,
        pathId: String,
        contentId: String
    ): Response<HomeWorkDetailsResponse> {
        return rctService.getHomeWorkDetails(map, pathId, contentId)
    }

    /**
     * Posts to the same home-work route that getHomeWorkDetails reads, but fills that segment with
     * a bucket id.
     */
    override suspend fun postHomeWork(
        map: Map<String, String>,
        pathId: String,
        bucketId: String
    ): Response<JSONObject> {
        return rctService.postHomeWork(map, pathId, bucketId)
    }

    /**
     * Takes no path id, because the service resolves the next bucket from the bucket id alone.
     */
    override suspend fun getNextBucket(
        map: Map<String, String>,
        bucketId: String
    ): Response<GetNextBucketResponse> {
        return rctService.getNextBucket(map, bucketId)
    }

    override suspend fun getReward(map: Map<String, String>): Response<RewardResponse> {
        return rctService.getReward(map)
    }
}
