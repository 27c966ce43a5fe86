/*
 * One-method interface, usable as a lambda, that receives a value of type E.
 */
package app.novel.provider;

public interface Consumer<E> {
    void accept(E data);
}
