/*
 * Profile detail response that adds a dynamic item and a tag list to the shared user fields, and
 * can turn the tag list into a key-to-value lookup map.
 */
package com.brimelor.hua.json.bean.user;

import com.brimelor.hua.bean.UserApiBean;
import com.brimelor.hua.json.bean.work.Tag;
import com.brimelor.hua.util.CollectionUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProDetailBean extends UserApiBean {

    private Map<Integer, String> tagMap = Collections.emptyMap();
    private WorkContentBean dynamic;
    private List<Tag> tags;


    public WorkContentBean getDynamic() {
        return dynamic;
    }

    public Map<Integer, String> getTagMap() {
        // The map is rebuilt from tags on every call while the list is non-empty; a repeated key
        // keeps the later value, so tags (1,"a") then (1,"b") give {1="b"}. With null or empty
        // tags, the map held in the field is returned instead, which at first is the immutable
        // Collections.emptyMap().
        if (CollectionUtils.isNotEmpty(getTags())) {
            tagMap = new HashMap<Integer, String>();
            for (Tag tag : getTags()) {
                tagMap.put(tag.getK(), tag.getV());
            }
        }
        return tagMap;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setDynamic(WorkContentBean dynamic) {
        this.dynamic = dynamic;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}
