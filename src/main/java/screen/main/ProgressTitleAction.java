/*
 * Builds a display title and appends an answered/total counter unless the total is zero or
 * progress is hidden.
 */
package screen.main;

import kotlin.jvm.functions.Function0;

public final class ProgressTitleAction implements Function0 {
    public final int total;
    public final boolean hideProgress;
    public final String title;
    public final int answered;

    public ProgressTitleAction(String title, int total, int answered, boolean hideProgress) {
        this.total = total;
        this.hideProgress = hideProgress;
        this.title = title;
        this.answered = answered;
    }

    @Override
    public final Object invoke() {
        int total = this.total;
        String title = this.title;
        // A title of Signs with 3 answered of 10 gives Signs (3/10); a total of 0 returns the
        // title alone.
        return total != 0 && !hideProgress ? title + " (" + answered + "/" + total + ")" : title;
    }
}
