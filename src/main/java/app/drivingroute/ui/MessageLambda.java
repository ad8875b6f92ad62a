/*
 * Stores a question string, a message string and a flags int, and on invoke calls
 * PracticeComponentsKt.Message again with them and the composer passed in.
 */
package app.drivingroute.ui;

import q0.r3_2;

// Recompose callback for Message.
public final class MessageLambda implements qf.p_2 {
    public final String $question;
    public final String $message;
    public final int $changed;

    public MessageLambda(String question, String message, int changed) {
        this.$question = question;
        this.$message = message;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q0.k_2 composer = (q0.k_2) composerArg;
        // The lowest bit of $changed is set before r3_2.b; the second invoke argument is never
        // read.
        int updateChangedFlags = r3_2.b(this.$changed | 1);
        PracticeComponentsKt.Message(this.$question, this.$message, composer, updateChangedFlags);
        return df.e0_2.a;
    }
}
