/*
 * Exposes three UserDbManager queries: the fixed-password flag, OTP validity and the stored OTP.
 * Each call is passed straight through.
 */
package com.zenbefen.rct.auth.domain.use_case

import com.zenbefen.rct.base.db.cache.UserDbManager
import javax.inject.Inject

class UserDbManagerUseCase @Inject constructor (private val userDb: UserDbManager) {

      fun hasFixedPassword():Boolean{
         return userDb.hasFixedPassword()
     }
     fun isOtpValid():Boolean{
        return userDb.isOtpValid()
     }

    fun getOtp():String{
        return userDb.getOtp()
    }

}
