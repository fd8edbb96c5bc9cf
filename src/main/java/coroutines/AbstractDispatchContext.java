package coroutines;

import i3.DefaultConstructorMarker;

import q3.P_2;
import q3.z0_2;

public abstract class AbstractDispatchContext extends z0_2 implements P_2 {
    /**
     * The marker is ignored; this only delegates to the private constructor.
     */
    public AbstractDispatchContext(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private AbstractDispatchContext() {
        super();
    }

    public abstract AbstractDispatchContext createCopy();
}
