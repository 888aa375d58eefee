/*
 * Holds a locally stored account name and password. Both default to empty strings and the setters
 * ignore null, so the getters never return null.
 */
package com.cyvatix.sdk.inner.base;

/*
 * 用户本地账号和密码
 */
public class AccountInfo {

    private String account = "";// 账号

    private String password = "";// 密码

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        if (account != null) {
            this.account = account;
        }
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        if (password != null) {
            this.password = password;
        }
    }
}
