package app.guard

import android.app.ActivityManager
import android.content.Context
import android.widget.Toast

import cn.lvdou.vod.App

object VpnGuard {
  // A null argument means a proxy or VPN was detected: close every task of the app and tell the user.
  @JvmStatic
  fun exitOnVpnDetected(cm: Any?): Boolean {
    if (cm == null) {
      val am = App.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      // appTasks holds only this app's tasks; each is also removed from recents.
      for (t in am.appTasks) {
        t.finishAndRemoveTask()
      }
      Toast.makeText(App.getInstance(), "请关闭代理或者VPN，APP已自动退出", Toast.LENGTH_LONG).show()
      return true
    }
    // Non-null input leaves the app running.
    return false
  }
}
