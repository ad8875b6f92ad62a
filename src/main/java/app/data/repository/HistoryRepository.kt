package app.data.repository

interface HistoryRepository {

    suspend fun getQuestionHistoryAndSessionList(): Any
    suspend fun getLatestQuestionHistoryByVehicleStateAndLang(
        vehicleState: String,
        lang: String,
        category: Int
    ): Any
    /**
     * Unlike the other two lookups this can return null, so callers must handle that.
     */
    suspend fun getQuestionResponseByIdArray(ids: IntArray): Any?
}
