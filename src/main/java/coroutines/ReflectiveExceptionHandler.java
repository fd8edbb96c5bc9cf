/*
 * A coroutine exception handler that forwards an exception to the handler returned by Thread's
 * static getUncaughtExceptionPreHandler. It does this only on Android API levels 26 and 27. The
 * method is found by reflection and cached in a volatile field, where the handler itself marks
 * "not looked up yet", so a successful or failed lookup is not repeated. Any throwable raised
 * while finding or calling the pre-handler is rethrown unchanged.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class ReflectiveExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Holds this as a "not looked up" marker, then the resolved Method, or null when the lookup
     * failed.
     */
    @Nullable
    private volatile Object _preHandler = this;

    public ReflectiveExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        
    }

    private final Method getPreHandler() {
        Object object = this._preHandler;
        if (object != this) {
            return (Method) object;
        }
        Method method = null;
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
            // The method is accepted only if it is public and static, because it is later invoked
            // with a null receiver and no arguments.
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                method = declaredMethod;
            }
        } catch (Throwable unused) {
            
        }
        this._preHandler = method;
        return method;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            Method method;
            Object invoke = null;
            // Outside API 26–27, or when the lookup cached null, invoke stays null and the
            // exception is not forwarded.
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28 && (method = getPreHandler()) != null) {
                invoke = method.invoke(null, null);
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler == null) {
                return;
            }
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes without wrapping;
        // the RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
