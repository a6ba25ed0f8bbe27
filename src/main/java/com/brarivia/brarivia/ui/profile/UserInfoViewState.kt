/*
 * Immutable screen state holding the user-info resource, which starts as Loading; withUserInfo
 * returns an updated copy.
 */
package com.brarivia.brarivia.ui.profile

import com.brarivia.brarivia.data.model.login.UserInfo
import resource.Loading
import resource.Resource

data class UserInfoViewState(val userInfo: Resource<UserInfo> = Loading()) {
    fun withUserInfo(userInfo: Resource<UserInfo>): UserInfoViewState =
        copy(userInfo = userInfo)
}
