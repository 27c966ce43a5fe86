/*
 * Forwards every call unchanged to the single greenDAO AbstractDao passed to the constructor, and
 * holds no other state. The list and varargs variants call greenDAO's InTx methods, which run the
 * whole batch in one transaction. Several methods are aliases: upsert, upsertList and upsertAll
 * reach the same insertOrReplace calls as insertOrReplace and insertOrReplaceAll, and saveList and
 * saveAll both use saveInTx.
 */
package app.database;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Dao father
 */
public class GenericDao<T, K> {

    private org.greenrobot.greendao.AbstractDao<T, K> dao;

    /**
     * Takes a raw AbstractDao, so its entity and key types are unchecked: the caller must pass the
     * DAO for T keyed by K.
     */
    public GenericDao(org.greenrobot.greendao.AbstractDao dao) {
        this.dao = dao;
    }

    public long count() {
        return dao.count();
    }

    public void insert(T entity) {
        dao.insert(entity);
    }

    public void insertList(List<T> entityList) {
        dao.insertInTx(entityList);
    }

    public void insertAll(T... entities) {
        dao.insertInTx(entities);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void deleteByKey(K key) {
        dao.deleteByKey(key);
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    public T loadByKey(K key) {
        return dao.load(key);
    }

    public List<T> queryRaw(String where, String... selectionArg) {
        return dao.queryRaw(where, selectionArg);
    }

    public List<T> loadAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    public void insertOrReplace(T entity) {
        dao.insertOrReplace(entity);
    }

    public void update(T entity) {
        dao.update(entity);
    }

    public void updateList(List<T> entityList) {
        dao.updateInTx(entityList);
    }

    public void insertOrReplaceAll(T... entities) {
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * greenDAO save inserts when the entity has no key yet, and otherwise updates the existing
     * row.
     */
    @SuppressWarnings("unchecked")
    public void save(T entity) {
        dao.save(entity);
    }

    public void saveList(List<T> entities) {
        dao.saveInTx(entities);
    }

    @SuppressWarnings("unchecked")
    public void saveAll(T... entities) {
        dao.saveInTx(entities);
    }

    @SuppressWarnings("unchecked")
    public void upsert(T entity) {
        dao.insertOrReplace(entity);
    }

    public void upsertList(List<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    @SuppressWarnings("unchecked")
    public void upsertAll(T... entities) {
        dao.insertOrReplaceInTx(entities);
    }

}
