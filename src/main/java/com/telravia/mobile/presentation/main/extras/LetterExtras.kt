package com.telravia.mobile.presentation.main.extras

import com.telravia.mobile.model.letter.LetterTemplate
import com.telravia.mobile.model.order.plate.BaseOrderPlate
import com.telravia.mobile.presentation.main.extras.refactor.Extra

// The rows of the letter pickers; the picked object comes back as the row's payload.

/** A letter template as a picker row, by its name. */
fun LetterTemplate.toExtra(): Extra = Extra(id = id, title = name, payload = this)

/** An order plate (a block a letter template can show) as a picker row, by its name. */
fun BaseOrderPlate.toExtra(): Extra = Extra(id = id, title = name, payload = this)
