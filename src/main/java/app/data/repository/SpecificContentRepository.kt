package app.data.repository

interface SpecificContentRepository {
    suspend fun getSpecificQuestionListByLang(lang: String, limit: Int, offset: Int): Any
    /**
     * Takes ArrayList rather than List, so callers must pass that concrete type.
     */
    suspend fun getSpecificQuestionListByListOfDmvId(
        dmvIds: ArrayList<Int>,
        lang: String
    ): Any
}
