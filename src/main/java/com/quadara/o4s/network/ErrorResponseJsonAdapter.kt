/*
 * Converts ErrorResponse objects to and from JSON objects with the keys "code", "message" and
 * "errorCode", all read and written through a single nullable String adapter. fromJson accepts the
 * keys in any order and skips unknown ones. It notes which keys appeared, then builds the object
 * through a constructor found by reflection that also takes a bit mask and a marker argument. That
 * constructor is cached in a volatile field after the first lookup, so concurrent first calls at
 * worst repeat the lookup.
 */
package com.quadara.o4s.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null

    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("ErrorResponse").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ErrorResponse? {
        reader.beginObject()
        var code: String? = null
        var message: String? = null
        var errorCode: String? = null
        // Each bit cleared marks a property that was present; handed to the default-arguments constructor.
        var mask = -1

        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 code, 1 message, 2 errorCode) or -1
            // for any other key, whose name and value are then both skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    // -2 clears only bit 0. For example, input holding only "message" ends with
                    // mask -3, which leaves bits 0 and 2 set so the constructor can fill in
                    // defaults for code and errorCode.
                    mask = mask and -2
                }

                1 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    errorCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }

        reader.endObject()
        val localConstructor: Constructor<ErrorResponse> = this.constructorRef
            ?: ErrorResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(code, message, errorCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            // A null value is rejected here; callers wrap the adapter in nullSafe() to write
            // nulls.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            this.nullableStringAdapter.toJson(writer, value.code)
            writer.name("message")
            this.nullableStringAdapter.toJson(writer, value.message)
            writer.name("errorCode")
            this.nullableStringAdapter.toJson(writer, value.errorCode)
            writer.endObject()
        }
    }

    init {
        this.options = JsonReader.Options.of("code", "message", "errorCode")
        // "code" names the property in Moshi's error messages.
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "code")
    }
}
