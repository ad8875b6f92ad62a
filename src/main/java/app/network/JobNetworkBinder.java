package app.network;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

/**
 * Helper to set required network with JobInfo.Builder
 */
public final class JobNetworkBinder {

    /**
     * Requires API 28 or higher, where setRequiredNetwork was added.
     */
    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
}
