/*
 * Converts between JSON and DeleteUserReactionMutation.Result using Moshi. fromJson reads a single
 * object. The one expected key's value goes through a list-of-MessageReaction adapter, which is
 * fetched from the Moshi instance once at construction. toJson writes that same key back through
 * the same adapter.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.mobile.model.mg.chat.message.MessageReaction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DeleteUserReactionMutation_ResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteUserReactionMutation.Result>() {
  /**
   * Precomputed name table: selectName returns 0 for "deleteUserReaction" and -1 for any name not
   * in it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deleteUserReaction")

  private val listOfMessageReactionAdapter: JsonAdapter<List<MessageReaction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageReaction::class.java),
      emptySet(), "deleteUserReaction")

  public override fun fromJson(reader: JsonReader): DeleteUserReactionMutation.Result {
    var _reader: JsonReader = reader
    var deleteUserReaction: List<MessageReaction>? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null here throws unexpectedNull instead of being stored; if the key repeats, the
        // last value read wins.
        0 -> deleteUserReaction =
            listOfMessageReactionAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("deleteUserReaction", "deleteUserReaction", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An object with no deleteUserReaction key, e.g. {}, reaches here with null and throws
    // missingProperty.
    return DeleteUserReactionMutation.Result(
        deleteUserReaction = deleteUserReaction
            ?: throw Util.missingProperty("deleteUserReaction", "deleteUserReaction", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteUserReactionMutation.Result?) {
    // A null Result is rejected outright; callers that need to write null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deleteUserReaction")
    listOfMessageReactionAdapter.toJson(writer, value_.deleteUserReaction)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DeleteUserReactionMutation.Result").append(')')
    }
}
