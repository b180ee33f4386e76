// Stand-in for play-services reCAPTCHA (not served by any registry here), like a sign-in service:
// init and execute succeed through the real Tasks API, and the token names the action, which the
// backend stand-in accepts.
package com.google.android.gms.recaptcha

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class RecaptchaActionType(val name: String)

class RecaptchaAction(val action: RecaptchaActionType)

class RecaptchaHandle(val siteKey: String)

class RecaptchaResultData(val tokenResult: String)

class RecaptchaClient internal constructor() {
    fun init(siteKey: String): Task<RecaptchaHandle> = Tasks.forResult(RecaptchaHandle(siteKey))

    fun execute(handle: RecaptchaHandle, action: RecaptchaAction): Task<RecaptchaResultData> =
        Tasks.forResult(RecaptchaResultData("recaptcha-${action.action.name}-${UUID.randomUUID()}"))
}

object Recaptcha {
    @JvmStatic
    fun getClient(context: Context): RecaptchaClient = RecaptchaClient()
}
