// Stand-in for AndroidX emoji2's TextView helper that skips emoji processing.
package androidx.emoji2.viewsintegration

import android.widget.TextView

class EmojiTextViewHelper {
    class SkippingHelper19(textView: TextView)
}
