/*
 * Holds the resume state for the view model's observeActivePlayers suspend call. invokeSuspend
 * stores the delivered result, sets the high bit of label, and re-enters observeActivePlayers with
 * this object.
 */
package app.media;

public final class ActivePlayersContinuation extends coroutines.ContinuationBase {
    public Object result;
    public int label;
    public final MediaSessionViewModel viewModel;

    public ActivePlayersContinuation(MediaSessionViewModel viewModel, coroutines.ContinuationBase continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.observeActivePlayers(this);
    }
}
