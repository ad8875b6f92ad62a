/*
 * Converts QuestionJson to and from a JSON object with Moshi. Reading walks the object once, sends
 * each known key by its position in the options table to a shared per-type adapter, skips unknown
 * keys, and records in a bit mask which defaulted properties appeared. After the object closes,
 * required properties are checked and the mask chooses either the primary constructor or a cached
 * reflective constructor that fills in defaults. Writing emits all eleven keys in a fixed order.
 */
package com.lorvavia.app.data.json.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionJson>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson; keys not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dmvId", "question", "answerA",
      "answerB", "answerC", "answerD", "explanation", "answer", "numbAnswer", "image", "sign")


  /**
   * Shared by dmvId and numbAnswer; it yields a nullable Int, so fromJson turns a JSON null into
   * an unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dmvId")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")


  /**
   * Used for the four answer options, explanation and image, which may all be JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "answerA")


  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "sign")

  /**
   * The reflective constructor is looked up on the first decode that lacks a defaulted property
   * and reused afterwards; concurrent first calls may each do the lookup and store an equal
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionJson>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("QuestionJson").append(')')

    }

  public override fun fromJson(reader: JsonReader): QuestionJson {
    var dmvId: Int? = null
    var question: String? = null
    var answerA: String? = null
    var answerB: String? = null
    var answerC: String? = null
    var answerD: String? = null
    var explanation: String? = null
    var answer: String? = null
    var numbAnswer: Int? = null
    var image: String? = null
    // Starts as false only so the variable is non-null; when sign is absent its mask bit stays set
    // and the defaults constructor supplies the class default instead.
    var sign: Boolean? = false
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null here fails at once, while a key that never appears is caught after endObject
        // by missingProperty.
        0 -> dmvId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dmvId", "dmvId",
            reader)

        1 -> question = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)

        2 -> {
          answerA = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }

        3 -> {
          answerB = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }

        4 -> {
          answerC = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }

        5 -> {
          answerD = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }

        6 -> {
          explanation = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }

        7 -> answer = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
            "answer", reader)

        8 -> numbAnswer = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbAnswer",
            "numbAnswer", reader)

        9 -> {
          image = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }

        10 -> {
          // Unlike the other defaulted properties, sign rejects JSON null instead of falling back
          // to its default.
          sign = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign",
              "sign", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were present, so the primary constructor can be used.
    if (mask0 == -1661) {
      return QuestionJson(
          dmvId = dmvId ?: throw Util.missingProperty("dmvId", "dmvId", reader),
          question = question ?: throw Util.missingProperty("question", "question", reader),
          answerA = answerA,
          answerB = answerB,
          answerC = answerC,
          answerD = answerD,
          explanation = explanation,
          answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
          numbAnswer = numbAnswer ?: throw Util.missingProperty("numbAnswer", "numbAnswer", reader),
          image = image,
          sign = sign as Boolean
      )
    } else {
      // Use the synthetic defaults constructor so missing parameters get their default values.
      val localConstructor: Constructor<QuestionJson> = this.constructorRef
          ?: QuestionJson::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.java, String::class.java,
              Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing mask tells the synthetic constructor which arguments to replace with their
      // defaults, and null fills the marker parameter; values passed in masked slots are not used.
      return localConstructor.newInstance(
          dmvId ?: throw Util.missingProperty("dmvId", "dmvId", reader),
          question ?: throw Util.missingProperty("question", "question", reader),
          answerA,
          answerB,
          answerC,
          answerD,
          explanation,
          answer ?: throw Util.missingProperty("answer", "answer", reader),
          numbAnswer ?: throw Util.missingProperty("numbAnswer", "numbAnswer", reader),
          image,
          sign,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: QuestionJson?) {
    if (value == null) {
      // Callers that need null output must wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dmvId")
    this.intAdapter.toJson(writer, value.dmvId)
    writer.name("question")
    this.stringAdapter.toJson(writer, value.question)
    writer.name("answerA")
    this.nullableStringAdapter.toJson(writer, value.answerA)
    writer.name("answerB")
    this.nullableStringAdapter.toJson(writer, value.answerB)
    writer.name("answerC")
    this.nullableStringAdapter.toJson(writer, value.answerC)
    writer.name("answerD")
    this.nullableStringAdapter.toJson(writer, value.answerD)
    writer.name("explanation")
    this.nullableStringAdapter.toJson(writer, value.explanation)
    writer.name("answer")
    this.stringAdapter.toJson(writer, value.answer)
    writer.name("numbAnswer")
    this.intAdapter.toJson(writer, value.numbAnswer)
    writer.name("image")
    this.nullableStringAdapter.toJson(writer, value.image)
    writer.name("sign")
    this.booleanAdapter.toJson(writer, value.sign)
    writer.endObject()
  }
}
