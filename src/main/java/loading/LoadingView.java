/*
 * Callers pair show with dismiss; DefaultLoadingView implements both as a spinner dialog.
 */
package loading;

/**
 * A busy indicator that screens show while they wait for work to finish.
 */
public interface LoadingView {

    void show();

    void dismiss(boolean immediately);
}
