/*
 * Test scaffolding. with() builds a ResActivity through Robolectric and fills res from alternating
 * name and value arguments. getResources() then wraps the real Resources so that getString and
 * getStringArray answer from res by resource entry name, falling back to the real value otherwise.
 * log() joins the Robolectric log messages of a tag so tests can compare them as one string.
 */
package com.talnora.interfaces;

import android.app.Activity;
import android.content.res.Resources;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Test scaffolding: an Activity whose string/array resources named in res answer from res. */
public class ResActivity extends Activity {
  /**
   * Keys are resource entry names; values are String or String[], and any other type falls through
   * to the real resource.
   */
  final Map<String, Object> res = new HashMap<>();
  Resources r;

  public static ResActivity with(Object... kv) {
    ResActivity a = Robolectric.buildActivity(ResActivity.class).setup().get();
    // Arguments are read in pairs, name then value; an odd count throws on the missing value.
    for (int i = 0; i < kv.length; i += 2) a.res.put((String) kv[i], kv[i + 1]);
    return a;
  }

  /** The messages logged with this tag, one a line. */
  public static String log(String tag) {
    StringBuilder s = new StringBuilder();
    for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) s.append(i.msg).append('\n');
    return s.toString();
  }

  @Override
  public Resources getResources() {
    Resources b = super.getResources();
    // With no overrides the real Resources is returned, so with() alone behaves like a plain
    // activity.
    if (res.isEmpty()) return b;
    // Built once and cached; entries put into res later still apply, because each lookup reads the
    // map again.
    if (r == null) r = new Resources(b.getAssets(), b.getDisplayMetrics(), b.getConfiguration()) {
      @Override public String getString(int id) {
        Object v = res.get(getResourceEntryName(id));
        // The override applies only when the stored value has the method's return type; a String[]
        // read through getString falls back to the real string.
        return v instanceof String ? (String) v : super.getString(id);
      }
      @Override public String[] getStringArray(int id) {
        Object v = res.get(getResourceEntryName(id));
        return v instanceof String[] ? (String[]) v : super.getStringArray(id);
      }
    };
    return r;
  }
}
