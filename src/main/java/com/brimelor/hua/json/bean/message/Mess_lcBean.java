/*
 * Wraps a received-message response as two lists, one of MessRowBean rows and one of OtherUserInfo
 * user records, on top of what UserApiBean carries.
 */
package com.brimelor.hua.json.bean.message;

import com.brimelor.hua.bean.UserApiBean;
import com.brimelor.hua.json.bean.user.OtherUserInfo;

import java.util.List;

/**
 * 接收到的消息
 */
public class Mess_lcBean extends UserApiBean {
    private List<MessRowBean> rows;
    private List<OtherUserInfo> users;

    public List<MessRowBean> getRows() {
        return this.rows;
    }

    /**
     * Both users accessors are overridden, so any call made through a UserApiBean reference reads
     * and writes this class's own users field.
     */
    @Override
    public List<OtherUserInfo> getUsers() {
        return this.users;
    }

    public void setRows(List<MessRowBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setUsers(List<OtherUserInfo> users) {
        this.users = users;
    }
}
