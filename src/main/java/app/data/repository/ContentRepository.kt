package app.data.repository

/**
 * Results are untyped Any?, so callers must cast them and handle null.
 */
interface ContentRepository {
    suspend fun getStateByAbbr(abbr: String): Any?

    suspend fun getQuestionListByVehicleStateAndLang(
        vehicleState: String,
        lang: String,
        category: Int,
        limit: Int,
        offset: Int
    ): Any?
    suspend fun getQuestionListByListOfDmvId(dmvIds: List<Int>, lang: String): Any?
}
