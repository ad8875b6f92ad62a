/*
 * Subclass of TopicsManagerBase whose getTopics throws RuntimeException("Stub!") on every call,
 * for any request.
 */
package app.topics

import adservices.TopicsClient
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsManagerStub(
  topicsClient: TopicsClient
) : TopicsManagerBase(topicsClient) {
  override fun getTopics(request: GetTopicsRequest)
  {
    throw RuntimeException("Stub!")
  }
}
