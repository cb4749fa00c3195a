/*
 * Holds one page of points records plus a total, extending BaseListData. Each IntegralData carries
 * an action name, a point value, and an add time as both text and a long timestamp. Getters and
 * setters store and return values without checks, and toString prints them for logging.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 积分记录
 */
public class IntegralListData extends BaseListData {
    /**
     * Kept as text; it is not checked against the sum of the listed points.
     */
    private String total_score;
    private List<IntegralData> lists;

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public List<IntegralData> getLists() {
        return lists;
    }

    public void setLists(List<IntegralData> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        return "IntegralListData{" +
                "total_score='" + total_score + '\'' +
                ", lists=" + lists +
                '}';
    }

    /**
     * Not static, so each instance belongs to an enclosing IntegralListData and cannot be created
     * without one.
     */
    public class IntegralData {
        private String action_name;
        /**
         * The point value is a string, so any arithmetic on it must parse it first.
         */
        private String point;
        private String add_time;
        private long add_timestamp;

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public long getAdd_timestamp() {
            return add_timestamp;
        }

        public void setAdd_timestamp(long add_timestamp) {
            this.add_timestamp = add_timestamp;
        }

        @Override
        public String toString() {
            return "IntegralData{" +
                    "action_name='" + action_name + '\'' +
                    ", point='" + point + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", add_timestamp=" + add_timestamp +
                    '}';
        }
    }
}
