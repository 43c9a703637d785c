package com.telravia.mobile.model.news

import android.os.Parcelable
import com.telravia.mobile.model.user.GrantedAction

/**
 * A page of the "what's new" screens; it is shown only to users granted all [requiredActions].
 */
interface NewsDescription : Parcelable {
    val requiredActions: List<GrantedAction>
}
