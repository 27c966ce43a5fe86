/*
 * A serializable column record with an id, a name, a type, red-point, top, recommend and delete
 * flags, an owner and a sort place. Equality and hashing look only at col_id, so sets and lists
 * treat two objects with the same col_id as one column.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ColumnEditEntity implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public void setRed_point(int red_point) {
        this.red_point = red_point;
    }

    public void setCol_type(int col_type) {
        this.col_type = col_type;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }


    private int col_id;
    private int red_point;
    private String col_name;
    private int col_type;
    /**
     * A shared, fixed-size list of col_type values. set works on it, but add or remove throw
     * UnsupportedOperationException.
     */
    public static final List<Integer> allTypes = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15);
    private int is_recommend;
    /**
     * The only flag held as a boolean; the others are ints.
     */
    private boolean is_delete;
    private int is_top;

    public int getCol_id() {
        return col_id;
    }

    public int getRed_point() {
        return red_point;
    }

    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public int getCol_type() {
        return col_type;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public boolean getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * Compares col_id alone, so a column 5 named A and a column 5 named B are equal, and contains
     * or remove on a list matches either one.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ColumnEditEntity && ((ColumnEditEntity) o).col_id == col_id;
    }

    /**
     * Returns col_id itself, which keeps hashCode consistent with equals: equal objects share a
     * col_id and so share a hash.
     */
    @Override
    public int hashCode() {
        return col_id;
    }

    /** The channel (cid) or tab whose column list holds this column. */
    private String belong_cid;

    public String getBelong_cid() {
        return belong_cid;
    }

    public void setBelong_cid(String belong_cid) {
        this.belong_cid = belong_cid;
    }

    /** Place of the column within its list (topped, recommended or more). */
    private int col_sort;

    public int getCol_sort() {
        return col_sort;
    }

    public void setCol_sort(int col_sort) {
        this.col_sort = col_sort;
    }
}
