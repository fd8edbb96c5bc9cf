/*
 * Abstract base for a main-thread coroutine dispatcher that also supports delays; each subclass
 * must supply a copy of itself through createCopy.
 */
package coroutines;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AbstractDispatchContext extends MainCoroutineDispatcher implements Delay {
    public AbstractDispatchContext(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private AbstractDispatchContext() {
        super();
    }

    public abstract AbstractDispatchContext createCopy();
}
