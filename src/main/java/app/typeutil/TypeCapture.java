/*
 * Captures a full generic type, including its type arguments, for Gson-style reflection. An
 * anonymous direct subclass such as new TypeCapture<List<String>>() {} reads its own generic
 * superclass, so type becomes List<String> and rawType becomes List. The type is canonicalized
 * through GsonTypes, equality compares these canonical types, and the hash is computed once at
 * construction.
 */
package app.typeutil;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeCapture<T> {
    public final int hash;
    public final Type type;
    public final Class<? super T> rawType;

    public TypeCapture() {
        Type type = getClass().getGenericSuperclass();
        // Only a parameterized superclass that is TypeCapture itself is accepted. A raw direct
        // subclass, which is also what remains when generic signatures are stripped, gets the
        // first exception; any deeper subclass gets the second.
        if (type instanceof ParameterizedType) {
            ParameterizedType paramazed = (ParameterizedType) type;
            if (paramazed.getRawType() == app.typeutil.TypeCapture.class) {
                this.type = GsonTypes.canonicalize(paramazed.getActualTypeArguments()[0]);
                this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
                hash = this.type.hashCode();
                return;
            }
        } else if (type == app.typeutil.TypeCapture.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }

        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof app.typeutil.TypeCapture) {
            Type type = ((app.typeutil.TypeCapture<?>) object).type;
            if (GsonTypes.equals(this.type, type)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(type);
    }

    /**
     * Builds a capture from a Type known only at runtime; a null type throws NullPointerException.
     */
    public TypeCapture(Type type) {
        Objects.requireNonNull(type);
        this.type = GsonTypes.canonicalize(type);
        this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
        hash = this.type.hashCode();
    }
}
