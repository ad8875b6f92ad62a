/*
 * Holds counts of correct and incorrect answers together with a progress value.
 */
package app.questionnaire

data class ProgressState(
    val correctQuestions: Int,
    val incorrectQuestions: Int,
    val progress: Float
)
