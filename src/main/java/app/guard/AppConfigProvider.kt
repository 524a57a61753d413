/*
 * One lazily built instance serves the settings; building it parses the start configuration
 * through App.getInstance(), so the first use must come after App.onCreate. startBean is writable,
 * and getStartBean returns whatever was last assigned, even null.
 */
package app.guard

import cn.lvdou.vod.App
import cn.lvdou.vod.R
import cn.lvdou.vod.bean.StartBean
import com.google.gson.Gson

/**
 * The app's settings: the server host from a string resource, and the start configuration read
 * once from res/raw/start_config.json.
 */
class AppConfigProvider private constructor() {

  var startBean: StartBean? = App.getInstance().resources.openRawResource(R.raw.start_config)
    .reader().use { Gson().fromJson(it, StartBean::class.java) }

  fun getServerHost(): String = App.getInstance().getString(R.string.server_host)

  // Every caller passes ""; the key selects nothing.
  fun getStartBean(key: String): StartBean? = startBean

  companion object {
    val instance by lazy { AppConfigProvider() }
  }
}
