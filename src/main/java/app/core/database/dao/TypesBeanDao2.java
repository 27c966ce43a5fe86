/*
 * Binds GenericDao to TypesBean with a Void key type; it adds no operations of its own.
 */
package app.core.database.dao;

import com.wangjing.dbhelper.model.TypesBean;

import app.database.GenericDao;

/**
 * The forum post types (TypesBean).
 */
public class TypesBeanDao2 extends GenericDao<TypesBean, Void> {

    public TypesBeanDao2(org.greenrobot.greendao.AbstractDao dao) {
        super(dao);
    }
}
