/*
 * Reads and writes TaskFilterDto as a JSON object through Moshi, with one delegate adapter per
 * property type, shared by properties of the same type. fromJson matches each name against
 * options, stores the value in one of thirteen locals and clears that field's bit in mask. When
 * all thirteen names appeared, it calls the primary constructor directly. Otherwise it calls the
 * constructor Kotlin provides for default arguments, found by reflection and cached in
 * constructorRef, so absent fields take TaskFilterDto's declared defaults. toJson hands all
 * thirteen properties, in fixed order, to their delegates.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.task.TaskTerm
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [TaskFilterDto]의 JSON 직렬화를 담당하는 자동 생성 JsonAdapter
 *
 * Kotlin의 기본값과 null 안전성을 보존하면서
 * JSON과 객체 간 변환을 처리합니다.
 */
@Suppress("unused")
class TaskFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TaskFilterDto>() {

    /**
     * Cache for the default-arguments constructor. Volatile makes a value stored by one thread
     * visible to the others; two threads racing may both run the lookup, which only repeats the
     * same reflection and stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TaskFilterDto>? = null

    /**
     * The position of each name here is the index selectName returns, from 0 to 12. The when
     * branches in fromJson and the bit each one clears in mask depend on this order, so all three
     * must change together.
     */
    private val options = JsonReader.Options.of(
        "completedAt",
        "createdAt",
        "customer",
        "customerId",
        "date",
        "orderId",
        "orderNumber",
        "performers",
        "status",
        "text",
        "term",
        "attachedTags",
        "tags",
    )
    /**
     * One delegate serves completedAt, createdAt and date, because all three are
     * RangeDateTimeFilter.
     */
    private val nullableRangeDateTimeFilterAdapter =
        moshi.adapter<RangeDateTimeFilter?>(RangeDateTimeFilter::class.java, emptySet(), "completedAt")
    private val nullableTaskCustomerFilterAdapter =
        moshi.adapter<TaskCustomerFilter?>(TaskCustomerFilter::class.java, emptySet(), "customer")
    /**
     * Shared by customerId and orderId.
     */
    private val nullableIDEqFilterAdapter =
        moshi.adapter<IDEqFilter?>(IDEqFilter::class.java, emptySet(), "customerId")
    private val nullableStringEqFilterAdapter =
        moshi.adapter<StringEqFilter?>(StringEqFilter::class.java, emptySet(), "orderNumber")
    private val nullableObjectIDInFilterAdapter =
        moshi.adapter<ObjectIDInFilter?>(ObjectIDInFilter::class.java, emptySet(), "performers")
    private val nullableTaskStatusAdapter =
        moshi.adapter<TaskStatus?>(TaskStatus::class.java, emptySet(), "status")
    private val nullableStringContainsFilterAdapter =
        moshi.adapter<StringContainsFilter?>(StringContainsFilter::class.java, emptySet(), "text")
    private val nullableTaskTermAdapter =
        moshi.adapter<TaskTerm?>(TaskTerm::class.java, emptySet(), "term")
    /**
     * Shared by attachedTags and tags, both StringInFilter.
     */
    private val nullableStringInFilterAdapter =
        moshi.adapter<StringInFilter?>(StringInFilter::class.java, emptySet(), "attachedTags")

    override fun toString(): String = "GeneratedJsonAdapter(TaskFilterDto)"

    @Suppress("ComplexCondition", "CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth", "ReturnCount", "WhenWithOnlyElse")
    override fun fromJson(reader: JsonReader): TaskFilterDto {
        var completedAt: RangeDateTimeFilter? = null
        var createdAt: RangeDateTimeFilter? = null
        var customer: TaskCustomerFilter? = null
        var customerId: IDEqFilter? = null
        var date: RangeDateTimeFilter? = null
        var orderId: IDEqFilter? = null
        var orderNumber: StringEqFilter? = null
        var performers: ObjectIDInFilter? = null
        var status: TaskStatus? = null
        var text: StringContainsFilter? = null
        var term: TaskTerm? = null
        var attachedTags: StringInFilter? = null
        var tags: StringInFilter? = null
        // mask starts with all 32 bits set, and reading option index i clears bit i. A set bit
        // among the low thirteen therefore marks a field absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    completedAt = nullableRangeDateTimeFilterAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is an explicit null, so a null
                    // that is present counts as supplied and replaces the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    createdAt = nullableRangeDateTimeFilterAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    customer = nullableTaskCustomerFilterAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    customerId = nullableIDEqFilterAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    date = nullableRangeDateTimeFilterAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    orderId = nullableIDEqFilterAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    orderNumber = nullableStringEqFilterAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    performers = nullableObjectIDInFilterAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    status = nullableTaskStatusAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    text = nullableStringContainsFilterAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    term = nullableTaskTermAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    attachedTags = nullableStringInFilterAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    tags = nullableStringInFilterAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        when {
            // -8192 is every bit set except the low thirteen, which is only true when all thirteen
            // fields were read. Example: JSON holding only term clears bit 10, giving -1 and not
            // 1024 = -1025, which is not -8192, so the defaults path below runs.
            mask == -8192 -> return TaskFilterDto(
                completedAt,
                createdAt,
                customer,
                customerId,
                date,
                orderId,
                orderNumber,
                performers,
                status,
                text,
                term,
                attachedTags,
                tags,
            )
            else -> {
                // The lookup lists the thirteen property types in declaration order, then a
                // primitive int for the mask and Moshi's marker class. This matches the signature
                // of Kotlin's default-arguments constructor, and a mismatch would make
                // getDeclaredConstructor throw. The result is stored for later calls.
                val localConstructor: Constructor<TaskFilterDto> = this.constructorRef ?: TaskFilterDto::class
                    .java
                    .getDeclaredConstructor(
                        RangeDateTimeFilter::class.java,
                        RangeDateTimeFilter::class.java,
                        TaskCustomerFilter::class.java,
                        IDEqFilter::class.java,
                        RangeDateTimeFilter::class.java,
                        IDEqFilter::class.java,
                        StringEqFilter::class.java,
                        ObjectIDInFilter::class.java,
                        TaskStatus::class.java,
                        StringContainsFilter::class.java,
                        TaskTerm::class.java,
                        StringInFilter::class.java,
                        StringInFilter::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }
                // The constructor reads each set bit in mask as "use the default for this
                // parameter", so fields missing from the JSON get TaskFilterDto's declared
                // defaults instead of the local nulls. The trailing null fills the marker
                // parameter.
                return localConstructor.newInstance(
                    completedAt,
                    createdAt,
                    customer,
                    customerId,
                    date,
                    orderId,
                    orderNumber,
                    performers,
                    status,
                    text,
                    term,
                    attachedTags,
                    tags,
                    mask,
                    null,
                )
            }
        }
    }

    /**
     * The parameter is nullable because of JsonAdapter's signature, but a null DTO is refused
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TaskFilterDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, and every property is passed to its
        // delegate whether or not it is null. Whether a null then appears in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("completedAt")
        nullableRangeDateTimeFilterAdapter.toJson(writer, value_.completedAt)
        writer.name("createdAt")
        nullableRangeDateTimeFilterAdapter.toJson(writer, value_.createdAt)
        writer.name("customer")
        nullableTaskCustomerFilterAdapter.toJson(writer, value_.customer)
        writer.name("customerId")
        nullableIDEqFilterAdapter.toJson(writer, value_.customerId)
        writer.name("date")
        nullableRangeDateTimeFilterAdapter.toJson(writer, value_.date)
        writer.name("orderId")
        nullableIDEqFilterAdapter.toJson(writer, value_.orderId)
        writer.name("orderNumber")
        nullableStringEqFilterAdapter.toJson(writer, value_.orderNumber)
        writer.name("performers")
        nullableObjectIDInFilterAdapter.toJson(writer, value_.performers)
        writer.name("status")
        nullableTaskStatusAdapter.toJson(writer, value_.status)
        writer.name("text")
        nullableStringContainsFilterAdapter.toJson(writer, value_.text)
        writer.name("term")
        nullableTaskTermAdapter.toJson(writer, value_.term)
        writer.name("attachedTags")
        nullableStringInFilterAdapter.toJson(writer, value_.attachedTags)
        writer.name("tags")
        nullableStringInFilterAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
