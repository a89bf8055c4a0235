/*
 * Reads the same key names that InitBean.edit writes, from the SharedPreferences file SPYPunInfo
 * opened in setContext. Each getter fetches its key fresh and also stores the result in a matching
 * public field, so the fields hold only the last value read.
 */
package com.brimelor.hua.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class YPunPrefs {
    /**
     * Null until setContext runs; every getter dereferences it, so calling one earlier throws
     * NullPointerException.
     */
    private SharedPreferences prefs;
    public String paintingsDomain;

    public String getHuapp_pic_domain() {
        // A missing key comes back as an empty string rather than null; the public field is
        // overwritten on every call, so writing it directly has no effect on later reads.
        huappPicDomain = prefs.getString("huapp_pic_domain", "");
        return huappPicDomain;
    }

    public String getHuapp_pic_key() {
        huappPicKey = prefs.getString("huapp_pic_key", "");
        return huappPicKey;
    }

    public String getHuapp_pic_space() {
        huappPicSpace = prefs.getString("huapp_pic_space", "");
        return huappPicSpace;
    }

    public String getHuapp_user_domain() {
        huappUserDomain = prefs.getString("huapp_user_domain", "");
        return huappUserDomain;
    }

    public String getHuapp_user_key() {
        huappUserKey = prefs.getString("huapp_user_key", "");
        return huappUserKey;
    }

    public String getHuapp_user_space() {
        huappUserSpace = prefs.getString("huapp_user_space", "");
        return huappUserSpace;
    }

    public String getPaintings_domain() {
        paintingsDomain = prefs.getString("paintings_domain", "");
        return paintingsDomain;
    }

    public String getPaintings_drawpath_domain() {
        paintingsDrawpathDomain = prefs.getString("paintings_drawpath_domain", "");
        return paintingsDrawpathDomain;
    }

    public String getPaintings_drawpath_key() {
        paintingsDrawpathKey = prefs.getString("paintings_drawpath_key", "");
        return paintingsDrawpathKey;
    }

    public String getPaintings_drawpath_space() {
        paintingsDrawpathSpace = prefs.getString("paintings_drawpath_space", "");
        return paintingsDrawpathSpace;
    }

    public String getPaintings_key() {
        paintingsKey = prefs.getString("paintings_key", "");
        return paintingsKey;
    }

    public String getPaintings_space() {
        paintingsSpace = prefs.getString("paintings_space", "");
        return paintingsSpace;
    }

    public long getTime() {
        // Reads 0 when the key is absent.
        time = prefs.getLong("time", 0L);
        return time;
    }

    public String huappPicDomain;
    public String huappPicKey;
    public String huappPicSpace;
    public String huappUserDomain;
    public String huappUserKey;
    public String huappUserSpace;
    public String paintingsDrawpathDomain;
    public String paintingsDrawpathKey;
    public String paintingsDrawpathSpace;
    public String paintingsKey;
    public String paintingsSpace;
    private long time;

    public void setContext(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; this file must be the one the caller of InitBean.edit
        // wrote to, or these getters find no stored values.
        prefs = context.getSharedPreferences("SPYPunInfo", 0);
    }

    /**
     * Only sets the field and writes nothing to prefs, so the next getTime call replaces it with
     * the stored value.
     */
    public void setTime(long time) {
        this.time = time;
    }
}
