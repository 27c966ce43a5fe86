/*
 * Single-method callback that hands one result of type E to the caller.
 */
package app.common;

public interface DataCallback<E> {
    void getData(E entity);

}
