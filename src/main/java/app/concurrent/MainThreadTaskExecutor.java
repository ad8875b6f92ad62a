/*
 * Bundles a Handler bound to the main looper, an Executor that posts every command to that
 * Handler, and a SerialExecutor that wraps the given background ExecutorService. Main-thread work
 * goes through mainExecutor. Background work goes through executeOnSerial, which forwards to the
 * serial wrapper.
 */
package app.concurrent;

import app.executor.SerialExecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadTaskExecutor implements TaskExecutor {
   public final Handler mainHandler;
   public final Executor mainExecutor;
   public final SerialExecutor serialExecutor;

   public MainThreadTaskExecutor(@NonNull ExecutorService backgroundExecutor) {
      // Because it is bound to the main looper, every post runs on the main thread, whichever
      // thread builds this object.
      this.mainHandler = new Handler(Looper.getMainLooper());
      // Posts every command to the main looper.
      this.mainExecutor = new Executor() {
         @Override
         public final void execute(@NonNull Runnable command) {
            MainThreadTaskExecutor.this.mainHandler.post(command);
         }
      };
      this.serialExecutor = new SerialExecutor(backgroundExecutor);
   }

   public final void executeOnSerial(Runnable command) {
      this.serialExecutor.execute(command);
   }
}
