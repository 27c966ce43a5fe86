/*
 * The outer class only namespaces MyShippingAddressData, which holds one shipping address: an int
 * aid, the recipient's name and mobile, province, city, area and detail strings, and an is_default
 * int. Every field has a plain getter and setter with no checks. A blank or null mobile or region
 * passes through unchanged.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class MyShippingAddressEntity implements Serializable {

    public static class MyShippingAddressData implements Serializable {

        /**
         * aid is an int that defaults to 0, so an object built without setAid carries 0.
         */
        private int aid;
        private String name;
        private String mobile;
        /**
         * The region is split into three separate strings, so the caller must build any combined
         * text itself, for example province + city + area.
         */
        private String province;
        private String city;
        private String area;
        private String detail;
        /**
         * An int rather than a boolean, defaulting to 0; nothing in this class ensures that only
         * one address in a list has it set.
         */
        private int is_default;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
