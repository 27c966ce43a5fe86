/*
 * Describes one topic through the nested DataEntity: name, id, direct, and a start and end
 * position; the outer class has no fields.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class TopicEntity implements Serializable {

    /**
     * Static, so entries can sit in lists such as those held by PublishMatchTopicEntity and
     * PaiNewDetailEntity without an outer object.
     */
    public static class DataEntity implements Serializable {

        private String name;
        private int id;
        private String direct;
        /**
         * Both positions default to 0 and are stored as given; nothing enforces startPosition <=
         * endPosition, so a fresh entry spans 0 to 0.
         */
        private int startPosition;
        private int endPosition;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getStartPosition() {
            return startPosition;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        public int getEndPosition() {
            return endPosition;
        }

        public void setEndPosition(int endPosition) {
            this.endPosition = endPosition;
        }
    }
}
