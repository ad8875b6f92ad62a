/*
 * Wraps PreferencesRepository. play reads the completed-exam count and writes it back one higher,
 * so 2 becomes 3.
 */
package datastore

import app.data.repository.PreferencesRepository

/**
 * The finished-test counters kept in the preferences.
 */
class AnimationCallback(val preferencesRepository: PreferencesRepository) {

    /**
     * Counts one more finished exam, an exam attempt used.
     */
    suspend fun play() {
        preferencesRepository.setCompletedExamTests(preferencesRepository.getCompletedExamTests() + 1)
    }
}
