/*
 * Reads the subclass's generic superclass to find the classes named as type arguments. It then
 * calls the binding's static inflate or the view model's no-argument constructor, and wraps any
 * reflective failure in an IllegalStateException that names the screen class.
 */
package com.belrivel.forum.base.databinding;

import android.view.LayoutInflater;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Makes the binding and the view model that a binding screen names as its type arguments. */
final class BindingTypes {
    private BindingTypes() {
    }

    /** The index-th type argument that cls (or a superclass) gives to base. */
    static Class<?> typeArgument(Class<?> cls, Class<?> base, int index) {
        // Walks up until the direct superclass is base. For example, if B extends A and A extends
        // BaseBindingActivity<FooBinding, FooVM>, the walk from B stops at A, whose index 0 is
        // FooBinding. If base is never reached, cls ends as null after Object.
        while (cls != null && cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        if (cls == null || !(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            throw new IllegalStateException("no type arguments for " + base.getSimpleName());
        }
        Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[index];
        // A generic argument such as List<String> yields its raw class. A type variable in this
        // position is not a Class, so the cast below throws ClassCastException.
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<?>) type;
    }

    @SuppressWarnings("unchecked")
    static <B> B inflate(Class<?> cls, Class<?> base, int index, LayoutInflater inflater) {
        try {
            return (B) typeArgument(cls, base, index).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate the binding of " + cls.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    static <VM> VM create(Class<?> cls, Class<?> base, int index) {
        try {
            return (VM) typeArgument(cls, base, index).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make the view model of " + cls.getName(), e);
        }
    }
}
