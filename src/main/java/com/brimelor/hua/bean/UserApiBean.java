/*
 * Base for responses that carry a list of users. It adds a lookup map keyed by uid that is built
 * from that list when requested.
 */
package com.brimelor.hua.bean;

import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.json.bean.user.OtherUserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserApiBean extends BaseApi {
    private List<OtherUserInfo> users;
    //方便取userInfo对象用的
    private Map<Integer, OtherUserInfo> userMap;

    public UserApiBean() {
        // Starts as an immutable empty map, so getUserMap returns a non-null map even before any
        // users are set.
        userMap = Collections.emptyMap();
    }

    public Map<Integer, OtherUserInfo> getUserMap() {
        // While the list is non-empty, the map is rebuilt on every call, so users passed later
        // through setUsers are picked up. A later entry with a duplicate uid overwrites an earlier
        // one. When the list is empty, the previously built map is returned unchanged.
        if (CollectionUtils.isNotEmpty(getUsers())) {
            //获取到新的UserBean列表,表示数据有更新,就重新建立Map
            userMap = new HashMap<Integer, OtherUserInfo>();
            for (OtherUserInfo userInfo : getUsers()) {
                userMap.put(userInfo.getUid(), userInfo);
            }
        }
        return userMap;
    }

    public List<OtherUserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<OtherUserInfo> users) {
        this.users = users;
    }

}
