/*
 * Runs UserDbManager against a real ObjectBox store. The store is opened in a new temporary
 * directory before each test and closed and deleted after it, so no user carries over between
 * tests. The manager gets only the UserData box, and the test reads that same box directly to
 * count rows.
 */
package com.zenbefen.rct.base.db.cache

import android.app.Application
import com.zenbefen.rct.base.db.model.MyObjectBox
import com.zenbefen.rct.base.db.model.UserData
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDbManagerTest {
    private lateinit var dir: File
    private lateinit var store: BoxStore
    private lateinit var db: UserDbManager

    @Before
    fun open() {
        dir = Files.createTempDirectory("objectbox").toFile()
        store = MyObjectBox.builder().directory(dir).build()
        db = UserDbManager(store.boxFor(UserData::class.java))
    }

    @After
    fun close() {
        // The store is closed before its directory is deleted, so no open files remain.
        store.close()
        dir.deleteRecursively()
    }

    @Test
    fun savingKeepsOnlyTheLastUser() {
        db.saveUser(UserData(id = "1", name = "first"))
        db.saveUser(UserData(id = "2", name = "second"))
        // Saving a second user replaces the first rather than adding a row.
        assertEquals(1, store.boxFor(UserData::class.java).count())
        assertEquals("second", db.getCurrentUserOneTime("test").name)
        db.deleteUser()
        // After deleteUser the one-time read still returns an object, whose id is null.
        assertEquals(null, db.getCurrentUserOneTime("test").id)
    }

    @Test
    fun otpIsGivenOnlyWithinFiveMinutes() {
        // One minute old is inside the window, and five minutes plus one millisecond is outside,
        // so the limit is five minutes.
        db.saveUser(UserData(otp = "1234", otpTime = System.currentTimeMillis() - 60_000))
        assertEquals("1234", db.getOtp())
        db.saveUser(UserData(otp = "1234", otpTime = System.currentTimeMillis() - 5 * 60_000 - 1))
        assertFalse(db.isOtpValid())
        // An expired OTP reads as an empty string, not null.
        assertEquals("", db.getOtp())
    }

    @Test
    fun theServerDefaultPasswordCountsAsFixed() {
        // Only this default value counts as fixed; any other password does not.
        db.saveUser(UserData(password = "123456"))
        assertTrue(db.hasFixedPassword())
        db.saveUser(UserData(password = "secret1"))
        assertFalse(db.hasFixedPassword())
    }
}
