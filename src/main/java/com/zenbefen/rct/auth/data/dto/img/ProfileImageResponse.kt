package com.zenbefen.rct.auth.data.dto.img

import java.util.ArrayList

/**
 * [ProfileImageResponse] - Profile Image Response Model
 */

class ProfileImageResponse : ArrayList<ProfileImageResponseItem>()
