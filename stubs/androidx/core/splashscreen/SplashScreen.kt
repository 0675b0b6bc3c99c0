// Stand-in for AndroidX SplashScreen's implementations before and from API 31.
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen {
    open class Impl(activity: Activity)

    class Impl31(activity: Activity) : Impl(activity)
}
