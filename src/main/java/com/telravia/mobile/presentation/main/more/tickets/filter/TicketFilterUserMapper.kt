package com.telravia.mobile.presentation.main.more.tickets.filter

import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.model.getName

/** What the ticket filter shows of its user: the picked user's name, or nothing picked. */
object TicketFilterUserMapper : (User.Set1?) -> TicketFilterUserMapper.Model {

    /** [name] of the picked user; [isSelected] false when no user is picked. */
    data class Model(
        val name: String?,
        val isSelected: Boolean,
    )

    override fun invoke(user: User.Set1?): Model =
        Model(name = user?.getName(), isSelected = user != null)
}
