/*
 * Reads and writes GuideJson with Moshi. fromJson walks the object's keys, maps each one by its
 * position in options to a delegate adapter, and keeps the values in local nullables. After
 * endObject it builds GuideJson, throwing if any required key never appeared. toJson writes all
 * seven keys in declared order.
 */
package com.lorvavia.app.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("FunctionName")
class GuideJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GuideJson>() {
  /**
   * The index of each name here is its case number in fromJson's when; for example, "lang" is
   * index 3, so reordering this list without the branches mismatches fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stateId", "stateName", "abbr",
      "lang", "vehicleType", "guideBookUrl", "questionList")

  /**
   * Delegates are looked up once, when this adapter is built, and are reused for every read and
   * write.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "stateId")

  /**
   * One adapter serves stateName, abbr, lang and vehicleType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stateName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "guideBookUrl")

  private val listOfQuestionJsonAdapter: JsonAdapter<List<QuestionJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionJson::class.java),
      emptySet(), "questionList")

  /**
   * The capacity 31 equals the length of "GeneratedJsonAdapter(GuideJson)": 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GuideJson").append(')') }

  override fun fromJson(reader: JsonReader): GuideJson {
    // Null here means the key has not been seen yet; for guideBookUrl, a missing key and an
    // explicit null end up the same.
    var stateId: Int? = null
    var stateName: String? = null
    var abbr: String? = null
    var lang: String? = null
    var vehicleType: String? = null
    var guideBookUrl: String? = null
    var questionList: List<QuestionJson>? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, because each branch simply reassigns.
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name not listed.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once through unexpectedNull,
        // which is separate from the missing-key check below.
        0 -> stateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateId", "stateId",
            reader)
        1 -> stateName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateName",
            "stateName", reader)
        2 -> abbr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abbr", "abbr",
            reader)
        3 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
            reader)
        4 -> vehicleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleType",
            "vehicleType", reader)
        // No null check, so an explicit null is stored as is.
        5 -> guideBookUrl = nullableStringAdapter.fromJson(reader)
        6 -> questionList = listOfQuestionJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "questionList", "questionList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared, such as an object without "lang", throws
    // missingProperty.
    return GuideJson(
        stateId = stateId ?: throw Util.missingProperty("stateId", "stateId", reader),
        stateName = stateName ?: throw Util.missingProperty("stateName", "stateName", reader),
        abbr = abbr ?: throw Util.missingProperty("abbr", "abbr", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
        vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType",
            reader),
        guideBookUrl = guideBookUrl,
        questionList = questionList ?: throw Util.missingProperty("questionList", "questionList",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GuideJson?) {
    // A null value is rejected; callers must wrap this adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stateId")
    intAdapter.toJson(writer, value_.stateId)
    writer.name("stateName")
    stringAdapter.toJson(writer, value_.stateName)
    writer.name("abbr")
    stringAdapter.toJson(writer, value_.abbr)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.name("vehicleType")
    stringAdapter.toJson(writer, value_.vehicleType)
    // The key is written even when the value is null; whether the null reaches the output depends
    // on the writer's serializeNulls setting.
    writer.name("guideBookUrl")
    nullableStringAdapter.toJson(writer, value_.guideBookUrl)
    writer.name("questionList")
    listOfQuestionJsonAdapter.toJson(writer, value_.questionList)
    writer.endObject()
  }
}
