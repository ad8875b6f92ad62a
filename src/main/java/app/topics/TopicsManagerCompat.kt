/*
 * Subclasses TopicsManagerBase with the given client and adds no behavior of its own.
 */
package app.topics

import adservices.TopicsClient
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsManagerCompat(
  topicsClient: TopicsClient
) : TopicsManagerBase(topicsClient) {
}
