/*
 * Checks mapApiToContentLibraryData, which flattens the day groups of a bucket-contents response
 * into a single ordered list of lesson items. The lessons helper wraps the groups JSON in a
 * response whose product path title is Math and parses it with Gson.
 */
package com.zenbefen.rct.library.presentation.ui.screen.content_library

import com.google.gson.Gson
import com.zenbefen.rct.home.data.dto.get_bucket_contents.GetBucketContentsResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentLibraryDataTest {
    /**
     * Each call parses a fresh response, and data!! fails the test if the JSON has no data object.
     */
    private fun lessons(groups: String) = mapApiToContentLibraryData(
        Gson().fromJson("""{"data":{"product_path":{"title":"Math"},"groups":$groups}}""", GetBucketContentsResponse::class.java).data!!
    )

    @Test
    fun lessonsAreListedDayByDayWithTheirOwnAndTheirDaysLocks() {
        val items = lessons(
            """[{"title":"Day 1","is_completed":true,"contents":[
                  {"id":11,"title":"Video","content_type":"video","time":"5","points":10,"is_completed":true},
                  {"id":12,"value":"ex-7","title":"Quiz","content_type":"exam","points":20}]},
                {"title":"Day 2","is_locked":true,"contents":[{"id":21,"title":"Game","content_type":"game","is_locked":true}]}]"""
        )
        assertEquals(listOf(11, 12, 21), items.map { it.id })
        assertEquals(listOf("Day 1", "Day 1", "Day 2"), items.map { it.day })
        assertEquals(listOf("Math", "Math", "Math"), items.map { it.subject })
        // Points become strings, and the game, which has no points field, gives "0".
        assertEquals(listOf("10", "20", "0"), items.map { it.point })
        assertEquals(listOf("video", "exam", "game"), items.map { it.type })
        assertEquals("ex-7", items[1].value)
        // Each item carries its own lock and completion flags and also copies its day's flags. Day
        // 1 is completed even though its exam is not, and Day 2 is locked.
        assertEquals(listOf(false, false, true), items.map { it.isContentLocked })
        assertEquals(listOf(true, false, false), items.map { it.isContentCompleted })
        assertEquals(listOf(false, false, true), items.map { it.isGroupLocked })
        assertEquals(listOf(true, true, false), items.map { it.isGroupCompleted })
    }

    @Test
    fun homeworkIsOfferedOnlyOnceItsLessonIsCompletedAndShownDoneWhenSubmitted() {
        val items = lessons(
            """[{"title":"Day 1","contents":[
                  {"id":1,"is_completed":false,"home_work":{"is_completed":false}},
                  {"id":2,"is_completed":true,"home_work":{"is_completed":false}},
                  {"id":3,"is_completed":true,"home_work":{"is_completed":true}},
                  {"id":4,"is_completed":true,"home_work":null}]}]"""
        )
        // hasHomeWork needs both a completed lesson and a home_work object. Lesson 1 is not done
        // and lesson 4 has null, so only lessons 2 and 3 offer homework.
        assertEquals(listOf(false, true, true, false), items.map { it.hasHomeWork })
        // The submitted flag follows home_work.is_completed, which only lesson 3 has set.
        assertEquals(listOf(false, false, true, false), items.map { it.isHomeWorkSubmitted })
    }
}
