package app.database;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Dao father
 */
public class GenericDao<T, K> {

    /**
     * Every method below only forwards to this wrapped object.
     */
    private org.greenrobot.greendao.AbstractDao<T, K> dao;

    /**
     * Takes a raw type, so the element and key types are not checked here.
     */
    public GenericDao(org.greenrobot.greendao.AbstractDao dao) {
        this.dao = dao;
    }

    public long count() {
        return dao.f();
    }

    public void insert(T entity) {
        dao.g(entity);
    }

    public void insertList(List<T> entityList) {
        dao.m(entityList);
    }

    /**
     * A call with no arguments passes an empty array through.
     */
    public void insertAll(T... entities) {
        dao.n(entities);
    }

    public void deleteAll() {
        dao.h();
    }

    public void deleteByKey(K key) {
        dao.i(key);
    }

    public void delete(T entity) {
        dao.p(entity);
    }

    public T loadByKey(K key) {
        return dao.Q(key);
    }

    public List<T> queryRaw(String where, String... selectionArg) {
        return dao.c0(where, selectionArg);
    }

    public List<T> loadAll() {
        return dao.R();
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.b0();
    }

    public void insertOrReplace(T entity) {
        dao.i0(entity);
    }

    public void update(T entity) {
        dao.F(entity);
    }

    public void updateList(List<T> entityList) {
        dao.G(entityList);
    }

    public void insertOrReplaceAll(T... entities) {
        dao.I(entities);
    }

    /**
     * The entity is passed through without any checks.
     */
    @SuppressWarnings("unchecked")
    public void save(T entity) {
        dao.K(entity);
    }

    public void saveList(List<T> entities) {
        dao.L(entities);
    }

    @SuppressWarnings("unchecked")
    public void saveAll(T... entities) {
        dao.N(entities);
    }

    @SuppressWarnings("unchecked")
    public void upsert(T entity) {
        dao.o0(entity);
    }

    public void upsertList(List<T> entities) {
        dao.p0(entities);
    }

    @SuppressWarnings("unchecked")
    public void upsertAll(T... entities) {
        dao.q0(entities);
    }

}
