/*
 * Wraps the logged-in user's profile in UserInfo. Only name and mobile have setters, so only those
 * two can change on the held object, while avatar and is_authentication stay as received.
 */
package com.fennovo.xplan.entity;

import java.io.Serializable;

/**
 * The logged-in user.
 */
public class UserData extends BaseEntity {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The user's profile.
     */
    public static class UserInfo implements Serializable {
        private String name;
        private String avatar;
        private String mobile;
        /**
         * The authentication state is an int flag, not a boolean.
         */
        private int is_authentication;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIs_authentication() {
            return is_authentication;
        }
    }
}
