/*
 * Converts ResponseImageAI objects to and from JSON with Moshi. fromJson matches keys by index
 * against a fixed options table and hands each value to a per-type adapter built from the Moshi
 * instance. Along the way it records in a bit mask whether data and timestamp appeared. If both
 * appeared it calls the primary constructor; otherwise it calls the defaults constructor
 * reflectively and caches it. toJson writes the four keys in a fixed order.
 */
package com.ralrito.videomaker.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResponseImageAIJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseImageAI>() {
  /**
   * Each name's position here is the index selectName returns in fromJson, so this order must
   * match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "statusCode",
      "timestamp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableAIResultAdapter: JsonAdapter<AIResult?> =
      moshi.adapter(AIResult::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timestamp")

  /**
   * Cached defaults constructor, looked up the first time it is needed; concurrent first calls at
   * worst repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseImageAI>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ResponseImageAI").append(')')
  }

  override fun fromJson(reader: JsonReader): ResponseImageAI {
    var code: String? = null
    var data: AIResult? = null
    var statusCode: Int? = null
    var timestamp: String? = null
    // All bits start set; reading data clears bit 1 and reading timestamp clears bit 3, so
    // 0xfffffff5 means both were present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> {
          data = nullableAIResultAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // An explicit JSON null for statusCode or timestamp throws here rather than falling back
        // to a default, and a missing statusCode throws when the object is built.
        2 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        3 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only statusCode and timestamp leaves bit 1 set, giving 0xfffffff7, so
    // the reflective path applies the default for data.
    if (mask0 == 0xfffffff5.toInt()) {
      // All parameters with defaults were read, so the primary constructor can be used directly.
      return ResponseImageAI(
          code = code,
          data = data,
          statusCode = statusCode
              ?: throw Util.missingProperty("statusCode", "statusCode", reader),
          timestamp = timestamp as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ResponseImageAI> = this.constructorRef ?:
          ResponseImageAI::class.java.getDeclaredConstructor(String::class.java, AIResult::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{this.constructorRef = it}
      // Arguments follow the defaults constructor's parameter types: the four fields, then the int
      // mask, then a null marker.
      val `value` = localConstructor.newInstance(
          code,
          data,
          statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
          timestamp, /* set bits mark parameters that take their default value */ mask0, null
      )
      return `value`
    }
  }

  /**
   * Writes every key in the same order on each call, passing null code or data to their nullable
   * adapters; only a null value itself is rejected.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseImageAI?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("data")
    nullableAIResultAdapter.toJson(writer, value_.data)
    writer.name("statusCode")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
