/*
 * Converts AIResult to and from a JSON object with the keys id, status, eta, fetch_result and
 * output. The options table fixes each key's index, and fromJson dispatches on that index to the
 * matching delegate adapter obtained from Moshi. Absent keys fall back to AIResult's defaults, an
 * explicit null for a known key throws, and unknown keys are skipped. toJson always writes all
 * five keys in the same order.
 */
package com.ralrito.videomaker.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AIResultJsonAdapter(moshi: Moshi) : JsonAdapter<AIResult>() {

    /**
     * This order gives the indices 0 to 4 that fromJson's when branches rely on; reordering it
     * would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "status",
        "eta",
        "fetch_result",
        "output"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(), "status"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType, kotlin.collections.emptySet(), "eta"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        kotlin.collections.emptySet(),
        "output"
    )

    override fun toString() = "GeneratedJsonAdapter(AIResult)"

    override fun fromJson(reader: JsonReader): AIResult {
        var id: Long = 0L
        var status: String? = null
        var eta: Float? = null
        var fetchResult: String? = null
        var output: List<String>? = null

        // Tracks whether eta was read, so the default 3.0 is used only when the key is absent.
        var etaSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"id":null} throws, while {"status":"done"} yields id 0, eta 3.0,
                // empty fetch_result and empty output.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> { eta = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eta", "eta", reader); etaSet = true }
                3 -> fetchResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fetch_result", "fetch_result", reader)
                4 -> output = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("output", "output", reader)
                -1 -> {
                    // selectName returned -1 for a name not in options, so the name and its whole
                    // value, even a nested object, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AIResult(
            id = id,
            status = status ?: "",
            eta = if (etaSet) eta!! else 3.0f,
            fetch_result = fetchResult ?: "",
            output = output ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value_.id)
        writer.name("status"); stringAdapter.toJson(writer, value_.status)
        writer.name("eta"); floatAdapter.toJson(writer, value_.eta)
        writer.name("fetch_result"); stringAdapter.toJson(writer, value_.fetch_result)
        writer.name("output"); listOfStringAdapter.toJson(writer, value_.output)
        writer.endObject()
    }
}
