/*
 * Holds the login answer: the token plus the nested UserBean profile. UserManager stores the whole
 * object as JSON and counts a user with a non-empty token as logged in. CacheManager prefixes
 * per-user keys with UserBean.id, so a user that has a token but a null UserBean makes per-user
 * cache keys fall back to the shared key.
 */
package com.weltato.data.entity;

import java.io.Serializable;

//登录用户
public class User implements Serializable {

    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Also the type of the drivers in PackExpress route steps, so a change here affects both the
     * login profile and the route data.
     */
    public static class UserBean implements Serializable {
        /**
         * Text, not a number, and used as-is as the prefix of per-user cache keys.
         */
        private String id;
        private String name;
        private String mobile;
        private String license_plate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getLicense_plate() {
            return license_plate;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }
    }
}
