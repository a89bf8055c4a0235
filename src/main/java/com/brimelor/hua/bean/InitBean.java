/*
 * Takes a response holding a list of keyed entries and a time, and writes them into
 * SharedPreferences through edit. Each entry's space string selects one of four key prefixes, and
 * the stored names are the ones YPunPrefs reads back.
 */
package com.brimelor.hua.bean;

import android.content.SharedPreferences;

import java.util.List;

public class InitBean extends BaseApi{

    private List<YPunKey> keys;
    private long time;

    /**
     * The caller supplies the editor, so it decides which preferences file receives the values;
     * getKeys() must be non-null or the loop throws NullPointerException, and each entry's space
     * must be non-null for equals to run.
     */
    public void edit(SharedPreferences.Editor editor) {
                // Entries whose space matches no branch are skipped, and if two entries share a
                // space the later one overwrites the earlier one's values. For example, space
                // huapp-pic writes huapp_pic_domain, huapp_pic_key and huapp_pic_space.
                for (YPunKey yPunKey : getKeys()) {
                     String space = yPunKey.getSpace();
                     if (space.equals("paintings")) {
                         editor.putString("paintings_domain", yPunKey.getDomain());
                         editor.putString("paintings_key", yPunKey.getKey());
                         editor.putString("paintings_space", yPunKey.getSpace());
                     } else if (space.equals("huapp-user")) {
                         editor.putString("huapp_user_domain", yPunKey.getDomain());
                         editor.putString("huapp_user_key", yPunKey.getKey());
                         editor.putString("huapp_user_space", yPunKey.getSpace());
                     } else if (space.equals("huapp-pic")) {
                         editor.putString("huapp_pic_domain", yPunKey.getDomain());
                         editor.putString("huapp_pic_key", yPunKey.getKey());
                         editor.putString("huapp_pic_space", yPunKey.getSpace());
                     } else if (space.equals("paintings-drawpath")) {
                         editor.putString("paintings_drawpath_domain", yPunKey.getDomain());
                         editor.putString("paintings_drawpath_key", yPunKey.getKey());
                         editor.putString("paintings_drawpath_space", yPunKey.getSpace());
                     }
                }
                // time is added after the loop, and commit then writes every pending value
                // synchronously in one batch.
                editor.putLong("time", getTime());
                editor.commit();
    }

       public List<YPunKey> getKeys() {
           return keys;
       }

       public long getTime() {
           return time;
       }

       public void setKeys(List<YPunKey> keys) {
           this.keys = keys;
       }

       public void setTime(long time) {
           this.time = time;
       }

    class YPunKey {
        String domain;
        String key;
        String space;

        public String getDomain() {
            return domain;
        }

        public String getKey() {
            return key;
        }

        public String getSpace() {
            return space;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSpace(String space) {
            this.space = space;
        }
    }
}
