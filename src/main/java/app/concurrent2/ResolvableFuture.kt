package app.concurrent2

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * ListenableFuture backed by a settable future; a handler is registered on the completion
 * of the given job.
 */
class ResolvableFuture<R>(
    job: Job
) : ListenableFuture<R> {

    /**
     * Declared above init so it is already assigned when the completion handler receives this
     * future.
     */
    val settable: SettableFuture<R> = SettableFuture.create()

    init {
        // If the job has already completed, invokeOnCompletion runs the handler at once, here
        // during construction.
        job.invokeOnCompletion(ResolvableFutureHandler(future = this))
    }

    /**
     * @see AbstractFuture.addListener
     */
    override fun addListener(listener: Runnable, executor: Executor) {
        this.settable.addListener(listener, executor)
    }

    /**
     * @see AbstractFuture.cancel
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // Cancels only the settable future; this method does not touch the job.
        return this.settable.cancel(mayInterruptIfRunning)
    }

    /**
     * @see AbstractFuture.get
     */
    override fun get(): R {
        return this.settable.get()
    }

    /**
     * @see AbstractFuture.get
     */
    override fun get(
        timeout: Long,
        unit: TimeUnit
    ): R {
        return this.settable.get(timeout, unit)
    }

    /**
     * @see AbstractFuture.isCancelled
     */
    override fun isCancelled(): Boolean {
        return this.settable.isCancelled
    }

    /**
     * @see AbstractFuture.isDone
     */
    override fun isDone(): Boolean {
        return this.settable.isDone
    }
}
