/*
 * Runs ApiUpdateMeUseCase against a proxy repository and a real ObjectBox store in a temporary
 * directory. setApp provides the device id, and currentUser provides the token and the values to
 * compare against. The proxy checks the Bearer header and records each body. The test then reads
 * back currentUser and the box. A second call with nothing new must still reach the repository,
 * with an empty body.
 */
package com.zenbefen.rct.profile.use_case

import android.app.Application
import com.zenbefen.rct.auth.data.dto.password_login.UserInfoData
import com.zenbefen.rct.auth.domain.repository.AuthRepository
import com.zenbefen.rct.base.db.cache.UserDbManager
import com.zenbefen.rct.base.db.model.MyObjectBox
import com.zenbefen.rct.base.db.model.UserData
import com.zenbefen.rct.base.setApp
import com.zenbefen.rct.base.utils.ResponseHandler
import com.zenbefen.rct.base.utils.currentUser
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * The profile update sends only the fields that are given and differ from the current user, and
 * keeps the updated user. The headers read App.instance (see setApp).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiUpdateMeUseCaseTest {
    @Test
    fun onlyChangedNonEmptyFieldsAreSentAndTheUpdatedUserIsStored() {
        setApp(deviceId = "device")
        val dir = Files.createTempDirectory("objectbox").toFile()
        val store = MyObjectBox.builder().directory(dir).build()
        val sent = mutableListOf<Map<*, *>>()
        // A proxy stands for the whole repository; only updateUser is called.
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthRepository::class.java)) { _, method, args ->
            assertEquals("updateUser", method.name)
            assertEquals("Bearer user-token", (args[0] as Map<*, *>)["Authorization"])
            sent.add(args[1] as Map<*, *>)
            // The reply holds only the id, yet currentUser and the box are expected below to carry
            // the new class, birthday and picture.
            Response.success(UserInfoData(id = "u1"))
        } as AuthRepository
        try {
            currentUser = UserData(id = "u1", name = "Rafi", institutionName = "School A", className = "Class 1",
                birthday = "01-02-2015", dpLink = "pic-1", authToken = "user-token")
            val useCase = ApiUpdateMeUseCase(repo, UserDbManager(store.boxFor(UserData::class.java)))

            // The name equals the current one and the school is empty, so only the class, birthday
            // and picture go out, under class_name, birthday and profileImgUrl.
            val states = runBlocking { useCase("Rafi", "", "Class 2", "05-03-2015", "pic-2").toList() }
            assertTrue(states.last() is ResponseHandler.Success)
            assertEquals(mapOf("class_name" to "Class 2", "birthday" to "05-03-2015", "profileImgUrl" to "pic-2"), sent[0])
            assertEquals(listOf("Rafi", "School A", "Class 2", "05-03-2015", "pic-2"),
                currentUser.run { listOf(name, institutionName, className, birthday, dpLink) })
            // single() also requires exactly one user in the box after the update.
            assertEquals("Class 2", store.boxFor(UserData::class.java).all.single().className)

            runBlocking { useCase("Rafi", "School A", "Class 2", "05-03-2015", "").toList() }
            assertEquals(emptyMap<String, String>(), sent[1])
        } finally {
            // The store is closed before its directory is deleted, also when an assertion fails.
            store.close()
            dir.deleteRecursively()
        }
    }
}
