/*
 * Gets a reCAPTCHA token from the Google Play services reCAPTCHA client and reports it through an
 * OnCaptchaListener callback, not a return value. invoke first initializes the client, and only on
 * success runs an action. A non-empty token goes to onSuccess, while an empty token or a failed
 * init goes to onError. The context must be an Activity, because it is cast to one.
 */
package com.zenbefen.rct.auth.domain.use_case

import android.app.Activity
import android.content.Context
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import javax.inject.Inject

class GoogleRecaptchaUseCase @Inject constructor() {


     operator fun invoke(context: Context, page: String, callBack: OnCaptchaListener) {

         // Only the exact page "userExist" maps to LOGIN; any other value, including an empty one,
         // maps to SEND_OTP.
         val pageActionType = if (page == "userExist") "LOGIN" else "SEND_OTP"

         val task = Recaptcha.getClient(context).init("YOUR_RECAPTCHA_SITE_KEY")


        task.addOnSuccessListener((context as Activity)) {handle: RecaptchaHandle ->

             Recaptcha.getClient((context as Activity)).execute(
                 handle,
                 RecaptchaAction(RecaptchaActionType(pageActionType))
             ).addOnSuccessListener { data ->

                 if (data.tokenResult.isNotEmpty()){
                     callBack.onSuccess(data.tokenResult)
                 }else{
                     callBack.onError("Token not found")
                 }

             }

       }
        task.addOnFailureListener {
             callBack.onError("Not initialized")
       }

     }



    interface OnCaptchaListener {
        fun onSuccess(token: String)
        fun onError(msg: String?)
    }

}
